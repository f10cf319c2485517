package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the template's input field list; the adapter sets its caption view.
 */
public final class InputViewHolder extends RecyclerView.ViewHolder {
    public TextView inputField;

    public InputViewHolder(View view) {
        super(view);
    }
}
