package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.infographicmaker.R;

/**
 * Template search: the tag list request failed. 400 asks for a guest session first, 401 stores the
 * token the server sent and loads the page again; any other failure shows the message and the
 * "load again" row.
 */
public final class CatalogErrorListener implements Response.ErrorListener {
    public final SearchTagFragment fragment;
    public final Integer page;
    public final Boolean refresh;

    public CatalogErrorListener(SearchTagFragment fragment, Integer page, Boolean refresh) {
        this.fragment = fragment;
        this.page = page;
        this.refresh = refresh;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        SearchTagFragment fragment = this.fragment;
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (volleyError instanceof ApiError) {
            ApiError apiError = (ApiError) volleyError;
            int statusCode = FontUtils.getStatusCode(apiError);
            if (statusCode == 400) {
                fragment.fetchTemplatesWithoutAuth(0, page, refresh);
                return;
            }
            if (statusCode == 401) {
                String errCause = apiError.getErrCause();
                if (errCause != null && !errCause.isEmpty()) {
                    AppStateManager.getPendingList().setSessionToken(errCause);
                    fragment.loadTemplates(page, refresh);
                }
                return;
            }
            SearchTagFragment.forwardSearchText(fragment, volleyError.getMessage());
            SearchTagFragment.onTemplatesLoaded(fragment, page, true);
            return;
        }
        SearchTagFragment.forwardSearchText(fragment, fragment.getString(R.string.err_no_internet_templates));
        SearchTagFragment.onTemplatesLoaded(fragment, page, true);
    }
}
