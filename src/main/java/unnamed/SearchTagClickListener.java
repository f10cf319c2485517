package unnamed;

import android.view.View;

/**
 * Clicks of the template search: 0 (result error view) and 2 (its progress) search again, 1 and
 * 3 (tag list error and empty views) load the tags again, 4 (search field) activates the search
 * box, 5 scrolls the results back to the top.
 */
public final class SearchTagClickListener implements View.OnClickListener {
    public final SearchTagFragment fragment;
    public final int kind;

    public SearchTagClickListener(SearchTagFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SearchTagFragment fragment = this.fragment;
        switch (kind) {
            case 0:
            case 2:
                fragment.binding.includeError.progressBar.setVisibility(View.VISIBLE);
                fragment.reloadTags();
                break;
            case 1:
            case 3:
                fragment.reloadTemplates();
                break;
            case 4:
                fragment.requestSearchFocus();
                fragment.showSearchActive();
                break;
            default:
                fragment.binding.templatesRecyclerView.smoothScrollToPosition(0);
                break;
        }
    }
}
