package unnamed;

import android.graphics.drawable.Drawable;

import com.ui.activity.ShareImgActivity;

import java.util.Objects;

/**
 * {@code DrawableLoadListener} theo dõi kết quả tải ảnh cho {@code ShareImgActivity}.
 * Dù ảnh tải thành công hay thất bại, bộ nghe đều gọi làm mới và đặt cờ {@code loading}.
 */
public final class DrawableLoadListener implements MatchCallback {
    public final int kind;
    public final ShareImgActivity activity;

    public DrawableLoadListener(ShareImgActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean matches(Object object) {
        ShareImgActivity activity = this.activity;
        switch (kind) {
            default:
                // A non-Drawable object fails this cast. A null object passes the cast but fails
                // at the size read below. Kind 0 never dereferences the object.
                Drawable drawable = (Drawable) object;
                String tag = ShareImgActivity.TAG;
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
    public final void onResult(LoadError t) {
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
    }
}
