/*
 * Keeps the host's bottom sheet open: as soon as the user starts dragging it, the sheet is put
 * straight back into the expanded state, so a drag can never collapse or hide it. Slide progress
 * is ignored.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetExpandCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BgRemoverState host;

    public BottomSheetExpandCallback(BgRemoverState appState) {
        this.host = appState;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            host.bottomSheet.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        // No-op
    }
}
