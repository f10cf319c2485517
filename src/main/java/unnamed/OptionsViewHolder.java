package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The options row of the background strip: colour picker, None card and get-more button. The adapter sets the fields after inflating.
 */
public final class OptionsViewHolder extends RecyclerView.ViewHolder {
    public View btnGetMore;
    public View colorPickerView;
    public View divider;
    public RelativeLayout cardNone;
    public ImageView imgSelection;

    public OptionsViewHolder(View view) {
        super(view);
    }
}
