/*
 * Reports a failed Volley request to an ItemFragment. While the fragment's context is valid and it
 * is added, an ApiError with status 400 clears the items and shows the error, and 401 with a
 * non-empty cause saves that cause as the session token and retries the load. Any other status, or
 * any other VolleyError, shows the error. The loading view is then hidden whenever one exists.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorResponseListener implements Response.ErrorListener {
    public final ItemFragment fragment;
    public final Boolean retryOnError;

    public ErrorResponseListener(ItemFragment fragment, Boolean retryOnError) {
        this.fragment = fragment;
        this.retryOnError = retryOnError;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.getMessage();
        ItemFragment itemFragment = this.fragment;
        if (AppUtils.isContextValid(itemFragment.context) && itemFragment.isAdded() == true) {
            if (error instanceof ApiError) {
                ApiError lj = (ApiError) error;
                String errCause;
                switch (FontUtils.getStatusCode(lj)) {
                    case 400:
                        itemFragment.clearItems();
                        lj.getMessage();
                        ItemFragment.showError(itemFragment);
                        break;
                    case 401:
                        errCause = lj.getErrCause();
                        // A 401 with a null or empty cause does nothing: no error is shown and no
                        // retry runs. The token is saved before retryLoad is called, so it is
                        // already stored when the retry starts.
                        if (errCause != null && !errCause.isEmpty()) {
                            AppStateManager.getPendingList().setSessionToken(errCause);
                            itemFragment.retryLoad(this.retryOnError);
                        }
                        break;
                    default:
                        lj.getMessage();
                        ItemFragment.showError(itemFragment);
                        break;
                }

            } else {
                ErrorMessages.getErrorMessage(error);
                ItemFragment.showError(itemFragment);
            }
        }
        // This sits outside the validity check, so the loading view is hidden even when the
        // fragment is no longer added.
        if (itemFragment.loadingView != null) {
            itemFragment.loadingView.setVisibility(View.GONE);
        }
    }
}
