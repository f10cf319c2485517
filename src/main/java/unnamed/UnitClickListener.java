package unnamed;

import android.view.View;

import com.ui.activity.NEWBusinessCardMainActivity;

/**
 * Buttons of the size sheet. Kind 1 (back): the home screen keeps its tab and the sheet closes.
 * Kind 2 (done): the home screen creates the blank design of the chosen size (after its ad).
 */
public final class UnitClickListener implements View.OnClickListener {
    public final SelectSizeBottomSheet sheet;
    public final int kind;

    public UnitClickListener(SelectSizeBottomSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                sheet.updateMainActivity();
                sheet.dismissAllowingStateLoss();
                break;
            case 2:
                if (ActivityUtils.isContextValid(sheet.activity) && sheet.activity instanceof NEWBusinessCardMainActivity) {
                    ((NEWBusinessCardMainActivity) sheet.activity).checkProAndProceed();
                }
                break;
        }
    }
}
