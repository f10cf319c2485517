package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of a text field in the field editor: caption, input, character counter and the error icon
 * shown when the text is over its limit. The adapter assigns the views after inflating.
 */
public final class TextFieldViewHolder extends RecyclerView.ViewHolder {
    public TextView caption;
    public EditText input;
    public TextView counter;
    public ImageView errorIcon;

    public TextFieldViewHolder(View itemView) {
        super(itemView);
    }
}
