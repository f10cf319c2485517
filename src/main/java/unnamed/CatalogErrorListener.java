/*
 * One Volley error listener shared by three screens. The constructor that built it leaves exactly
 * one of fragment, backgroundList or patternList set, and onErrorResponse branches on that. Every
 * branch first drops the error if its fragment is detached or its activity is no longer valid. For
 * the search and background screens, a 400 retries through a fallback call, and a 401 stores the
 * server's cause text as the session token and repeats the same page and refresh request.
 */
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

    public final BackgroundListFragment backgroundList;
    public final PatternListFragment patternList;

    public CatalogErrorListener(SearchTagFragment fragment, Integer page, Boolean refresh) {
        this.fragment = fragment;
        this.page = page;
        this.refresh = refresh;
        this.backgroundList = null;
        this.patternList = null;
    }

    /**
     * A page of a background catalog failed: 400 asks for a guest session first, 401 stores the
     * token the server sent and loads the page again; any other failure shows the message and the
     * "load more" row.
     */
    public CatalogErrorListener(BackgroundListFragment backgroundList, Integer page, Boolean refresh) {
        this.fragment = null;
        this.page = page;
        this.refresh = refresh;
        this.backgroundList = backgroundList;
        this.patternList = null;
    }

    /** The pattern list's guest session request failed: the message and the error view show. */
    public CatalogErrorListener(PatternListFragment patternList) {
        // Page and refresh are fixed to 1 and false; the pattern branch only reads page.
        this.fragment = null;
        this.page = 1;
        this.refresh = Boolean.FALSE;
        this.backgroundList = null;
        this.patternList = patternList;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The order of these checks matters: the search fragment field is null for the other two
        // constructors, so they must return before it is read.
        if (backgroundList != null) {
            onBackgroundPageError(volleyError);
            return;
        }
        if (patternList != null) {
            if (AppUtils.isContextValid(patternList.activity) && patternList.isAdded()) {
                patternList.showSnackbar(volleyError instanceof ApiError ? volleyError.getMessage()
                        : patternList.getString(R.string.err_no_internet));
                // Always page 1 for this constructor, with true, so the failed guest session
                // leaves the pattern list in its error state.
                PatternListFragment.refreshPage(patternList, page, true);
            }
            return;
        }
        SearchTagFragment fragment = this.fragment;
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (volleyError instanceof ApiError) {
            ApiError apiError = (ApiError) volleyError;
            // The HTTP status is taken from the ApiError through FontUtils; only 400 and 401 get
            // special handling.
            int statusCode = FontUtils.getStatusCode(apiError);
            if (statusCode == 400) {
                fragment.fetchTemplatesWithoutAuth(0, page, refresh);
                return;
            }
            if (statusCode == 401) {
                String errCause = apiError.getErrCause();
                // With a missing or empty cause nothing else happens: no reload and no message.
                if (errCause != null && !errCause.isEmpty()) {
                    AppStateManager.getPendingList().setSessionToken(errCause);
                    fragment.loadTemplates(page, refresh);
                }
                return;
            }
            // Any other server error shows the server's own message, then closes the load with
            // true, the same call the no-network case uses.
            SearchTagFragment.forwardSearchText(fragment, volleyError.getMessage());
            SearchTagFragment.onTemplatesLoaded(fragment, page, true);
            return;
        }
        // Errors that are not an ApiError, such as no connection, get a fixed string instead of a
        // server message.
        SearchTagFragment.forwardSearchText(fragment, fragment.getString(R.string.err_no_internet_templates));
        SearchTagFragment.onTemplatesLoaded(fragment, page, true);
    }

    private void onBackgroundPageError(VolleyError volleyError) {
        BackgroundListFragment fragment = backgroundList;
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (volleyError instanceof ApiError) {
            ApiError apiError = (ApiError) volleyError;
            int statusCode = FontUtils.getStatusCode(apiError);
            if (statusCode == 400) {
                fragment.loadFallbackPage(page, refresh);
                return;
            }
            if (statusCode == 401) {
                String errCause = apiError.getErrCause();
                if (errCause != null && !errCause.isEmpty()) {
                    AppStateManager.getPendingList().setSessionToken(errCause);
                    fragment.loadPage(page, refresh);
                }
                return;
            }
            fragment.showSnackbar(volleyError.getMessage());
        } else {
            fragment.showSnackbar(fragment.getString(R.string.err_no_internet));
        }
        // Reached only for the errors that did not return above: server errors other than 400 and
        // 401, and non-ApiError failures.
        BackgroundListFragment.finishLoad(fragment, page, true);
    }
}
