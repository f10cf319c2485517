/*
 * Handles a failed network request for a font fragment. It logs the error and does nothing more
 * unless the fragment's activity is active and the fragment is added. Otherwise it maps API error
 * codes to a retry, a result or a message, and shows a generic message for any other error.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class FragmentErrorListener implements Response.ErrorListener {

    public final FontFragment fragment;
    public final int requestCode;

    public FragmentErrorListener(FontFragment fontFragment, int i) {
        this.fragment = fontFragment;
        this.requestCode = i;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        volleyError.getMessage();
        DebugLog.log();
        FontFragment fontFragment = this.fragment;
        if (AppUtils.isContextActive(fontFragment.activity) && fontFragment.isAdded()) {
            // Runs before the error is examined, so it applies to every branch below.
            fontFragment.setLoading(true);
            String errCause;
            String message;
            if (volleyError instanceof ApiError) {
                ApiError apiError = (ApiError) volleyError;
                apiError.getCode();
                DebugLog.log();
                // Code 400 calls handleResult(2, requestCode) and then falls out of the switch to
                // show the message. Code 401 with a non-empty cause stores the cause and refreshes
                // the token; it returns without a message, and with no cause it returns silently.
                // Any other code, for example 500, only dismisses progress and shows the message.
                switch (apiError.getCode()) {
                    case 400:
                        fontFragment.handleResult(2, this.requestCode);
                        break;
                    case 401:
                        errCause = apiError.getErrCause();
                        if (errCause != null && !errCause.isEmpty()) {
                            AppConfig.getInstance().lastError = errCause;
                            fontFragment.refreshToken(this.requestCode);
                        }
                        return;
                }
                apiError.getMessage();
                DebugLog.log();
                FontFragment.dismissProgress(fontFragment);
                fontFragment.showErrorMessage(apiError.getMessage());
                return;
            }
            // Errors that are not ApiError get a generic text built from the Volley error.
            message = ErrorMessages.getErrorMessage(volleyError);
            DebugLog.log();
            FontFragment.dismissProgress(fontFragment);
            fontFragment.showErrorMessage(message);
        }
    }
}
