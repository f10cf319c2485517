package unnamed;

import com.android.volley.Response;
import com.ui.activity.EditActivity;

/**
 * Guest login answer for the edit screen: the session token is kept and the card's JSON is
 * fetched with it; without a token the error state shows.
 */
public final class TemplateSuccessListener implements Response.Listener<CatalogResponse> {
    public final EditActivity activity;
    public final int jsonId;

    public TemplateSuccessListener(EditActivity activity, int jsonId) {
        this.activity = activity;
        this.jsonId = jsonId;
    }

    @Override
    public void onResponse(CatalogResponse response) {
        if (!AppUtils.isContextValid(activity)) {
            return;
        }
        if (response != null && response.getResponse() != null) {
            String token = response.getResponse().getSessionToken();
            if (token != null && !token.isEmpty()) {
                FontUtils.saveSessionToken(response, AppStateManager.getPendingList());
                activity.fetchCardJson(jsonId);
                return;
            }
        }
        activity.showErrorState();
    }
}
