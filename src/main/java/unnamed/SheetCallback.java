package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Keeps the editor settings sheet's content at the peek line while the sheet is dragged up: the
 * top margin grows from WIDTH_DP at the peek to MARGIN_DP - HEIGHT_DP when fully open.
 */
public final class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetInfoFragment sheet;

    public SheetCallback(BottomSheetInfoFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
        ViewGroup.MarginLayoutParams params = this.sheet.params;
        if (params != null && this.sheet.binding != null) {
            if (slideOffset > 0.0F) {
                params.topMargin = (int) ((float) (BottomSheetInfoFragment.MARGIN_DP - BottomSheetInfoFragment.HEIGHT_DP - BottomSheetInfoFragment.WIDTH_DP) * slideOffset + (float) BottomSheetInfoFragment.WIDTH_DP);
            } else {
                params.topMargin = BottomSheetInfoFragment.WIDTH_DP;
            }
            this.sheet.binding.root.setLayoutParams(params);
        }
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
    }
}
