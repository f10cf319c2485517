package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Smart-view search, opening a template by id. As the listener of the token request: a new token
 * is saved and the template is asked for again. As the error listener of the template request: on
 * 401 with a new token in the cause, or on 400 through the token request, it is asked for again;
 * any other error hides the progress and shows the message.
 */
public final class RecommendedTagsCallback implements Response.Listener, Response.ErrorListener {
    public final SmartViewSearchFragment fragment;
    public final int templateId;

    public RecommendedTagsCallback(SmartViewSearchFragment fragment, int templateId) {
        this.fragment = fragment;
        this.templateId = templateId;
    }

    @Override
    public final void onResponse(Object response) {
        SmartViewSearchFragment fragment = this.fragment;
        CatalogResponse2 sessionResponse = (CatalogResponse2) response;
        if (!AppUtils.isContextValid(fragment.activity) || sessionResponse == null || sessionResponse.getData() == null
                || sessionResponse.getData().getSessionToken() == null || sessionResponse.getData().getSessionToken().isEmpty()) {
            fragment.hideProgressBar();
            return;
        }
        FontUtils.saveSessionToken(sessionResponse, AppStateManager.getPendingList());
        fragment.fetchTemplateById(templateId);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        SmartViewSearchFragment fragment = this.fragment;
        if (!AppUtils.isContextValid(fragment.activity)) {
            return;
        }
        if (error instanceof ApiError) {
            ApiError apiError = (ApiError) error;
            int statusCode = FontUtils.getStatusCode(apiError);
            if (statusCode == 401 && apiError.getErrCause() != null && !apiError.getErrCause().isEmpty()) {
                AppStateManager.getPendingList().setSessionToken(apiError.getErrCause());
                fragment.fetchTemplateById(templateId);
                return;
            }
            if (statusCode == 400) {
                fragment.fetchRecommendedTags(templateId);
                return;
            }
        }
        fragment.hideProgressBar();
        fragment.showSnackbar(ErrorMessages.getErrorMessage(error));
    }
}
