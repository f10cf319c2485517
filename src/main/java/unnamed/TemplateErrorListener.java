package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ui.activity.EditActivity;

/**
 * A failed guest login on the edit screen: the error state with its retry button shows.
 */
public final class TemplateErrorListener implements Response.ErrorListener {
    public final EditActivity activity;

    public TemplateErrorListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (AppUtils.isContextValid(activity)) {
            error.printStackTrace();
            activity.showErrorState();
        }
    }
}
