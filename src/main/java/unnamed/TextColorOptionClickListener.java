package unnamed;

import android.view.View;
import androidx.core.graphics.ColorUtils;

/**
 * The two option cards of the text colours (0 canvas picker, 1 colour picker); 0 sends its mode to the
 * adapter's callback, 1 opens the colour picker dialog.
 */
public final class TextColorOptionClickListener implements View.OnClickListener {

    public final ColorPickerAdapter adapter;
    public final int action;

    public TextColorOptionClickListener(ColorPickerAdapter adapter, int action) {
        this.adapter = adapter;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        EditorListener2 listener = (EditorListener2) adapter.callback;
        if (listener == null) {
            return;
        }
        // 0 opens the canvas colour picker (mode 2), 1 the colour picker dialog: its colour, with the
        // opacity picked, goes where a colour of the list goes.
        if (action == 0) {
            listener.onModeChanged(2);
            return;
        }
        ColorPickerDialog dialog = ColorPickerDialog.create(((BaseFragment) ((ClickHandler4) adapter.context).target).activity, ColorPickerDialog.THEME_RES);
        dialog.listener = (color, opacity) -> listener.onLayerUpdated(ColorUtils.setAlphaComponent(color, opacity), null, "", 1);
        dialog.show();
    }
}
