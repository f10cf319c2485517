/*
 * Volley error callback for a BaseSearchFragment request, passing the request id and retry flag on
 * to the fragment's handlers. Errors are ignored once the activity is invalid or the fragment is
 * no longer added. ApiError code 400 goes to handleBadRequest and 401 to handleUnauthorized. Every
 * path except a 401 then shows a snackbar, hides loading and finishes the request.
 */
package unnamed;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class FontSearchErrorListener implements Response.ErrorListener {
	public final BaseSearchFragment fragment;
	public final int requestId;
	public final boolean shouldRetry;

	public FontSearchErrorListener(BaseSearchFragment fragment, int requestId, boolean shouldRetry) {
		this.fragment = fragment;
		this.requestId = requestId;
		this.shouldRetry = shouldRetry;
	}

	@Override
	public final void onErrorResponse(VolleyError volleyError) {
		BaseSearchFragment fragment = this.fragment;
		if (ActivityUtils2.isValid(fragment.activity) && fragment.isAdded()) {
			boolean isApiError = volleyError instanceof ApiError;
			int requestId = this.requestId;
			if (isApiError) {
				ApiError apiError = (ApiError) volleyError;
				BaseSearchFragment.logErrorResponse();
				apiError.getCode();
				int code = apiError.getCode();
				boolean shouldRetry = this.shouldRetry;
				if (code != 400) {
					if (code == 401) {
						String errCause = apiError.getErrCause();
						// A 401 is handed on only with a non-empty cause, which is first stored in
						// AppConfig's lastError. Without a cause nothing else happens, not even
						// hiding the loader.
						if (errCause != null && !errCause.isEmpty()) {
							AppConfig.getInstance().lastError = errCause;
							fragment.handleUnauthorized(requestId, shouldRetry);
						}
						return;
					}
				} else {
					// After handleBadRequest(1, ...), a 400 still falls through to the snackbar
					// and cleanup, like any other code.
					fragment.handleBadRequest(1, requestId, shouldRetry);
				}
				ActivityUtils2.showErrorSnackbar(fragment.baseActivity, fragment.btnSearchFont, fragment.anchorView, apiError.getMessage());
				fragment.hideLoading();
				BaseSearchFragment.finishRequest(fragment, requestId, true);
				return;
			}
			Activity activity = fragment.activity;
			// Errors that are not ApiError get their text from ErrorMessages.getErrorMessage.
			String message = ErrorMessages.getErrorMessage(volleyError);
			BaseSearchFragment.logErrorResponse();
			ActivityUtils2.showErrorSnackbar(fragment.baseActivity, fragment.btnSearchFont, fragment.anchorView, message);
			fragment.hideLoading();
			BaseSearchFragment.finishRequest(fragment, requestId, true);
		}
	}
}
