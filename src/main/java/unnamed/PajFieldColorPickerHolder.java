package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Secondary row of an OptionAdapter (card_texture_plus); the adapter looks up its views.
 */
public final class PajFieldColorPickerHolder extends RecyclerView.ViewHolder {
    public ImageView colorPickerView;
    public View dividerLayout;
    public TextView getMoreButton;

    public PajFieldColorPickerHolder(View view) {
        super(view);
    }
}
