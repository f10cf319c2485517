/*
 * Click listener for the variant 2 color-picker cell. Mode 0 and every other mode alike cast the
 * adapter's listener to EditorHolder and its target to EditorPanel, then call openColorPicker. The
 * adapter's listener is read at click time, so one reassigned after binding is the one used.
 */
package unnamed;

import android.view.View;

public final class OptionClickListener implements View.OnClickListener {
    public final OptionAdapter adapter;
    public final int mode;

    public OptionClickListener(OptionAdapter optionAdapter, int i, int i2) {
        this.mode = i2;
        this.adapter = optionAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((EditorPanel) ((EditorHolder) this.adapter.listener).target).openColorPicker();
                return;
            default:
                ((EditorPanel) ((EditorHolder) this.adapter.listener).target).openColorPicker();
                return;
        }
    }
}
