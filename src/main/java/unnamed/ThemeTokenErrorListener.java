/*
 * Handles a failed Volley request for the text theme fragment: it shows the error message in a
 * snackbar and updates the fragment's error view.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ThemeTokenErrorListener implements Response.ErrorListener {

    public final TextThemeFragment wrappedFragment;

    public ThemeTokenErrorListener(TextThemeFragment fragment) {
        this.wrappedFragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        volleyError.getMessage();
        TextThemeFragment fragment = this.wrappedFragment;
        // The UI is touched only while the activity context is valid and the fragment is still
        // added; otherwise the error is dropped.
        if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded()) {
            String errorMsg = ErrorMessages.getErrorMessage(volleyError);
            fragment.showSnackbar(errorMsg);
            TextThemeFragment.updateErrorView(fragment);
        }
    }
}
