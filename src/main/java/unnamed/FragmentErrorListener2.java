/*
 * A Volley error listener. While the fragment's activity is valid and the fragment is added, it
 * shows a snackbar with a message built from the error and updates the fragment's error view.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class FragmentErrorListener2 implements Response.ErrorListener {
    public final BackgroundFragment fragment;

    public FragmentErrorListener2(BackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.getMessage();
        // Errors that arrive after the fragment has been removed are dropped silently.
        if (AppUtils.isContextValid(this.fragment.activity) && this.fragment.isAdded()) {
            fragment.showSnackbar(ErrorMessages.getErrorMessage(error));
            BackgroundFragment.updateErrorVisibility(fragment);


        }
    }
}
