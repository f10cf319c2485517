/*
 * Holds typed references to the views of my_art_bottom_sheet: inflate creates the layout, and the
 * private constructor looks up each child view once so callers need not search for them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.infographicmaker.R;

/**
 * View binding of my_art_bottom_sheet, the editor's "my art" sheet: the close button, the host of
 * the image grid and the banner.
 */
public final class MyArtBottomSheetBinding {
    public final LinearLayout rootView;
    public final LinearLayout anchorView;
    public final TextView btnClose;
    public final FrameLayout fragHostMyArt;
    public final FrameLayout bannerAdView;

    private MyArtBottomSheetBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // anchorView is the same LinearLayout as rootView, not a separate child.
        this.anchorView = rootView;
        this.btnClose = rootView.findViewById(R.id.btnClose);
        this.fragHostMyArt = rootView.findViewById(R.id.fragHostMyArt);
        this.bannerAdView = rootView.findViewById(R.id.bannerAdView);
    }

    public static MyArtBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast needs a LinearLayout; with attachToParent true and a parent given, inflate
        // returns the parent, so that parent must then be a LinearLayout too.
        return new MyArtBottomSheetBinding((LinearLayout) inflater.inflate(R.layout.my_art_bottom_sheet, parent, attachToParent));
    }

    public View getRoot() {
        return rootView;
    }
}
