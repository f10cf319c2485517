/*
 * Glide request listener that, whether a drawable loads or fails, tells the owning
 * ShareImgActivity to schedule a refresh and then sets its loading flag to true. Both callbacks
 * return false, so Glide still delivers the result or the error to the target itself. The kind
 * given at construction picks a branch in each callback, though in the shown code kind 0 and every
 * other kind end with the same calls on the activity.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.ui.activity.ShareImgActivity;

import java.util.Objects;

/**
 * {@code DrawableLoadListener} theo dõi kết quả tải ảnh cho {@code ShareImgActivity}.
 * Dù ảnh tải thành công hay thất bại, bộ nghe đều gọi làm mới và đặt cờ {@code loading}.
 */
public final class DrawableLoadListener implements RequestListener<Drawable> {
    /**
     * Selects the branch in both callbacks: 0 takes the short path, and any other value takes the
     * default path.
     */
    public final int kind;
    public final ShareImgActivity activity;

    public DrawableLoadListener(ShareImgActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onResourceReady(Drawable object, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        ShareImgActivity activity = this.activity;
        switch (kind) {
            default:
                Drawable drawable = (Drawable) object;
                String tag = ShareImgActivity.TAG;
                // The refresh is scheduled before the flag is set, and the same pair of steps runs
                // on failure, so the activity gets one signal for both outcomes.
                activity.scheduleRefresh();
                activity.loading = true;

                int i = drawable.getIntrinsicHeight();
                int j = drawable.getIntrinsicWidth();

                return false;
            case 0:
                drawable = (Drawable) object;
                tag = ShareImgActivity.TAG;
                activity.scheduleRefresh();
                activity.loading = true;
                return false;
        }
    }

    @Override
    public final boolean onLoadFailed(GlideException t, Object model, Target<Drawable> target, boolean isFirstResource) {
        ShareImgActivity activity = this.activity;
        switch (kind) {
            default:
                if (t != null && t.getCauses() != null) {
                    String tag = ShareImgActivity.TAG;
                    Objects.toString(t.getCauses());
                }

                String tag = ShareImgActivity.TAG;
                activity.scheduleRefresh();
                activity.loading = true;
                break;
            case 0:
                String tag_ = ShareImgActivity.TAG;
                activity.scheduleRefresh();
                activity.loading = true;
                break;
        }
        // Returning false leaves the event unconsumed, so Glide's own failure handling for the
        // target still runs.
        return false;
    }
}
