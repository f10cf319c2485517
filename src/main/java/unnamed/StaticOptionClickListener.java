package unnamed;

import android.view.View;

/**
 * The two option cards of the drawing brush colours (0 canvas picker, 1 colour picker); each sends its mode to the drawing screen.
 */
public final class StaticOptionClickListener implements View.OnClickListener {

    public final ColorPickerAdapter adapter;
    public final ColorPickerViewHolder holder;
    public final int action;

    public StaticOptionClickListener(ColorPickerAdapter adapter, ColorPickerViewHolder holder, int action) {
        this.adapter = adapter;
        this.holder = holder;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        CallbackDispatcher4 dispatcher = (CallbackDispatcher4) adapter.callback;
        DrawingFragment listener = dispatcher == null ? null : (DrawingFragment) ((BrushColorFragment) dispatcher.target).listener;
        if (listener == null) {
            return;
        }
        // 0 picks a colour from the drawing (mode 2), 1 opens the colour picker dialog (mode 1).
        listener.handleMenuAction(action == 0 ? 2 : 1);
    }
}
