package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

/**
 * One background image of the background strip: the image, its path, and the selection overlay
 * with its check icon.
 */
public final class StaticImageViewHolder extends RecyclerView.ViewHolder {
    public final BackgroundAdapter adapter;
    public final ImageView imageView;
    public final ImageView selectedIcon;
    public final RelativeLayout container;
    public String imagePath;

    public StaticImageViewHolder(BackgroundAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.imageView = view.findViewById(R.id.imgBackground);
        this.selectedIcon = view.findViewById(R.id.imgSelection);
        this.container = view.findViewById(R.id.layColor);
    }
}
