package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.infographicmaker.R;

/**
 * A unit in the size sheet's unit popup (0 cm, 1 in, 2 mm, 3 px): closes the popup, selects the
 * unit, converts the entered size into it and shows its label and note.
 */
public final class UnitOptionClickListener implements View.OnClickListener {
    public final TaskRunner runner;
    public final PopupWindow popupWindow;
    public final int index;

    public UnitOptionClickListener(TaskRunner runner, PopupWindow popupWindow, int index) {
        this.runner = runner;
        this.popupWindow = popupWindow;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        popupWindow.dismiss();
        SelectSizeBottomSheet sheet = ((UnitPopupHolder) runner.target).sheet;
        int unitId;
        switch (index) {
            case 0:
                unitId = R.id.txt_centimeters;
                break;
            case 1:
                unitId = R.id.txt_inches;
                break;
            case 2:
                unitId = R.id.txt_millimeters;
                break;
            default:
                unitId = R.id.txt_pixel;
                break;
        }
        SelectSizeBottomSheet.selectUnit(sheet, unitId);
        SelectSizeBottomSheet.convertInputToUnit(sheet);
        sheet.updateUnitNote();
    }
}
