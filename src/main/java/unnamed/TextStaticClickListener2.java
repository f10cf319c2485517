package unnamed;

import android.view.View;

/**
 * The two option cards of the text colours (0 canvas picker, 1 colour picker); each sends its mode to the adapter's callback.
 */
public final class TextStaticClickListener2 implements View.OnClickListener {

    public final ColorPickerAdapter adapter;
    public final int action;

    public TextStaticClickListener2(ColorPickerAdapter adapter, int action) {
        this.adapter = adapter;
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
