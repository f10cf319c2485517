/*
 * Inflates the share screen and looks up each of its views by id in the constructor, keeping them
 * in final fields. inflate passes no parent, and getRoot returns the same RelativeLayout the
 * fields were found in.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.infographicmaker.R;
import com.ui.view.MyCardView;

/**
 * View binding of activity_share_img, the share screen.
 */
public final class ShareBinding {
    public final RelativeLayout rootView;
    public final TextView btnBack;
    public final TextView btnHome;
    public final TextView btnRate;
    public final TextView btnShare;
    public final TextView btnPrint;
    public final TextView btnFb;
    public final TextView btnTwitter;
    public final TextView btnPinterest;
    public final ImageView templateView;
    public final ProgressBar progressBar;
    public final MyCardView layoutFHostFront;
    public final LinearLayout layFb;
    public final LinearLayout layPrint;
    public final LinearLayout layPinterest;
    public final LinearLayout layTwitter;
    public final LinearLayout layRemoveWaterMark;
    public final TextView imgpdf;
    public final TextView fileInfo;
    public final FrameLayout bannerAdView;
    public final FrameLayout anchorView;

    /**
     * Takes an already inflated root and searches its tree for each id. An id missing from the
     * layout leaves that field null, and a view of another type throws ClassCastException here.
     */
    public ShareBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        btnBack = rootView.findViewById(R.id.btnBack);
        btnHome = rootView.findViewById(R.id.btnHome);
        btnRate = rootView.findViewById(R.id.btnRate);
        btnShare = rootView.findViewById(R.id.btnShare);
        btnPrint = rootView.findViewById(R.id.btnPrint);
        btnFb = rootView.findViewById(R.id.btnFb);
        btnTwitter = rootView.findViewById(R.id.btnTwitter);
        btnPinterest = rootView.findViewById(R.id.btnPinterest);
        templateView = rootView.findViewById(R.id.templateView);
        progressBar = rootView.findViewById(R.id.progressBar);
        layoutFHostFront = rootView.findViewById(R.id.layoutFHostFront);
        layFb = rootView.findViewById(R.id.layFb);
        layPrint = rootView.findViewById(R.id.layPrint);
        layPinterest = rootView.findViewById(R.id.layPinterest);
        layTwitter = rootView.findViewById(R.id.layTwitter);
        layRemoveWaterMark = rootView.findViewById(R.id.layRemoveWaterMark);
        imgpdf = rootView.findViewById(R.id.imgpdf);
        fileInfo = rootView.findViewById(R.id.fileInfo);
        bannerAdView = rootView.findViewById(R.id.bannerAdView);
        anchorView = rootView.findViewById(R.id.anchorView);
    }

    public static ShareBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater builds no layout params for the root, so its XML
        // layout_width and layout_height are dropped until it is attached. The cast fails if the
        // layout's root is not a RelativeLayout.
        return new ShareBinding((RelativeLayout) inflater.inflate(R.layout.activity_share_img, null, false));
    }

    /**
     * Returns the stored root, the same object the constructor searched.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}
