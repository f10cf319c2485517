package unnamed;

import android.view.View;

/**
 * The option cards of a colour list with a None card (0 canvas picker, 1 None, 2 colour picker); each sends its mode to the adapter's callback.
 */
public final class DefaultClickListener implements View.OnClickListener {

    public final ColorPickerAdapter adapter;
    public final int action;

    public DefaultClickListener(ColorPickerAdapter adapter, int action) {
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
            case 0:
                listener.onModeChanged(2);
                return;
            case 1:
                // The None card clears the swatch selection.
                listener.onModeChanged(3);
                adapter.selectedPosition = -1;
                adapter.notifyDataSetChanged();
                return;
            default:
                listener.onModeChanged(1);
        }
    }
}
