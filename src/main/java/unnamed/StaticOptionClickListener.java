package unnamed;

import android.view.View;

/**
 * The two option cards of the drawing background colours (0 canvas picker, 1 colour picker); each sends its mode to the adapter's callback.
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
        EditorListener2 listener = (EditorListener2) adapter.callback;
        if (listener == null) {
            return;
        }
        // 0 opens the canvas colour picker (mode 2), 1 the full colour picker (mode 1).
        listener.onModeChanged(action == 0 ? 2 : 1);
    }
}
