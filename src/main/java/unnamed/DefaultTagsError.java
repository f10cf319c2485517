package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Smart-view search without a session token: the token request for the popular tags failed. The message
 * is shown and the empty state appears.
 */
public final class DefaultTagsError implements Response.ErrorListener {
    public final SmartViewSearchFragment fragment;
    public final Integer page;

    public DefaultTagsError(SmartViewSearchFragment fragment, Integer page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        SmartViewSearchFragment fragment = this.fragment;
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        fragment.showSnackbar(ErrorMessages.getErrorMessage(error));
        fragment.clearTagLoading();
        fragment.showTagError();
    }
}
