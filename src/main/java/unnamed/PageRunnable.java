package unnamed;

/**
 * Edits the item list of a PatternListFragment (the pattern list) on the main thread and
 * notifies its adapter: 0 removes the last row, 1 appends the -11 "load more" row (unless the list
 * already ends with a marker), 2 ends the pause after a pick, 3 appends a null loading row.
 */
public final class PageRunnable implements Runnable {
    public final PatternListFragment fragment;
    public final int kind;

    public PageRunnable(PatternListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PatternListFragment fragment = this.fragment;
        try {
            switch (kind) {
                case 0:
                    fragment.items.remove(fragment.items.size() - 1);
                    fragment.adapter.notifyItemRemoved(fragment.items.size());
                    return;
                case 1: {
                    int size = fragment.items.size();
                    if (size != 0) {
                        Object last = fragment.items.get(size - 1);
                        if (last == null || Integer.valueOf(-11).equals(((ImageListResponse.ImageItem) last).getImgId())) {
                            return;
                        }
                    }
                    fragment.items.add(new ImageListResponse.ImageItem(-11));
                    fragment.adapter.notifyItemInserted(fragment.items.size() - 1);
                    return;
                }
                case 2:
                    fragment.itemClickLocked = false;
                    return;
                default:
                    fragment.items.add(null);
                    fragment.adapter.notifyItemInserted(fragment.items.size() - 1);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
