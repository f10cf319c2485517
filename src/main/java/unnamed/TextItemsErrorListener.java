/*
 * Handles a failed Volley request for text items in TextThemeFragment. While the fragment is added
 * and its activity valid, an ApiError is split by status code and any other error is turned into a
 * message. In every case the fragment's progress indicator is hidden afterwards.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class TextItemsErrorListener implements Response.ErrorListener {
    public final Boolean retryFlag;
    public final TextThemeFragment fragment;

    public TextItemsErrorListener(TextThemeFragment fragment, Boolean retryFlag) {
        this.fragment = fragment;
        this.retryFlag = retryFlag;
    }

    @Override
    public final void onErrorResponse(@NonNull VolleyError volleyError) {
        volleyError.getMessage();
        TextThemeFragment fragment = this.fragment;
        if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded()) {

            if (volleyError instanceof ApiError) {

                ApiError apiError = (ApiError) volleyError;
                int errorCode = FontUtils.getStatusCode(apiError);
                // 400 fetches the catalogs again, then shows the error view and the message.
                if (errorCode == 400) {
                    fragment.fetchCatalogs();
                    apiError.getMessage();
                    TextThemeFragment.updateErrorView(fragment);
                    fragment.showSnackbar(apiError.getMessage());
                } else if (errorCode == 401) {
                    String sessionId = apiError.getErrCause();
                    if (sessionId != null && !sessionId.isEmpty()) {
                        AppStateManager.getPendingList().setSessionToken(sessionId);
                        fragment.fetchTextItems(retryFlag);
                    }
                } else {
                    apiError.getMessage();
                    TextThemeFragment.updateErrorView(fragment);
                    fragment.showSnackbar(apiError.getMessage());
                }
            } else {
                String error = ErrorMessages.getErrorMessage(volleyError);
                TextThemeFragment.updateErrorView(fragment);
                fragment.showSnackbar(error);
            }
        }
        // Runs even when the fragment is no longer added, so the indicator is hidden after any
        // error.
        View view = fragment.progressIndicator;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
