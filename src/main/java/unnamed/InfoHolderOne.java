package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

/**
 * A how-to row of the background remover with two pictures (MultiTypeAdapter mode 3).
 */
public final class InfoHolderOne extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final TextView headingText;
    public final TextView descriptionText;
    public final ImageView imageOne;
    public final ImageView imageTwo;

    public InfoHolderOne(MultiTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.headingText = view.findViewById(R.id.tvHeading);
        this.descriptionText = view.findViewById(R.id.tvDescription);
        this.imageOne = view.findViewById(R.id.imageOne);
        this.imageTwo = view.findViewById(R.id.imageTwo);
    }

    /** Loads a picture through the adapter's image loader, unresized. */
    public void loadImage(ImageView imageView, String path) {
        ((AppStateManager) adapter.options).loadImageNoResize(imageView, path, null);
    }
}
