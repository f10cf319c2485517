/*
 * Serves as both the success and error callback of a Volley request and feeds the outcome back
 * into ObBgRemoverMainActivity. responseType picks how a success is read: 0 expects an
 * ImageResponse, and its non-empty image URL and id are stored in the BgRemoverState singleton
 * before onResultReady runs. Any other value expects a DataResponse, and its non-empty header
 * token is stored before onTokenReceived runs. Errors set requestFailed and requestCompleted on
 * the activity, hide its progress and show a message mapped from the VolleyError.
 */
package unnamed;

import android.os.Bundle;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity;

public final class ApiResponseListener implements Response.Listener, Response.ErrorListener {
    public final ObBgRemoverMainActivity activity;
    /**
     * 0 selects the image-result branch of onResponse; every other value selects the token branch.
     */
    public final int responseType;

    public ApiResponseListener(final ObBgRemoverMainActivity activity, final int responseType) {
        this.responseType = responseType;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        final ObBgRemoverMainActivity activity = this.activity;
        activity.requestFailed = true;
        activity.requestCompleted = true;
        AppLog.log("com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity", "doGuestLoginRequest VolleyError Response: " + error.toString());
        activity.hideProgress();
        activity.showErrorMessage(ErrorMessages.getErrorMessage(error));
    }

    @Override
    public void onResponse(final Object o) {
        final ObBgRemoverMainActivity activity = this.activity;
        switch (this.responseType)
        {
            case 0:
                // The response object must match responseType, or this cast throws
                // ClassCastException.
                ImageResponse imageResponse = (ImageResponse) o;

                // If the response, its data or its URL is null, or the URL is empty, nothing
                // changes: the flags stay as they were and no callback runs.
                if (imageResponse != null && imageResponse.getResponseData() != null && imageResponse.getResponseData().getImgUrl() != null && !imageResponse.getResponseData().getImgUrl().isEmpty()) {
                    Bundle params = activity.analyticsParams;

                    if (params != null) {
                        AnalyticsManager.getInstance().logEvent("ai_bg_remove_result_get", params);
                    }

                    String resultImage = imageResponse.getResponseData().getImgUrl();

                    if (resultImage != null && !resultImage.isEmpty()) {
                        // The flags are set before onResultReady, so the activity sees a
                        // completed, successful request when its callback runs.
                        activity.requestCompleted = true;
                        activity.requestFailed = false;
                        BgRemoverState.getInstance().resultImage = resultImage;
                        BgRemoverState.getInstance().resultDetails = imageResponse.getResponseData().getImgId();
                        activity.onResultReady();
                    }
                }

                return;
            default:
                DataResponse dataResponse = (DataResponse) o;

                if (dataResponse != null && dataResponse.getResponseData() != null && dataResponse.getResponseData().getHeaderToken() != null && !dataResponse.getResponseData().getHeaderToken().isEmpty()) {
                    // `onTokenReceived` runs even when no BgRemoverState instance exists to keep the
                    // token.
                    if (BgRemoverState.getInstance() != null) {
                        BgRemoverState.getInstance().headerToken = dataResponse.getResponseData().getHeaderToken();
                    }
                    activity.onTokenReceived();
                }

                return;
        }
    }
}
