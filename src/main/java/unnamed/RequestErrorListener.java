/*
 * Turns a Volley request error into a call on the owning SyncManager, and does nothing once that
 * manager's context is no longer valid. An ApiError is sorted by its status code: 400 calls
 * onFailure(2), 401 stores the error cause as the session token and calls SyncManager.retry, 201
 * is ignored, and any other code calls onError(2). Any other VolleyError also ends in onError(2).
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RequestErrorListener implements Response.ErrorListener {
   public final SyncManager callback;

   public RequestErrorListener(SyncManager callback) {
      this.callback = callback;
   }

   @Override
   public final void onErrorResponse(VolleyError error) {
      SyncManager callback = this.callback;
      if(AppUtils.isContextValid(callback.context)) {
         if(error instanceof ApiError) {
            ApiError apiError = (ApiError)error;
            switch(FontUtils.getStatusCode(apiError)) {
            case 201:
               return;
            case 400:
               callback.onFailure(2);
               return;
            case 401:
               String errCause = apiError.getErrCause();
               // On a 401 with a null or empty cause, the method returns without a retry and
               // without an error report.
               if(errCause != null && !errCause.isEmpty()) {
                  AppStateManager.getPendingList().setSessionToken(errCause);
                  SyncManager.retry(callback);
               }
               return;
            default:
               callback.onError(2);
               return;
            }
         } else {
            ErrorMessages.getErrorMessage(error);
         }

         callback.onError(2);
      }
   }
}
