/*
 * Volley error handler for LoadingController requests that retries or reports a failed load for a
 * category. It acts only while the controller's activity is alive and the fragment is added. An
 * ApiError with code 401 and a cause stores the cause as the session token and reloads. Code 400
 * starts a load without auth and still reports the error. Other codes, and failures that are not
 * ApiError, show a short Snackbar and mark the load finished with the error flag set.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;

public final class ProviderErrorListener implements Response.ErrorListener {

    public final LoadingController owner;
    public final Integer categoryId;

    public final boolean forceReload;

    public ProviderErrorListener(LoadingController loadingController, Integer num, boolean z) {
        this.owner = loadingController;
        this.categoryId = num;
        this.forceReload = z;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        LoadingController loadingController = this.owner;
        if (ErrorMessages.isActivityAlive(loadingController.activity) && loadingController.isAdded()) {
            if (volleyError instanceof ApiError) {
                ApiError apiError = (ApiError) volleyError;
                apiError.getCode();
                ActivityUtils.log();
                int code = apiError.getCode();
                Integer category = this.categoryId;
                boolean forceReload = this.forceReload;
                // Code 400 leaves this if for the shared reporting below after
                // loadDataWithoutAuth, so the Snackbar and onLoadFinished run as well.
                if (code != 400) {
                    if (code == 401) {
                        String errCause = apiError.getErrCause();
                        // A 401 with a null or empty cause returns here without a Snackbar or
                        // onLoadFinished.
                        if (errCause != null && !errCause.isEmpty()) {
                            // The token goes to the pending list only when host is set, but
                            // ConfigManager always receives it before the reload, which reuses the
                            // same forceReload and category.
                            if (loadingController.host != null) {
                                AppStateManager.getPendingList().setSessionToken(errCause);
                            }
                            ConfigManager.getInstance().sessionToken = errCause;
                            loadingController.loadData(forceReload, category);
                            return;
                        }
                        return;
                    }
                } else {
                    loadingController.loadDataWithoutAuth(category, forceReload);
                }
                apiError.getMessage();
                ActivityUtils.log();
                String message = volleyError.getMessage();
                if (loadingController.rootView != null && ErrorMessages.isActivityAlive(loadingController.activity)) {
                    // -1 is Snackbar.LENGTH_SHORT.
                    Snackbar.make(loadingController.rootView, message, -1).show();
                }
                LoadingController.onLoadFinished(loadingController, category, true);
                return;
            }
            // Any VolleyError that is not an ApiError gets the fixed no-internet string rather
            // than its own message.
            ErrorMessages.getErrorMessage(volleyError);
            ActivityUtils.log();
            int i = CommonStrings.ob_cs_err_no_internet;
            if (loadingController.rootView != null && ErrorMessages.isActivityAlive(loadingController.activity)) {
                Snackbar.make(loadingController.rootView, i, -1).show();
            }
            LoadingController.onLoadFinished(loadingController, this.categoryId, true);
        }
    }

}
