package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.infographicmaker.R;

/**
 * A failed request of the smart-view search; type 0 was loading the popular tags, type 1 the
 * search results. On 401 with a new token in the cause the request runs again; on 400 it goes to
 * the token-less endpoint; otherwise the message is shown and the matching empty state appears.
 */
public final class SearchErrorListener implements Response.ErrorListener {
    public final SmartViewSearchFragment fragment;
    public final Integer page;
    public final Boolean isRefresh;
    public final int type;

    public SearchErrorListener(SmartViewSearchFragment fragment, Integer page, Boolean isRefresh, int type) {
        this.fragment = fragment;
        this.page = page;
        this.isRefresh = isRefresh;
        this.type = type;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        SmartViewSearchFragment fragment = this.fragment;
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (error instanceof ApiError) {
            ApiError apiError = (ApiError) error;
            int statusCode = FontUtils.getStatusCode(apiError);
            if (statusCode == 401) {
                String errCause = apiError.getErrCause();
                if (errCause != null && !errCause.isEmpty()) {
                    AppStateManager.getPendingList().setSessionToken(errCause);
                    if (type == 0) {
                        fragment.fetchSmartViewPage(page, isRefresh);
                    } else {
                        fragment.fetchSearchResults(isRefresh, page, fragment.currentQuery);
                    }
                }
                return;
            }
            if (statusCode == 400) {
                if (type == 0) {
                    fragment.fetchDefaultTags(page, isRefresh);
                } else {
                    fragment.fetchDefaultSearch(page, isRefresh);
                }
                return;
            }
            fragment.showSnackbar(apiError.getMessage());
        } else {
            fragment.showSnackbar(fragment.getString(R.string.err_no_internet_templates));
        }
        if (type == 0) {
            fragment.clearTagLoading();
            fragment.removeTagLoadingItem();
            fragment.showTagError();
        } else {
            fragment.clearSearchLoading();
            fragment.removeSearchLoadingItem();
            fragment.showSearchError();
        }
    }
}
