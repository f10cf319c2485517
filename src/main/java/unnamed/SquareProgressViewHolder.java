package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.ui.obgallarylib.widget.SquareRelativeLayout;

/**
 * SquareProgressViewHolder class used to show loading view
 */
public final class SquareProgressViewHolder extends RecyclerView.ViewHolder {
    public SquareRelativeLayout squareLayout;
    public ProgressBar progressBar;

    /**
     * Constructor of SquareProgressViewHolder to initialize
     *
     * @param squareProgressView Square layout view instance
     */
    public SquareProgressViewHolder(View squareProgressView) {
        // Only the root view is passed up; squareLayout and progressBar start null.
        super(squareProgressView);
    }
}
