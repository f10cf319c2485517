/*
 * Handles a failed Volley request for a font fragment, and acts only while that fragment's
 * activity is still alive. An ApiError with code 400 queues a new JSON session request, whose
 * success goes to SessionTokenListener and whose failure goes to FragmentErrorListener on the same
 * fragment. Code 401 with a non-empty cause stores that cause as the session token in AppConfig
 * and asks the fragment to retry. Every other error is only logged.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error listener for the font picker's download screen. It does nothing once the activity is no longer alive.
 */
public final class FontPickerErrorListener implements Response.ErrorListener {
    public final FontFragment host;

    public FontPickerErrorListener(FontFragment fontManager) {
        this.host = fontManager;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        volleyError.getMessage();
        DebugLog.log();
        FontFragment fontManager = this.host;
        // A destroyed or finishing activity gets no further requests or retries, so a late error
        // after the screen closes is dropped.
        if (ActivityUtils2.isActivityAlive(fontManager.activity)) {
            if (volleyError instanceof ApiError) {
                ApiError apiError = (ApiError) volleyError;
                apiError.getCode();
                DebugLog.log();
                int code = apiError.getCode();
                // Only 400 and 401 get special handling; any other code skips both branches and
                // reaches the logging below.
                if (code != 400) {
                    if (code == 401) {
                        String errCause = apiError.getErrCause();
                        if (errCause != null && !errCause.isEmpty()) {
                            // The 401 cause text is taken as the new session token and stored
                            // before retrying, so the retried request can read it from AppConfig.
                            AppConfig.getInstance().sessionToken = errCause;
                            fontManager.retryRequest();
                        }
                        // Returning here means a 401 is never logged, whether or not it carried a
                        // usable cause.
                        return;
                    }
                } else {
                    String requestUrl = AppConfig.getInstance().sessionUrl;
                    DebugLog.log();
                    // Posts an empty JSON object to the session URL; the reply is parsed as
                    // SessionResponse and both listeners are bound to the same fragment.
                    JsonRequest jsonRequest = new JsonRequest(AppConfig.getInstance().sessionUrl, "{}", SessionResponse.class, null, new SessionTokenListener(fontManager, 1, 0), new FragmentErrorListener(fontManager, 0));
                    if (ActivityUtils2.isActivityAlive(fontManager.activity)) {
                        jsonRequest.setShouldCache(false);
                        // Sixty-second timeout, one retry, backoff multiplier 1.0, so the retry
                        // also waits sixty seconds.
                        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
                        CodedOutput.getInstance(fontManager.activity).addRequest(jsonRequest);
                    }
                }
                apiError.getMessage();
                DebugLog.log();
            } else {
                // Errors other than ApiError only have their message produced and logged; nothing
                // is retried.
                ErrorMessages.getErrorMessage(volleyError);
                DebugLog.log();
            }
        }
    }
}
