/*
 * Handles clicks on a RecyclerView row. Action 0 selects the row and passes the list to the
 * editor; any other action opens a delete confirmation dialog. Both paths reach a FieldEditor
 * stored as the target of the CallbackDispatcher4 held in the adapter's context field. When that
 * context is null, the click does nothing.
 */
package unnamed;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

import java.util.ArrayList;

public final class ItemActionListener implements View.OnClickListener {
    public final int action;
    public final MultiTypeAdapter holderRef;
    public final ArrayList items;
    public final RecyclerViewHolder viewHolder;

    public ItemActionListener(MultiTypeAdapter adapter, RecyclerViewHolder viewHolder, ArrayList list, int id) {
        this.action = id;
        this.holderRef = adapter;
        this.viewHolder = viewHolder;
        this.items = list;
    }

    @Override
    public final void onClick(View view) {
        ArrayList items = this.items;
        RecyclerView.ViewHolder viewHolder = this.viewHolder;
        MultiTypeAdapter holder = this.holderRef;
        switch (action) {
            case 0:
                CallbackDispatcher4 dispatcher = (CallbackDispatcher4) holder.context;
                // -1 is RecyclerView.NO_POSITION, which means the holder is not currently bound to
                // an adapter position, so the click is ignored.
                if (dispatcher != null && viewHolder.getBindingAdapterPosition() != -1) {
                    CallbackDispatcher4 dispatcher2 = (CallbackDispatcher4) holder.context;
                    int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                    dispatcher2.getClass();
                    items.size();
                    FieldEditor editor = (FieldEditor) dispatcher2.target;
                    // The position is set and changed is cleared before applyItems runs, so the
                    // editor applies the list against the clicked row.
                    editor.position = bindingAdapterPosition;
                    editor.changed = false;
                    editor.applyItems(items);
                    return;
                }
                return;
            default:
                CallbackDispatcher4 dispatcher3 = (CallbackDispatcher4) holder.context;
                if (dispatcher3 != null) {
                    viewHolder.getBindingAdapterPosition();
                    FieldEditor editor2 = (FieldEditor) dispatcher3.target;
                    items.size();
                    try {
                        // pending blocks repeated clicks. It is set here, and the editor's
                        // runnable is posted to run 500 ms later; while pending stays true,
                        // further clicks return at once.
                        if (!editor2.pending) {
                            editor2.pending = true;
                            Handler handler = editor2.handler;
                            if (handler != null) {
                                SwitchRunnable runnable = editor2.runnable;
                                if (runnable != null) {
                                    handler.postDelayed(runnable, 500L);
                                }
                            }
                            AlertDialogFragment confirmDialogFragment2 = AlertDialogFragment.newDialogWithButtons(editor2.getString(R.string.del_item_title), editor2.getString(R.string.del_item_dialog), editor2.getString(R.string.delete), editor2.getString(R.string.cancel));
                            // The dialog's listener is a TaggedPair with tag 20 that carries the
                            // dispatcher and the same list to whatever handles the dialog's
                            // buttons.
                            confirmDialogFragment2.listener = new TaggedPair(20, dispatcher3, items);
                            // The dialog is created and shown only when AppUtils reports the
                            // editor's activity as alive. Otherwise the click ends with pending
                            // still set.
                            if (AppUtils.isActivityAlive(editor2.activity)) {
                                Dialog dialog = confirmDialogFragment2.onCreateDialog(editor2.activity);
                                if (dialog != null) {
                                    dialog.show();
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }
}
