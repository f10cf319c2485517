/*
 * RecyclerView row holder exposing cover, badge, check and remove images, a title and a progress
 * bar as public fields; the constructor does not look them up, so they stay null until other code
 * assigns them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView badgeImage;
    public ImageView checkImage;
    public ProgressBar progressBar;
    public ImageView coverImage;
    public ImageView removeImage;
    public TextView titleText;

    public ImageItemViewHolder(View view) {
        super(view);
    }
}
