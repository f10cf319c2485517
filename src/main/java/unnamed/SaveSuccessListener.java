package unnamed;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.ui.activity.EditActivity;

/**
 * The card's JSON for the edit screen: the page goes into the activity's page list (which both
 * adapters hold), then the fonts are loaded. An empty answer shows the error state.
 */
public final class SaveSuccessListener implements Response.Listener<JsonResponse> {
    public final EditActivity activity;

    public SaveSuccessListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JsonResponse response) {
        if (!AppUtils.isContextValid(activity)) {
            return;
        }
        if (response == null || response.getData() == null || response.getData().getJsonData() == null
                || activity.multiPageJson == null) {
            activity.showErrorState();
            return;
        }
        activity.templates.clear();
        activity.templates.add(new Gson().fromJson(response.getData().getJsonData(), DesignItem.class));
        activity.multiPageJson.setJsonListObjArrayList(activity.templates);
        if (activity.previewAdapter != null) {
            activity.previewAdapter.notifyDataSetChanged();
        }
        if (activity.thumbnailAdapter != null) {
            activity.thumbnailAdapter.notifyDataSetChanged();
        }
        activity.loadFonts();
    }
}
