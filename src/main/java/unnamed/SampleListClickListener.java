/*
 * One listener class serves two views, chosen by kind; any kind other than 0 is treated as the
 * error-view retry.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Clicks of a template list page: 0 scrolls back to the top, 1 (error view) loads the list again.
 */
public final class SampleListClickListener implements View.OnClickListener {
    public final SampleImageListFragment fragment;
    public final int kind;

    public SampleListClickListener(SampleImageListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SampleImageListFragment fragment = this.fragment;
        switch (kind) {
            // Smooth-scrolls the grid to the first row.
            case 0:
                ((RecyclerView) fragment.binding.listAllImgByCat).smoothScrollToPosition(0);
                break;
            default:
                ((ProgressBar) ((ErrorViewBinding) fragment.binding.includeError).progressView).setVisibility(View.VISIBLE);
                fragment.refresh();
                break;
        }
    }
}
