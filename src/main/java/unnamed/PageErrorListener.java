/*
 * Handles a failed template-page request for either a SampleImageListFragment or a
 * PatternListFragment. The constructor used sets one of the two fragment fields and leaves the
 * other null, and onErrorResponse branches on which one is set. A 400 falls back to the fragment's
 * tokenless catalog request, and a 401 stores the returned cause as the session token and repeats
 * the same page. Any other failure shows a message and then refreshes the page state with loadMore
 * true. Nothing runs once the fragment is detached or its activity is no longer valid.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.infographicmaker.R;

/**
 * Volley error listener for one page of a catalog's templates: 400 asks for a new session token,
 * 401 keeps the token the server sent and loads the page again, anything else shows the error.
 */
public final class PageErrorListener implements Response.ErrorListener {
    public final SampleImageListFragment fragment;
    public final PatternListFragment patternList;
    public final int page;
    /**
     * Passed back unchanged to every retry call, so a repeated page keeps the progress behaviour
     * of the first request.
     */
    public final Boolean isUserInitiated;

    public PageErrorListener(SampleImageListFragment fragment, int page, Boolean isUserInitiated) {
        this.fragment = fragment;
        // A null patternList marks this instance as the SampleImageListFragment variant;
        // onErrorResponse tests it first.
        this.patternList = null;
        this.page = page;
        this.isUserInitiated = isUserInitiated;
    }

    /** The same for one page of a pattern catalog (PatternListFragment). */
    public PageErrorListener(PatternListFragment patternList, int page, Boolean isUserInitiated) {
        this.fragment = null;
        this.patternList = patternList;
        this.page = page;
        this.isUserInitiated = isUserInitiated;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (patternList != null) {
            onPatternPageError(error);
            return;
        }
        SampleImageListFragment fragment = this.fragment;
        // The request can finish after the fragment has left the screen, and the later steps read
        // views and resources that need an attached fragment.
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (error instanceof ApiError) {
            ApiError apiError = (ApiError) error;
            int errCode = FontUtils.getStatusCode(apiError);
            if (errCode == 400) {
                fragment.loadDefaultCatalog(page, isUserInitiated);
                return;
            }
            if (errCode == 401) {
                String token = apiError.getErrCause();
                // A 401 without a non-empty cause ends here with no message and no fallback
                // refresh.
                if (token != null && !token.isEmpty()) {
                    AppStateManager.getPendingList().setSessionToken(token);
                    fragment.loadPage(page, isUserInitiated);
                }
                return;
            }
            SampleImageListFragment.pushSelectedImage(fragment, apiError.getMessage());
        } else {
            SampleImageListFragment.pushSelectedImage(fragment, fragment.getString(R.string.err_no_internet));
        }
        // Reached for any status other than 400 and 401, and for non-ApiError failures such as no
        // connection.
        SampleImageListFragment.showFallbackContent(fragment, page, true);
    }

    private void onPatternPageError(VolleyError error) {
        PatternListFragment fragment = patternList;
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (error instanceof ApiError) {
            ApiError apiError = (ApiError) error;
            int errCode = FontUtils.getStatusCode(apiError);
            if (errCode == 400) {
                // Same 400 rule as the sample list: requestBackgrounds sends the empty-body
                // catalog request.
                fragment.requestBackgrounds(page, isUserInitiated);
                return;
            }
            if (errCode == 401) {
                String token = apiError.getErrCause();
                if (token != null && !token.isEmpty()) {
                    AppStateManager.getPendingList().setSessionToken(token);
                    fragment.requestPage(page, isUserInitiated);
                }
                return;
            }
            fragment.showSnackbar(apiError.getMessage());
        } else {
            fragment.showSnackbar(fragment.getString(R.string.err_no_internet));
        }
        PatternListFragment.refreshPage(fragment, page, true);
    }
}
