package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

/**
 * Image row of an OptionAdapter: the image, and the check icon and overlay shown while the row is
 * the selected one.
 */
public final class TextureHolder extends RecyclerView.ViewHolder {
    // Texture row selected in the editor's texture lists; the editor clears it (-1) when it leaves
    // edit mode.
    public static int selectedPosition = -1;
    public final OptionAdapter adapter;
    public final ImageView imageView;
    public final View selectedIcon;
    public final View selectedOverlay;
    public String imageUrl;

    public TextureHolder(OptionAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.imageView = (ImageView) view.findViewById(R.id.imgOption);
        this.selectedIcon = view.findViewById(R.id.imgOptionSelected);
        this.selectedOverlay = view.findViewById(R.id.layOptionSelected);
    }
}
