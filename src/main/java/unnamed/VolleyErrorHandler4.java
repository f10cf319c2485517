/*
 * Handles a failed Volley request for an ErrorPresenter, passing on the requestCode given at
 * construction. Progress is hidden first, even when the activity is no longer valid, and nothing
 * further runs unless it is valid. For an ApiError the code picks the reaction; any other error
 * shows the no-internet message and then calls resetState.
 */
package unnamed;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.infographicmaker.R;

public final class VolleyErrorHandler4 implements Response.ErrorListener {

    public final ErrorPresenter presenter;
    public final int requestCode;

    public VolleyErrorHandler4(ErrorPresenter presenter, int requestCode) {
        this.presenter = presenter;
        this.requestCode = requestCode;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        presenter.hideProgressBar();
        if (!AppUtils.isContextValid(presenter.activity)) {
            return;
        }
        if (error instanceof ApiError) {
            final ApiError networkError = (ApiError) error;
            switch (networkError.getCode()) {
                case 400:
                    // A 400 calls handleBadRequest with the request code and then shows the
                    // error's message.
                    presenter.handleBadRequest(requestCode);
                    presenter.showMessage(error.getMessage());
                    break;
                case 401:
                    String sessionToken = networkError.getErrCause();
                    // On 401 the error cause is stored as the new session token before
                    // handleUnauthorized runs; with a null or empty cause nothing is stored,
                    // called or shown.
                    if (sessionToken != null && !sessionToken.isEmpty()) {
                        ImageLoader.getPendingList().setSessionToken(sessionToken);
                        presenter.handleUnauthorized(requestCode);
                    }
                    break;
                default:
                    // Any other code only shows the error's message.
                    presenter.showMessage(error.getMessage());
                    break;
            }
        } else {
            Activity activity = presenter.activity;
            ErrorMessages.getErrorMessage(error);
            String message = presenter.getString(R.string.err_no_internet_show_blog);
            presenter.showMessage(message);
            presenter.resetState();
        }
    }

}
