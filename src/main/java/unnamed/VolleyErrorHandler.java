/*
 * Handles a failed network request for a SyncManager and does nothing once the owner's context is
 * no longer valid. For an ApiError with status 401, it stores the error cause as the new session
 * token and retries under the same request code. Status 400 goes to the owner's bad-request
 * handler. Any other status, including 201, sends the error message to the owner's task for
 * display. Failures that are not an ApiError also send a message to the task.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VolleyErrorHandler implements Response.ErrorListener {
    public final SyncManager owner;
    public final int requestCode;

    public VolleyErrorHandler(SyncManager owner, int requestCode) {
        this.owner = owner;
        this.requestCode = requestCode;
    }

    @Override
    public final void onErrorResponse(VolleyError e) {
        int requestCode;
        SyncManager owner = this.owner;
        if (AppUtils.isContextValid(owner.context)) {
            if (e instanceof ApiError) {
                ApiError error = (ApiError) e;
                int statusCode = FontUtils.getStatusCode(error);
                if (statusCode != 201) {
                    switch (statusCode) {
                        case 401: {
                            String errCause = error.getErrCause();
                            // With a missing or empty cause, nothing is stored, retried or shown.
                            if (errCause != null && !errCause.isEmpty()) {
                                AppStateManager.getPendingList().setSessionToken(errCause);
                                requestCode = this.requestCode;
                                owner.retryRequest(requestCode);
                            }
                            return;
                        }
                        case 400:
                            int aLong = 0;
                            owner.handleBadRequest(aLong);
                            return;
                    }
                }
                String message = error.getMessage();

                // The task may be null, in which case no message is shown.
                final MultiHolder2 handler = owner.task;
                if (handler != null) {
                    handler.notifyActivity(message);
                }
            } else {
                // Failures that are not an ApiError get their text from ErrorMessages rather than
                // from getMessage.
                String message2 = ErrorMessages.getErrorMessage(e);

                final MultiHolder2 handler2 = owner.task;
                if (handler2 != null) {
                    handler2.notifyActivity(message2);
                }
            }
        }
    }
}
