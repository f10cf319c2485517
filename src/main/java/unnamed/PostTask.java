package unnamed;

/**
 * Edits a list of the template search on the main thread and notifies its adapter. Tag list:
 * 0 appends a null loading row, 1 removes the last row, 2 appends the -11 "load more" row.
 * Results: 3 appends the -11 row, 4 appends a null loading row, 5 removes the last row.
 */
public final class PostTask implements Runnable {
    public final SearchTagFragment fragment;
    public final int kind;

    public PostTask(SearchTagFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SearchTagFragment fragment = this.fragment;
        try {
            switch (kind) {
                case 0:
                    fragment.templateItems.add(null);
                    fragment.templateAdapter.notifyItemInserted(fragment.templateItems.size() - 1);
                    break;
                case 1:
                    fragment.templateItems.remove(fragment.templateItems.size() - 1);
                    fragment.templateAdapter.notifyItemRemoved(fragment.templateItems.size());
                    break;
                case 2:
                    fragment.templateItems.add(new Tag(-11));
                    fragment.templateAdapter.notifyItemInserted(fragment.templateItems.size() - 1);
                    break;
                case 3:
                    fragment.searchResults.add(new DesignItem(-11));
                    fragment.resultAdapter.notifyItemInserted(fragment.searchResults.size() - 1);
                    break;
                case 4:
                    fragment.searchResults.add(null);
                    fragment.resultAdapter.notifyItemInserted(fragment.searchResults.size() - 1);
                    break;
                default:
                    fragment.searchResults.remove(fragment.searchResults.size() - 1);
                    fragment.resultAdapter.notifyItemRemoved(fragment.searchResults.size());
                    break;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
