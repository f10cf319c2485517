/*
 * Handles a failed font request. The error is always logged, but the progress indicator is hidden
 * and a message mapped from the VolleyError is shown only while the fragment's activity is valid
 * and the fragment is added.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VolleyErrorListener implements Response.ErrorListener {
    public final FontFragment owner;

    public VolleyErrorListener(FontFragment fontFragment) {
        this.owner = fontFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        volleyError.getMessage();
        DebugLog.log();
        FontFragment fontFragment = this.owner;
        if (AppUtils.isContextValid(fontFragment.activity) && fontFragment.isAdded()) {
            FontFragment.hideProgress(fontFragment);
            fontFragment.showError(ErrorMessages.getErrorMessage(volleyError));
        }
    }
}
