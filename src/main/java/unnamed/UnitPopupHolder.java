package unnamed;

import android.view.View;
import android.widget.Spinner;

/**
 * Clicks in the size sheet's custom-size dialog. Kind 3 (the unit label): opens the unit popup
 * (TaskRunner builds it). Kind 0 (the paper-size row): opens the paper-size list.
 */
public final class UnitPopupHolder implements View.OnClickListener {
    public final SelectSizeBottomSheet sheet;
    public final int kind;

    public UnitPopupHolder(SelectSizeBottomSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 3) {
            new TaskRunner(this, 27).run();
        } else {
            ((Spinner) sheet.sizeInputBinding.spinnerPaperSize).performClick();
        }
    }
}
