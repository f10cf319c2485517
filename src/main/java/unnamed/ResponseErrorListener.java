/*
 * Handles a failed Volley request for an ActivityHost. When the host's activity is valid and the
 * fragment is added, it stops the refresh spinner and then reacts according to the kind of error.
 * An ApiError branches on its code, and any other error is turned into readable text by
 * ErrorMessages and shown after progress is hidden.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ResponseErrorListener implements Response.ErrorListener {
    public final ActivityHost fragment;

    public ResponseErrorListener(ActivityHost activityHost) {
        this.fragment = activityHost;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        volleyError.getMessage();
        DebugLog.log();
        ActivityHost activityHost = fragment;
        // If the activity is invalid or the host is not added, the error is dropped without
        // touching any views.
        if (ActivityUtils2.isValid(activityHost.activity) && activityHost.isAdded()) {
            SwipeRefreshLayout swipeRefreshLayout = activityHost.swipeRefreshLayout;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if (volleyError instanceof ApiError) {
                ApiError apiError = (ApiError) volleyError;
                apiError.getCode();
                DebugLog.log();
                int code = apiError.getCode();
                // Code 400 calls requestData(1, 0) and then shows the message. Code 401 stores a
                // non-empty error cause in AppConfig and calls onUnauthorized, returning before
                // progress is hidden, and does nothing more when the cause is null or empty. Every
                // other code hides progress and shows the message.
                if (code != 400) {
                    if (code == 401) {
                        String errCause = apiError.getErrCause();
                        if (errCause != null && !errCause.isEmpty()) {
                            AppConfig.getInstance().lastError = errCause;
                            activityHost.onUnauthorized();
                        }
                        return;
                    }
                } else {
                    activityHost.requestData(1, 0);
                }
                apiError.getMessage();
                DebugLog.log();
                ActivityHost.hideProgress(activityHost);
                if (apiError.getMessage() != null && !apiError.getMessage().isEmpty()) {
                    activityHost.showMessage(apiError.getMessage());
                }
            } else {
                String message = ErrorMessages.getErrorMessage(volleyError);
                DebugLog.log();
                ActivityHost.hideProgress(activityHost);
                if (message != null && !message.isEmpty()) {
                    activityHost.showMessage(message);
                }
            }
        }
    }
}
