/*
 * Receives image-load results for an ObCShapeMainActivity and applies them according to kind. Kind
 * 0 takes a Drawable and sets it as the mask on the maskable layout and on the mask image view.
 * Any other kind takes a Bitmap, copies it, wraps it as a full-opacity sticker carrying the
 * activity's image path, and adds it to the sticker view between startUpdate and finishUpdate.
 * matches returns false on every path. onResult only logs, and for kinds other than 0 it does so
 * between the same two update calls.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.talrono.obshapecrop.ui.other.ObCShapeMaskableFrameLayout;
import com.talrono.obshapecrop.ui.view.sticker.ObCShapeStickerView;

import java.util.Objects;
import java.util.WeakHashMap;

public final class ShapeImageCallback implements MatchCallback {
    public final int kind;
    public final ObCShapeMainActivity activity;

    public ShapeImageCallback(final ObCShapeMainActivity activity0, int kind) {
        this.kind = kind;
        this.activity = activity0;
    }

    @Override
    public final boolean matches(final Object result) {
        ObCShapeMainActivity obCShapeMainActivity = this.activity;
        switch (this.kind) {
            case 0: {
                final Drawable drawable = (Drawable) result;
                int i = ObCShapeMainActivity.INIT_FLAG;
                Objects.toString(drawable);
                DebugLog.log();
                ObCShapeMaskableFrameLayout obCShapeMaskableFrameLayout = obCShapeMainActivity.maskableLayout;
                // Either view may be absent; each is updated only if present.
                if (obCShapeMaskableFrameLayout != null) {
                    obCShapeMaskableFrameLayout.setMask(drawable);
                }
                ImageView imageView = obCShapeMainActivity.maskImageView;
                if (imageView != null) {
                    imageView.setImageDrawable(drawable);
                    return false;
                }
                return false;
            }
            default: {
                final Bitmap bitmap = (Bitmap) result;
                int i = ObCShapeMainActivity.INIT_FLAG;
                obCShapeMainActivity.startUpdate();
                // copy with true gives a mutable bitmap separate from the one passed in, and the
                // sticker then holds that copy.
                final Bitmap copy = bitmap.copy(bitmap.getConfig(), true);
                final Drawable drawable = new BitmapDrawable(obCShapeMainActivity.getResources(), copy);

                try {
                    final StyledDrawableItem item = new StyledDrawableItem();
                    item.opacity = 100.0f;
                    item.drawable = drawable;
                    // Bounds start at the drawable's intrinsic size, anchored at the origin.
                    item.bounds = new Rect(0, 0, drawable.getIntrinsicWidth(), item.drawable.getIntrinsicHeight());
                    String extractBaseStamp = obCShapeMainActivity.imagePath;
                    if (extractBaseStamp != null && !extractBaseStamp.startsWith("file://")) {
                        extractBaseStamp = "file://".concat(extractBaseStamp);
                    }
                    item.path = extractBaseStamp;
                    item.opacity = 100;
                    final Drawable itemDrawable = item.drawable;
                    // Opacity is on a 0 to 100 scale; multiplying by 2.55 maps it to the 0 to 255
                    // alpha range, and the cast truncates toward zero.
                    itemDrawable.setAlpha((int) (item.opacity * 2.55));
                    item.locked = false;
                    final ObCShapeStickerView stickerView = obCShapeMainActivity.stickerView;
                    if (stickerView != null) {
                        // Before its first layout, the view gets the add posted to its message
                        // queue, so it runs on a later UI pass instead of immediately.
                        if (stickerView.isLaidOut()) {
                            stickerView.addSticker(item, 1, 1);
                        } else {
                            stickerView.post(() -> stickerView.addSticker(item, 1, 1));
                        }
                    }
                    obCShapeMainActivity.finishUpdate();
                    return false;
                } catch (final Exception ex) {
                    ex.printStackTrace();
                    return false;
                }
            }
        }
    }

    @Override
    public final void onResult(final com.bumptech.glide.load.engine.GlideException loadError) {
        switch (this.kind) {
            case 0: {
                int i = ObCShapeMainActivity.INIT_FLAG;
                DebugLog.log();
                break;
            }
            default: {
                int i = ObCShapeMainActivity.INIT_FLAG;
                ObCShapeMainActivity obCShapeMainActivity = this.activity;
                obCShapeMainActivity.startUpdate();
                DebugLog.log();
                obCShapeMainActivity.finishUpdate();
                break;
            }
        }
    }
}
