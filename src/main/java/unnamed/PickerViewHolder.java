package unnamed;

import android.view.View;

/**
 * Holds only the view it is given and adds no fields or behaviour.
 */
public final class PickerViewHolder extends androidx.recyclerview.widget.p {
    public PickerViewHolder(View view) {
        super(view);
    }
}
