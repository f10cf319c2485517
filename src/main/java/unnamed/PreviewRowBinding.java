package unnamed;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Binding of a full-size preview row: the picture (frontCard) and its loading spinner, which the
 * load listener calls progressView.
 */
public final class PreviewRowBinding {
    public final LinearLayout root;
    public final int kind;
    public final View frontCard;
    public final View progressBar;
    public final View progressView;

    public PreviewRowBinding(LinearLayout root, int kind, View frontCard, View progressBar) {
        this.root = root;
        this.kind = kind;
        this.frontCard = frontCard;
        this.progressBar = progressBar;
        this.progressView = progressBar;
    }
}
