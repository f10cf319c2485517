package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

public final class NoneViewHolder extends RecyclerView.ViewHolder {

    /**
     * Not set by the constructor; stays null until a caller assigns it.
     */
    public TextView textView;
    public TextView nameView;
    public ImageView borderView;
    public CardView cardView;

    public NoneViewHolder(View itemView) {
        super(itemView);
    }
}
