package unnamed;

import android.view.View;

/**
 * The three option cards of the colour list's first row (0 colour picker, 1 canvas picker, 2 None); each sends its mode to the adapter's callback.
 */
public final class ColorStaticClickListener implements View.OnClickListener {

    public final ColorPickerAdapter adapter;
    public final int action;

    public ColorStaticClickListener(ColorPickerAdapter adapter, int action) {
        this.adapter = adapter;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        EditorListener2 listener = (EditorListener2) adapter.callback;
        if (listener == null) {
            return;
        }
        switch (action) {
            case 1:
                listener.onModeChanged(2);
                return;
            case 2:
                // The None card clears the swatch selection.
                listener.onModeChanged(3);
                adapter.selectedPosition = -2;
                adapter.notifyDataSetChanged();
                return;
            default:
                listener.onModeChanged(1);
        }
    }
}
