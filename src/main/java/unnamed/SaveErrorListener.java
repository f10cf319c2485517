package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ui.activity.EditActivity;

/**
 * A failed card JSON request on the edit screen: 400 asks for a guest session first, 401 keeps the
 * token the server sent and fetches again, anything else shows the error state.
 */
public final class SaveErrorListener implements Response.ErrorListener {
    public final EditActivity activity;
    public final int jsonId;

    public SaveErrorListener(EditActivity activity, int jsonId) {
        this.activity = activity;
        this.jsonId = jsonId;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (!AppUtils.isContextValid(activity)) {
            return;
        }
        if (error instanceof ApiError) {
            ApiError apiError = (ApiError) error;
            int errCode = FontUtils.getStatusCode(apiError);
            if (errCode == 400) {
                activity.fetchTemplateById(jsonId);
                return;
            }
            if (errCode == 401) {
                String token = apiError.getErrCause();
                if (token != null && !token.isEmpty()) {
                    AppStateManager.getPendingList().setSessionToken(token);
                    activity.fetchCardJson(jsonId);
                    return;
                }
            }
        }
        error.printStackTrace();
        activity.showErrorState();
    }
}
