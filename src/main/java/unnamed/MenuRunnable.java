package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Runs after the text menu has been scrolled to a tool: taps that tool's row, so its panel opens
 * as if the user had picked it. A row not laid out is left alone.
 */
public final class MenuRunnable implements Runnable {
    public final MenuFragment menuFragment;
    public final int position;
    public final int kind;

    public MenuRunnable(MenuFragment menuFragment, int position, int kind) {
        this.menuFragment = menuFragment;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void run() {
        RecyclerView optionsList = menuFragment.optionsList;
        if (optionsList == null) {
            return;
        }
        RecyclerView.ViewHolder holder = optionsList.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.performClick();
        }
    }
}
