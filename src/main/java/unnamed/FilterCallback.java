/*
 * Relays several callback interfaces to one StickerEditor. Ready and retry clear
 * TextStyleDefaults.isBold and the preview's color filter, and a picked list either shows an error
 * or posts its first image to the UI thread. A message writes a font name and a limit of 50 into
 * TextStyleDefaults, and a result hides the progress indicator.
 */
package unnamed;

import android.widget.ImageView;

import com.infographicmaker.R;

import java.util.List;

public final class FilterCallback implements ClickListener, ResultCallback4, ImagesPickedListener {
    public final StickerEditor fragment;

    public FilterCallback(StickerEditor fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReset() {
        // No operation
    }

    @Override
    public void onReady() {
        TextStyleDefaults.isBold = false;
        // The preview view may be absent, so the color filter is cleared only when it exists.
        ImageView previewImage = this.fragment.previewImage;
        if (previewImage != null) {
            previewImage.clearColorFilter();
        }
    }

    @Override
    public void onRetry() {
        TextStyleDefaults.isBold = false;
        ImageView previewImage = this.fragment.previewImage;
        if (previewImage != null) {
            previewImage.clearColorFilter();
        }
    }

    @Override
    public void onImagesPicked(List images) {
        Throwable throwable;
        try {
            images.size();
            int size = images.size();
            StickerEditor fragment = this.fragment;
            try {
                // An empty list with a valid activity shows the pick-failed message; any other
                // case reads the first image.
                if (size == 0 && AppUtils.isContextValid(fragment.activity)) {
                    fragment.showMessage(fragment.activity.getString(R.string.err_failed_to_pick_img));
                } else {
                    PickedImage image = (PickedImage) images.get(0);
                    // Posting is skipped when the activity is invalid or the fragment is detached.
                    if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded()) {
                        fragment.activity.runOnUiThread(new ActionRunnable2(this, 6, image, false));
                    }
                }
            } catch (Throwable th) {
                throwable = th;
                throwable.printStackTrace();
            }
        } catch (Throwable th) {
            throwable = th;
            throwable.printStackTrace();
        }
    }

    @Override
    public void onMessage(int resultCode, String message) {
        // Marks the editor changed and sets the shared defaults before onRangeChanged receives the
        // same 50.
        this.fragment.hasChanges = true;
        TextStyleDefaults.fontName = message;
        TextStyleDefaults.maxCharCount = 50;
        TextStyleDefaults.isBold = true;
        this.fragment.onRangeChanged(resultCode, 50, true);
    }

    @Override
    public void onResult(Object value) {
        Boolean success = (Boolean) value;
        this.fragment.hideProgress();
    }
}
