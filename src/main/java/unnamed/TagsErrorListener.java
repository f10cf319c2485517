/*
 * Ends a failed session-token request of the template search once the fragment is known to be
 * attached with a valid activity. The message, the API error's text or the templates no-internet
 * string, goes to forwardSearchText; then type 0 closes with onTemplatesLoaded and any other type
 * with onTagsLoaded, both given the page and true.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.infographicmaker.R;

/**
 * Error of the session-token request of the template search; type 0 was loading the tag list,
 * type 1 the search results.
 */
public final class TagsErrorListener implements Response.ErrorListener {
    public final SearchTagFragment fragment;
    public final int type;
    public final int page;

    public TagsErrorListener(SearchTagFragment fragment, int type, int page) {
        this.fragment = fragment;
        this.type = type;
        this.page = page;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        SearchTagFragment fragment = this.fragment;
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        String message = error instanceof ApiError ? error.getMessage() : fragment.getString(R.string.err_no_internet_templates);
        SearchTagFragment.forwardSearchText(fragment, message);
        if (type == 0) {
            SearchTagFragment.onTemplatesLoaded(fragment, page, true);
        } else {
            SearchTagFragment.onTagsLoaded(fragment, page, true);
        }
    }
}
