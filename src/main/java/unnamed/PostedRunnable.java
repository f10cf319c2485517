package unnamed;

/**
 * Edits a list of the smart-view search on the main thread and notifies its adapter. Tag list:
 * 0 appends a null loading row, 1 removes the last row, 2 appends the -11 "load more" row.
 * Results: 3 appends the -11 row, 4 appends a null loading row, 5 removes the last row.
 */
public final class PostedRunnable implements Runnable {
    public final SmartViewSearchFragment fragment;
    public final int kind;

    public PostedRunnable(SmartViewSearchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SmartViewSearchFragment fragment = this.fragment;
        try {
            switch (kind) {
                case 0:
                    fragment.popularTags.add(null);
                    fragment.tagsAdapter.notifyItemInserted(fragment.popularTags.size() - 1);
                    break;
                case 1:
                    fragment.popularTags.remove(fragment.popularTags.size() - 1);
                    fragment.tagsAdapter.notifyItemRemoved(fragment.popularTags.size());
                    break;
                case 2:
                    fragment.popularTags.add(new Tag(-11));
                    fragment.tagsAdapter.notifyItemInserted(fragment.popularTags.size() - 1);
                    break;
                case 3:
                    fragment.searchItems.add(new DesignItem(-11));
                    fragment.searchAdapter.notifyItemInserted(fragment.searchItems.size() - 1);
                    break;
                case 4:
                    fragment.searchItems.add(null);
                    fragment.searchAdapter.notifyItemInserted(fragment.searchItems.size() - 1);
                    break;
                default:
                    fragment.searchItems.remove(fragment.searchItems.size() - 1);
                    fragment.searchAdapter.notifyItemRemoved(fragment.searchItems.size());
                    break;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
