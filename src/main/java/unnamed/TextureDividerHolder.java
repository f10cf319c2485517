package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Secondary row of an OptionAdapter (card_texture_plus); the adapter looks up its views.
 */
public final class TextureDividerHolder extends RecyclerView.ViewHolder {
    public View dividerLayout;

    public TextureDividerHolder(View view) {
        super(view);
    }
}
