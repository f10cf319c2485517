/*
 * Holds the views of the full-screen preview layout. inflate builds the root from
 * activity_full_screen, and the constructor looks up each child view by id once, so callers use
 * the fields instead of repeated lookups. getRoot returns the inflated root to set as the screen's
 * content.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.infographicmaker.R;
import com.ui.zoomview.PreviewZoomLayout;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * View binding of activity_full_screen, the full-screen page preview.
 */
public final class FullScreenBinding {
    public final RelativeLayout rootView;
    public final TextView btnBack;
    public final PreviewZoomLayout zoomLayout;
    public final ViewPager2 viewPager;
    public final ImageView btnZoomIn;
    public final ShapeableImageView btnZoomOut;
    public final ScrollingPagerIndicator pagerIndicator;

    /**
     * findViewById leaves a field null when the layout has no view with that id.
     */
    public FullScreenBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        btnBack = rootView.findViewById(R.id.btnBack);
        zoomLayout = rootView.findViewById(R.id.zoomLayout);
        viewPager = rootView.findViewById(R.id.viewPager);
        btnZoomIn = rootView.findViewById(R.id.btnCanvasZoomIn);
        btnZoomOut = rootView.findViewById(R.id.btnCanvasZoomOut);
        pagerIndicator = rootView.findViewById(R.id.pagerIndicator);
    }

    public static FullScreenBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and attachToRoot false, so the caller attaches the
        // root itself. The cast fails unless the layout's root is a RelativeLayout.
        return new FullScreenBinding((RelativeLayout) inflater.inflate(R.layout.activity_full_screen, null, false));
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
