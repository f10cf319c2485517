package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed guest login for the sticker catalog: the loader goes and the error view shows.
 */
public final class CategoryErrorListener implements Response.ErrorListener {
    public final StickerMainFragment fragment;

    public CategoryErrorListener(StickerMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (fragment.progressIndicator != null) {
            fragment.progressIndicator.setVisibility(View.GONE);
        }
        if (AppUtils.isContextValid(fragment.hostActivity) && fragment.isAdded()) {
            error.printStackTrace();
            StickerMainFragment.updateErrorVisibility(fragment);
        }
    }
}
