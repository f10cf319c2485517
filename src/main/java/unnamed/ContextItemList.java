/*
 * Keeps a mutable list of items together with the Context it was built with, and iterates by
 * handing out that list's own iterator.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

public final class ContextItemList implements Iterable {
    public final ArrayList items = new ArrayList<>();
    public final Context context;

    public ContextItemList(Context context) {
        this.context = context;
    }

    @Override
    public final Iterator iterator() {
        return this.items.iterator();
    }
}
