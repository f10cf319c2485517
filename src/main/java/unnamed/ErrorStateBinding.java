/*
 * Binds the error-state layout by looking up its progress bar, its label and its sublabel in that
 * order. All three must exist for bind to succeed, but only the progress bar is kept on the
 * binding. Any missing view ends in a NullPointerException that names it.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.material.textview.MaterialTextView;
import com.infographicmaker.R;

public final class ErrorStateBinding {

    public final ProgressBar progressBar;

    public ErrorStateBinding(ProgressBar progressBar) {
        this.progressBar = progressBar;

    }

    public static ErrorStateBinding bind(View rootView) {
        // id always holds the view currently being looked up, so a failure reports the first one
        // missing. For example, with the progress bar present but labelError absent, the message
        // names labelError.
        int id = R.id.errorProgressBar;
        View child = ViewBindings.findChildViewById(rootView, R.id.errorProgressBar);
        if (child != null) {
            ProgressBar progressBar = (ProgressBar)child;
                id = R.id.labelError;
                child = ViewBindings.findChildViewById(rootView, R.id.labelError);
                if (child != null) {
                    MaterialTextView labelError = (MaterialTextView)child;
                    id = R.id.sublabelError;
                    child = ViewBindings.findChildViewById(rootView, R.id.sublabelError);
                    if (child != null) {
                        MaterialTextView sublabelError = (MaterialTextView)child;
                        // This cast requires the root itself to be a LinearLayout; any other root
                        // type throws ClassCastException.
                        LinearLayout root = (LinearLayout)rootView;
                        return new ErrorStateBinding(progressBar);
                    }
                }
        }

        // getResourceName turns the tracked numeric id into its full resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
