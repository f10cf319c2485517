package unnamed;

/**
 * Edits the item list of a SampleImageListFragment on the main thread and notifies its adapter.
 * 0 appends the -11 progress marker (unless the list already ends with a marker), 1 ends the
 * pause after a template click, 2 appends a null loading row, 3 removes the last row.
 */
public final class DelayedTask implements Runnable {
    public final SampleImageListFragment fragment;
    public final int kind;

    public DelayedTask(SampleImageListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SampleImageListFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                try {
                    if (fragment.items.size() != 0) {
                        if (fragment.items.get(fragment.items.size() - 1) == null) {
                            return;
                        }
                        if (fragment.items.get(fragment.items.size() - 1).getJsonId().intValue() == -11) {
                            return;
                        }
                    }
                    fragment.items.add(new DesignItem(-11));
                    fragment.adapter.notifyItemInserted(fragment.items.size() - 1);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                fragment.hasPendingLoad = false;
                return;
            case 2:
                try {
                    fragment.items.add(null);
                    fragment.adapter.notifyItemInserted(fragment.items.size() - 1);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return;
            default:
                try {
                    fragment.items.remove(fragment.items.size() - 1);
                    fragment.adapter.notifyItemRemoved(fragment.items.size());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
        }
    }
}
