package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Secondary row of an OptionAdapter (card_texture_plus); the adapter looks up its views.
 */
public final class DividerHolder extends RecyclerView.ViewHolder {
    public View dividerLayout;

    public DividerHolder(View view) {
        super(view);
    }
}
