/*
 * Volley error handler for SearchTagFragment template requests, which acts only while the
 * fragment's activity is valid and the fragment is added. An ApiError status of 401 with a cause
 * stores the cause as the session token and reruns loadSearchTags with the current query. Status
 * 400 first calls fetchTemplatesWithoutAuth with 1 and then reports the error like other codes.
 * Reporting passes a message to forwardSearchText and calls onTagsLoaded with the error flag true.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.infographicmaker.R;

public final class TemplatesErrorListener implements Response.ErrorListener {

    public final SearchTagFragment owner;
    public final Integer categoryId;
    public final Boolean forceReload;

    public TemplatesErrorListener(SearchTagFragment searchTagFragment, Integer num, Boolean bool) {
        this.owner = searchTagFragment;
        this.categoryId = num;
        this.forceReload = bool;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        SearchTagFragment searchTagFragment = this.owner;
        if (AppUtils.isContextValid(searchTagFragment.activity) && searchTagFragment.isAdded()) {
            if (volleyError instanceof ApiError) {
                ApiError apiError = (ApiError) volleyError;
                int statusCode = FontUtils.getStatusCode(apiError);
                Integer category = this.categoryId;
                Boolean forceReload = this.forceReload;
                // The status comes from FontUtils.getStatusCode rather than from ApiError.getCode.
                if (statusCode != 400) {
                    if (statusCode == 401) {
                        String errCause = apiError.getErrCause();
                        // A 401 without a cause returns here, so neither forwardSearchText nor
                        // onTagsLoaded runs.
                        if (errCause != null && !errCause.isEmpty()) {
                            AppStateManager.getPendingList().setSessionToken(errCause);
                            searchTagFragment.loadSearchTags(forceReload, category, searchTagFragment.query);
                            return;
                        }
                        return;
                    }
                } else {
                    searchTagFragment.fetchTemplatesWithoutAuth(1, category, forceReload);
                }
                apiError.getMessage();
                SearchTagFragment.forwardSearchText(searchTagFragment, volleyError.getMessage());
                SearchTagFragment.onTagsLoaded(searchTagFragment, category, true);
                return;
            }
            ErrorMessages.getErrorMessage(volleyError);
            // Failures that are not ApiError use the err_no_internet_templates string instead of
            // the error's own message.
            SearchTagFragment.forwardSearchText(searchTagFragment, searchTagFragment.getString(R.string.err_no_internet_templates));
            SearchTagFragment.onTagsLoaded(searchTagFragment, this.categoryId, true);
        }
    }

}
