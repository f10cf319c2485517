/*
 * Edits a SvgSmartViewFragment's item list and notifies its imageAdapter, with the action chosen
 * by type. Type 0 appends a DesignItem with id -11 as a trailing marker. Type 1 appends a null
 * placeholder. Any other type removes the last item. Every branch catches and prints any
 * Throwable, so failures are never thrown to the caller.
 */
package unnamed;

public final class LoadMoreRunnable implements Runnable {
    public final SvgSmartViewFragment owner;
    public final int type;
    

    public LoadMoreRunnable(SvgSmartViewFragment svgSmartViewFragment, int type) {
        this.type = type;
        this.owner = svgSmartViewFragment;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                SvgSmartViewFragment svgSmartViewFragment = this.owner;
                try {
                    // skip when the last item is already a null placeholder or the -11 marker
                    if (svgSmartViewFragment.items.size() != 0) {
                        if (svgSmartViewFragment.items.get(svgSmartViewFragment.items.size() - 1) == null) {
                            return;
                        }
                        if (((DesignItem) svgSmartViewFragment.items.get(svgSmartViewFragment.items.size() - 1)).getJsonId().intValue() == -11) {
                            return;
                        }
                    }
                    // The notified position is the new size minus one; for example, 7 items become
                    // 8 and position 7 is reported as inserted.
                    svgSmartViewFragment.items.add(new DesignItem(-11));
                    svgSmartViewFragment.imageAdapter.notifyItemInserted(svgSmartViewFragment.items.size() - 1);
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                SvgSmartViewFragment svgSmartViewFragment2 = this.owner;
                try {
                    // Unlike type 0, this branch makes no check for an existing trailing null, so
                    // repeated runs append one null each.
                    svgSmartViewFragment2.items.add(null);
                    svgSmartViewFragment2.imageAdapter.notifyItemInserted(svgSmartViewFragment2.items.size() - 1);
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            default:
                SvgSmartViewFragment svgSmartViewFragment3 = this.owner;
                try {
                    // Removes whatever sits last, and on an empty list the index is -1. After
                    // removal, size() equals the removed index; for example, 8 items become 7 and
                    // position 7 is reported as removed.
                    svgSmartViewFragment3.items.remove(svgSmartViewFragment3.items.size() - 1);
                    svgSmartViewFragment3.imageAdapter.notifyItemRemoved(svgSmartViewFragment3.items.size());
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
