package unnamed;

import com.talrono.obdrawing.ui.view.rulerpicker.ObDrawingRulerValuePicker;
import com.talrono.obdrawing.ui.view.rulerpicker.ObDrawingVerticalRulerValuePicker;

/**
 * Moves a drawing ruler picker to a value once its layout has run: 12 the horizontal picker, 13
 * the vertical one.
 */
public final class DeferredTask implements Runnable {
    public final Object picker;
    public final int value;
    public final int kind;

    public DeferredTask(Object picker, int value, int kind) {
        this.picker = picker;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12:
                ((ObDrawingRulerValuePicker) picker).selectValue(value);
                return;
            case 13:
                ((ObDrawingVerticalRulerValuePicker) picker).selectValue(value);
                return;
        }
    }
}
