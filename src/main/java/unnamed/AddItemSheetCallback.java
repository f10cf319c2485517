package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Keeps the add-item sheet's bottom bar at the peek line while the sheet is dragged up: the top
 * margin grows from sheetTop at the peek to sheetHeight - sheetWidth when fully open.
 */
public final class AddItemSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final AddItemBottomSheet sheet;

    public AddItemSheetCallback(AddItemBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
        ViewGroup.MarginLayoutParams params = this.sheet.presenter;
        View container = this.sheet.bottomLayout;
        if (params != null && container != null) {
            if (slideOffset > 0.0F) {
                params.topMargin = (int) ((float) (sheet.sheetHeight - sheet.sheetWidth - sheet.sheetTop) * slideOffset + (float) sheet.sheetTop);
            } else {
                params.topMargin = sheet.sheetTop;
            }
            container.setLayoutParams(params);
        }
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
    }
}
