/*
 * Click listener for ColorPickerAdapter options that turns a fixed action code into a mode change
 * on the adapter's callback, cast to EditorListener2. Action 0 requests mode 2, action 1 requests
 * mode 3, and every other code requests mode 1. When the callback is null, nothing happens.
 */
package unnamed;

import android.view.View;

public final class OptionClickListener2 implements View.OnClickListener {

    public final int action;
    public final ColorPickerAdapter adapter;

    public OptionClickListener2(ColorPickerAdapter colorPickerAdapter, int i) {

        this.action = i;
        this.adapter = colorPickerAdapter;
    }

    @Override
    public final void onClick(View view) {
        ColorPickerAdapter colorPickerAdapter = this.adapter;
        // The cast throws ClassCastException if the callback is set but is not an EditorListener2.
        switch (this.action) {
            case 0:
                if (colorPickerAdapter.callback != null) {
                    EditorListener2 colorHelperListener = (EditorListener2) colorPickerAdapter.callback;
                    if (colorHelperListener != null) {
                        colorHelperListener.onModeChanged(2);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (colorPickerAdapter.callback != null) {
                    EditorListener2 colorHelperListener2 = (EditorListener2) colorPickerAdapter.callback;
                    if (colorHelperListener2 != null) {
                        colorHelperListener2.onModeChanged(3);
                        // Only action 1 also sets selectedPosition to -2 and refreshes every row,
                        // after the mode change has been reported.
                        colorPickerAdapter.selectedPosition = -2;
                        colorPickerAdapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            default:
                if (colorPickerAdapter.callback != null) {
                    EditorListener2 colorHelperListener3 = (EditorListener2) colorPickerAdapter.callback;
                    if (colorHelperListener3 != null) {
                        colorHelperListener3.onModeChanged(1);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
