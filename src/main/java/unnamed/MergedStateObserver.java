/*
 * Merges change notifications from three list configs. The constructor reads the three configs
 * from the params, registers each with the event bus and subscribes itself to each. Any content
 * change in any of the three is passed on to every listener added through addListener, in the
 * order they were added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MergedStateObserver implements ListMerger, ContentListener {

    public final StateSource source;
    public final ArrayList listeners;
    public final boolean dirty;
    public final ListAdapterImpl stateA;
    public final ListAdapterImpl stateB;
    public final ListAdapterImpl stateC;

    public MergedStateObserver(EventBus eventBus, MergedStateParams mergedStateParams) {
        this.listeners = new ArrayList();
        this.dirty = mergedStateParams.isDirty;
        this.source = (StateSource) mergedStateParams.source;
        this.stateA = (ListAdapterImpl) mergedStateParams.firstProvider.getConfig();
        this.stateB = (ListAdapterImpl) ((ListItemFactory) mergedStateParams.secondFactory).getConfig();
        this.stateC = (ListAdapterImpl) ((ListItemFactory) mergedStateParams.thirdFactory).getConfig();
        eventBus.addConfig((AdapterConfig) this.stateA);
        eventBus.addConfig((AdapterConfig) this.stateB);
        eventBus.addConfig((AdapterConfig) this.stateC);
        this.stateA.addListener((ContentListener) this);
        this.stateB.addListener((ContentListener) this);
        this.stateC.addListener((ContentListener) this);
    }

    @Override
    public final void merge(List list, List list2) {
    }

    @Override
    public final void onContentChanged() {
        int i = 0;
        // The size is read again on every pass, so a listener added during dispatch is also called
        // in the same pass.
        while (i < this.listeners.size()) {
            ((ContentListener) this.listeners.get(i)).onContentChanged();
            i++;
        }
    }

    public final void addListener(ContentListener listener) {
        // There is no duplicate check: a listener added twice is notified twice.
        this.listeners.add(listener);
    }
}
