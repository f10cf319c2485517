package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Page transformer of the card page pagers: pages are kept 16 dp apart while they slide.
 */
public final class PreviewPageTransformer implements ViewPager2.PageTransformer {
    public final float marginPx;

    public PreviewPageTransformer(Activity activity) {
        this.marginPx = 16f * activity.getResources().getDisplayMetrics().density;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setTranslationX(marginPx * position);
    }
}
