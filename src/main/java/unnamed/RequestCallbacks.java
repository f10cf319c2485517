/*
 * Each Volley result is routed by kind. Token answers store the token and rerun the effect list.
 * List answers append catalog entries and toggle the empty view. Errors either renew the token or
 * fall through to one shared error display. Every callback first checks that the activity, the
 * fragment and its binding are still alive, because an answer can arrive after the sheet is gone.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.infographicmaker.R;

/**
 * Volley callbacks of AddTextBottomSheetFragment's text effect list: kind 0 the list response,
 * kind 1 its error, kind 2 the session token response, kind 3 the token error.
 */
public final class RequestCallbacks implements Response.Listener, Response.ErrorListener {
    public final AddTextBottomSheetFragment fragment;
    public final int kind;

    public RequestCallbacks(AddTextBottomSheetFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onResponse(Object obj) {
        AddTextBottomSheetFragment fragment = this.fragment;
        // Skips all UI work when the sheet was closed or its view destroyed before the answer
        // came.
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded() || fragment.binding == null) {
            return;
        }
        CatalogResponse response = (CatalogResponse) obj;
        if (kind == 2) {
            // A stored token lets the list request run again.
            if (response != null && response.getResponse() != null) {
                String sessionToken = response.getResponse().getSessionToken();
                if (sessionToken != null && !sessionToken.isEmpty()) {
                    AppStateManager.getPendingList().setSessionToken(sessionToken);
                    fragment.loadTextEffects();
                    return;
                }
            }
            // A token answer that is empty or has no token ends in the error display instead of
            // another request.
            showError(fragment);
            return;
        }
        fragment.binding.txtProgressIndicator.setVisibility(View.GONE);
        if (response != null && response.getResponse() != null && response.getResponse().getCatalogList() != null
                && !response.getResponse().getCatalogList().isEmpty()) {
            // Results are appended rather than replacing earlier ones, so items grows across
            // calls.
            fragment.items.addAll(response.getResponse().getCatalogList());
            if (fragment.adapter != null) {
                fragment.adapter.notifyDataSetChanged();
            }
            fragment.binding.emptyView.setVisibility(View.GONE);
        } else if (fragment.items.size() <= 1) {
            fragment.binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        AddTextBottomSheetFragment fragment = this.fragment;
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded() || fragment.binding == null) {
            return;
        }
        // Only the list request (kind 1) gets status-code recovery; a token error (kind 3) goes
        // straight to the error display.
        if (kind == 1 && volleyError instanceof ApiError) {
            ApiError apiError = (ApiError) volleyError;
            int statusCode = FontUtils.getStatusCode(apiError);
            // 400 asks for a new session token; 401 carries the new token in its cause.
            if (statusCode == 400) {
                fragment.fetchCategories();
                return;
            }
            // A 401 with a null or empty cause falls through to the error display.
            if (statusCode == 401) {
                String errCause = apiError.getErrCause();
                if (errCause != null && !errCause.isEmpty()) {
                    AppStateManager.getPendingList().setSessionToken(errCause);
                    fragment.loadTextEffects();
                    return;
                }
            }
        }
        showError(fragment);
    }

    /**
     * Hides the spinner, then shows the error view and the no-internet message.
     */
    private static void showError(AddTextBottomSheetFragment fragment) {
        fragment.binding.txtProgressIndicator.setVisibility(View.GONE);
        fragment.binding.errorView.setVisibility(View.VISIBLE);
        fragment.showError(fragment.getString(R.string.err_no_internet));
    }
}
