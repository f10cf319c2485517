/*
 * Holds one list row view. textView starts null, because the constructor never assigns it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class FontCardViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public TextView textView;

    public FontCardViewHolder(View view) {
        super(view);
    }
}
