package unnamed;

import android.view.View;
import androidx.core.graphics.ColorUtils;

/**
 * The option cards of the text background colours (0 canvas picker, 1 None, 2 colour picker); 0 and 1 send their mode to the
 * adapter's callback, 2 opens the colour picker dialog.
 */
public final class TextStaticClickListener implements View.OnClickListener {

    public final ColorPickerAdapter adapter;
    public final int action;

    public TextStaticClickListener(ColorPickerAdapter adapter, int action) {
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
                // The colour picker dialog: its colour, with the opacity picked, goes where a colour of the list goes.
                ColorPickerDialog dialog = ColorPickerDialog.create(((BaseFragment) ((ClickHandler4) adapter.context).target).activity, ColorPickerDialog.THEME_RES);
                dialog.listener = (color, opacity) -> listener.onItemAdded(ColorUtils.setAlphaComponent(color, opacity), null, "", 1);
                dialog.show();
        }
    }
}
