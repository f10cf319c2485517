/*
 * Handles both outcomes of a Volley request for a SmartViewSearchFragment, and hides its progress
 * bar on every path. On error, a snackbar shows the message from ErrorMessages only while the host
 * still has an activity. On success, the response's JSON data is re-serialised with the host's
 * Gson and handed to its toolbarHelper.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class JsonResponseListener implements Response.Listener, Response.ErrorListener {
    public final SmartViewSearchFragment host;

    public JsonResponseListener(SmartViewSearchFragment host) {
        this.host = host;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        host.hideProgressBar();
        error.getMessage();
        if(host.activity != null) {
            host.showSnackbar(ErrorMessages.getErrorMessage(error));
        }
    }

    @Override
    public void onResponse(Object result) {
        JsonResponse response = (JsonResponse) result;
        // A null response, null data or null JSON only hides the progress bar.
        if (response == null || response.getData() == null || response.getData().getJsonData() == null) {
            host.hideProgressBar();
            return;
        }
        Object jsonData = response.getData().getJsonData();
        host.hideProgressBar();
        String json = host.getGson().toJson(jsonData);
        // With no toolbarHelper set, the serialised JSON is dropped.
        JsonCallback jsonListener = host.toolbarHelper;
        if (jsonListener != null) {
            jsonListener.applyInfographicJson(json);
        }
    }
}
