package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One font of a font list: its row and its name. The adapter sets the fields after inflating.
 */
public final class FontHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;
    public TextView text;

    public FontHolder(View view) {
        super(view);
    }
}
