/*
 * Holder whose nested RecyclerView field is left null by the constructor for callers to assign.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewHolder2 extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;

    public RecyclerViewHolder2(View view) {
        super(view);
    }
}
