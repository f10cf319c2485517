/*
 * Looks up the include's progress bar once and keeps it with the root view; bind throws at once
 * instead of returning a binding with a null bar.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import com.infographicmaker.R;

/**
 * Binding of an error include: its progress bar.
 */
public final class ErrorViewBinding {
    public final View rootView;
    public final ProgressBar progressView;

    public ErrorViewBinding(View rootView, ProgressBar progressView) {
        this.rootView = rootView;
        this.progressView = progressView;
    }

    public static ErrorViewBinding bind(View rootView) {
        ProgressBar progressView = rootView.findViewById(R.id.errorProgressBar);
        // A layout without errorProgressBar fails here, and the message names the missing id by
        // its resource name.
        if (progressView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.errorProgressBar)));
        }
        return new ErrorViewBinding(rootView, progressView);
    }
}
