/*
 * Rotates the host's arrow from the sheet's state callbacks only, and the drag offset in onSlide
 * is ignored. States other than expanded and collapsed, such as dragging or settling, keep the
 * rotation as it was.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Turns the drawing tools sheet's arrow with the sheet: up when expanded, down when collapsed.
 */
public final class BottomSheetListener extends BottomSheetBehavior.BottomSheetCallback {
    public final DrawingFragment fragment;

    public BottomSheetListener(DrawingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        // Without an arrow view the state change is ignored.
        if (fragment.downArrow == null) {
            return;
        }
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            fragment.downArrow.setRotation(0.0F);
        } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            fragment.downArrow.setRotation(180.0F);
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
