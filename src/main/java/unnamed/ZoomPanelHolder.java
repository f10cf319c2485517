package unnamed;

import android.widget.ProgressBar;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * The primary zoom panel, a zoomable full-size view of an image: the image view and the progress
 * bar shown until the bitmap arrives (ResultDispatcher sets the image and hides the bar).
 */
public abstract class ZoomPanelHolder extends BaseFragment {
    public SubsamplingScaleImageView imgScale;
    public ProgressBar progressBar;
}
