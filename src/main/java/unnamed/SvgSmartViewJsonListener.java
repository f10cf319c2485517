/*
 * Handles the Volley reply for an infographic JSON request made by SvgSmartViewFragment: on
 * success it re-serializes the payload with the fragment's Gson and passes the string to its
 * resultListener, and on failure it shows an error snackbar.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SvgSmartViewJsonListener
    implements Response.Listener, Response.ErrorListener {

  public final SvgSmartViewFragment owner;

  public SvgSmartViewJsonListener(SvgSmartViewFragment fragment) {
    this.owner = fragment;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    SvgSmartViewFragment fragment = this.owner;
    fragment.hideProgressBar();
    error.getMessage();
    // The snackbar is skipped once the fragment has no activity; the progress bar is hidden either
    // way.
    if (fragment.activity != null) {
      fragment.showSnackbar(ErrorMessages.getErrorMessage(error));
    }
  }

  @Override
  public void onResponse(Object obj) {
    JsonResponse response = (JsonResponse) obj;
    SvgSmartViewFragment fragment = this.owner;
    if (response != null && response.getData() != null) {
      if (response.getData().getJsonData() != null) {
        Object jsonData = response.getData().getJsonData();
        fragment.hideProgressBar();
        String json = fragment.getGson().toJson(jsonData);
        JsonCallback listener = fragment.resultListener;
        if (listener != null) {
          listener.applyInfographicJson(json);
        }
        return;
      }
    }
    // A null response, data or payload only hides the progress bar.
    fragment.hideProgressBar();
  }
}
