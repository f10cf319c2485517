/*
 * ValueHolder whose getConfig wraps the held data, cast to List, in a new ListAdapterImpl on each
 * call.
 */
package unnamed;

import java.util.List;

public final class ListItemFactory extends ValueHolder {
    public ListItemFactory(Object obj, int i) {
        super(obj, i);
    }

    @Override // unnamed.ValueHolder
    public final Animation2 getConfig() {
        return new ListAdapterImpl((List) this.data);
    }
}
