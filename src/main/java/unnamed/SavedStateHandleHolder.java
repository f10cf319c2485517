/*
 * Keeps the saved state for the SavedStateHandles of a view model store owner. restoreState merges
 * the registry's restored bundle into the kept one only once, then reads the view model lazy.
 * getBundle combines the kept bundle with the current state of each registered provider. It also
 * clears the restored flag, so the next restoreState merges again.
 */
package unnamed;

import android.os.Bundle;

import java.util.Iterator;
import java.util.Map;

/**
 * Helper class to manage SavedStateHandles.
 */
public final class SavedStateHandleHolder implements BundleSource {

    public final SavedStateRegistry registry;
    public final SynchronizedLazy viewModelLazy;
    public boolean restored;
    public Bundle restoredState;

    public SavedStateHandleHolder(SavedStateRegistry savedStateRegistry,
                                  ViewModelStoreOwner viewModelStoreOwner) {
        CommonHelpers.checkNotNullParameter(savedStateRegistry, "savedStateRegistry");
        CommonHelpers.checkNotNullParameter(viewModelStoreOwner, "viewModelStoreOwner");
        this.registry = savedStateRegistry;
        this.viewModelLazy = ActivityUtils.lazy(new SavedStateHandlesFactory(viewModelStoreOwner));
    }

    public final void restoreState() {
        if (this.restored) {
            return;
        }
        // On duplicate keys the registry's values win, because they are added after the kept
        // bundle.
        Bundle restoredState = registry.getRestoredState("androidx.lifecycle.internal.SavedStateHandlesProvider");
        Bundle bundle = new Bundle();
        Bundle bundle2 = this.restoredState;
        if (bundle2 != null) {
            bundle.putAll(bundle2);
        }
        if (restoredState != null) {
            bundle.putAll(restoredState);
        }
        this.restoredState = bundle;
        this.restored = true;
        // Forces the view model to be created.
        SavedStateHandlesVM vm = (SavedStateHandlesVM) this.viewModelLazy.getValue();
    }

    @Override
    public final Bundle getBundle() {
        Bundle bundle = new Bundle();
        Bundle bundle2 = this.restoredState;
        if (bundle2 != null) {
            bundle.putAll(bundle2);
        }
        Map.Entry<String, SavedStateProvider> entry;
        for (Iterator<Map.Entry<String, SavedStateProvider>> iterator =
             ((SavedStateHandlesVM) this.viewModelLazy.getValue()).entries
                     .entrySet()
                     .iterator();
             iterator.hasNext(); ) {
            entry = iterator.next();
            String key = entry.getKey();
            Bundle bundle3 = entry.getValue().provider.saveState();
            // A provider that returns a bundle equal to Bundle.EMPTY is skipped. Its key keeps any
            // value copied from the kept bundle.
            if (!CommonHelpers.areEqual(bundle3, Bundle.EMPTY)) {
                bundle.putBundle(key, bundle3);
            }
        }
        // The kept bundle itself stays in place; only the flag is reset.
        this.restored = false;
        return bundle;
    }
}
