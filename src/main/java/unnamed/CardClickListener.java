/*
 * Handles a tap on one card of a ColorPaletteAdapter list. The previously selected card is painted
 * white if its holder is still bound, and the tapped card is painted blue. selectedPosition then
 * moves to this position, and the tapped item goes to onOptionsChanged of the listener held by the
 * dispatcher's ColorPaletteFragment. The owner's isBusy flag brackets the whole sequence.
 */
package unnamed;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

public final class CardClickListener implements View.OnClickListener {

    public final ColorPaletteAdapter owner;
    public final ItemBinding holder;
    public final int position;
    public final TemplateItem item;

    public CardClickListener(final ColorPaletteAdapter _owner, final ItemBinding _holder, final int _position, final TemplateItem _item) {
        owner = _owner;
        holder = _holder;
        position = _position;
        item = _item;
    }

    @Override
    public final void onClick(final View view) {
        if (!owner.isBusy) {
            owner.isBusy = true;
            // findViewHolderForAdapterPosition returns null when the old row is scrolled off
            // screen, and the instanceof check skips it, so only a visible old card is repainted.
            final RecyclerView.ViewHolder previous = owner.recyclerView.findViewHolderForAdapterPosition(owner.selectedPosition);
            if (previous instanceof BindingViewHolder) {
                ((CardView) ((BindingViewHolder) previous).binding.card).setCardBackgroundColor(this.owner.context.getResources().getColor(R.color.white, null));
            }
            ((CardView) this.holder.card).setCardBackgroundColor(this.owner.context.getResources().getColor(R.color.color_blue, null));
            this.owner.selectedPosition = this.position;
            CallbackDispatcher callbackDispatcher = owner.dispatcher;
            if (callbackDispatcher != null) {
                EditorListener2 editorListener2 = ((ColorPaletteFragment)callbackDispatcher.target).adapter;
                if (editorListener2 != null) {
                    editorListener2.onOptionsChanged(this.item);
                }
            }
            owner.isBusy = false;
        }
    }
}
