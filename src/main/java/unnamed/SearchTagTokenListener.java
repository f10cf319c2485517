/*
 * Handles the reply to a session-token request made for SearchTagFragment. Once a non-empty token
 * arrives, it saves the token and repeats the fragment's load. action chooses the target: 0 means
 * templates, with swipeRefreshLayout and the template empty state; 1 means tags, with
 * swipeTagRefreshLayout and the tag empty state. requestCode and pendingValue pass through
 * unchanged into that reload.
 */
package unnamed;

import com.android.volley.Response;

public final class SearchTagTokenListener implements Response.Listener {
    public final SearchTagFragment fragment;
    public final Boolean pendingValue;
    public final int action;
    public final int requestCode;

    public SearchTagTokenListener(SearchTagFragment fragment, int action, int requestCode, Boolean noWatermark) {
        this.fragment = fragment;
        this.action = action;
        this.requestCode = requestCode;
        this.pendingValue = noWatermark;
    }

    @Override
    public final void onResponse(Object response) {
        CatalogResponse sessionResponse = (CatalogResponse) response;
        SearchTagFragment searchTagFragment = this.fragment;
        // Does nothing once the fragment is detached or its activity is invalid, so binding is not
        // touched after teardown.
        if (AppUtils.isContextValid(searchTagFragment.activity) && searchTagFragment.isAdded()) {
            int action = this.action;
            // A missing response, payload or token stops the spinner and shows the empty state for
            // the chosen action; any action other than 0 or 1 does nothing.
            if (sessionResponse == null || sessionResponse.getResponse() == null || sessionResponse.getResponse().getSessionToken() == null) {
                if (action == 0) {
                    searchTagFragment.binding.swipeRefreshLayout.setRefreshing(false);
                    searchTagFragment.updateTemplateEmptyState();
                } else if (action == 1) {
                    searchTagFragment.binding.swipeTagRefreshLayout.setRefreshing(false);
                    searchTagFragment.updateTagEmptyState();
                }
            } else {
                String sessionToken = sessionResponse.getResponse().getSessionToken();
                // An empty token is treated the same as a missing one.
                if (sessionToken == null || sessionToken.length() <= 0) {
                    if (action == 0) {
                        searchTagFragment.binding.swipeRefreshLayout.setRefreshing(false);
                        searchTagFragment.updateTemplateEmptyState();
                    } else if (action == 1) {
                        searchTagFragment.binding.swipeTagRefreshLayout.setRefreshing(false);
                        searchTagFragment.updateTagEmptyState();
                    }
                    return;
                }

                // The token is stored before the reload below is started.
                FontUtils.saveSessionToken(sessionResponse, AppStateManager.getPendingList());

                Boolean pendingValue = this.pendingValue;
                int requestCode = this.requestCode;
                if (action == 0) {
                    searchTagFragment.loadTemplates(requestCode, pendingValue);
                } else if (action == 1) {
                    // loadSearchTags takes pendingValue before requestCode, and the fragment's
                    // query is read when the response arrives, not when the request was made.
                    searchTagFragment.loadSearchTags(pendingValue, requestCode, searchTagFragment.query);
                }
            }
        }
    }
}
