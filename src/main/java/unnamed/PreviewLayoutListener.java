/*
 * One-shot global layout listener of SelectSizeBottomSheet: on the first layout pass after it is
 * registered on the view's tree observer, it puts the sheet's dialog in the fully expanded state.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * First layout of the size sheet's view: opens the sheet fully expanded, then stops listening.
 */
public final class PreviewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SelectSizeBottomSheet sheet;
    public final View view;

    public PreviewLayoutListener(SelectSizeBottomSheet sheet, View view) {
        this.sheet = sheet;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        // Removed first, so the expansion runs only once even though layout passes repeat, and
        // later drags by the user are not undone.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (sheet.getDialog() instanceof BottomSheetDialog) {
            // The Material design_bottom_sheet id marks the sheet's container in the dialog; if it
            // is not found, nothing changes.
            FrameLayout bottomSheet = sheet.getDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }
}
