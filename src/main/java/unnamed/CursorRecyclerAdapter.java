/*
 * Backs a RecyclerView with a Cursor. The row count comes from the cursor, each bind moves the
 * cursor to its row and passes it to the subclass, and swapCursor redraws every row.
 */
package unnamed;

import android.database.Cursor;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter over a Cursor; swapCursor hands it the loader's newest cursor.
 */
public abstract class CursorRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public Cursor cursor;

    public abstract void onBindViewHolder(VH holder, Cursor cursor);

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        // A null cursor or a row the cursor cannot reach leaves the holder unbound.
        if (cursor != null && cursor.moveToPosition(position)) {
            onBindViewHolder(holder, cursor);
        }
    }

    @Override
    public int getItemCount() {
        // A closed cursor counts as zero rows, so no bind reads from it.
        return cursor == null || cursor.isClosed() ? 0 : cursor.getCount();
    }

    public void swapCursor(Cursor newCursor) {
        if (newCursor == cursor) {
            return;
        }
        cursor = newCursor;
        notifyDataSetChanged();
    }
}
