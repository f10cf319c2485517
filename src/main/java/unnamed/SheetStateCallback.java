package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Turns the frame panel's nav arrow when its sheet comes to rest expanded or collapsed.
 */
public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final FrameStickerOptionsFragment owner;

    public SheetStateCallback(FrameStickerOptionsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onSlide(View view, float f) {
    }

    @Override
    public final void onStateChanged(View view, int newState) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED) {
            FrameStickerOptionsFragment.rotateNavArrow(owner);
        }
    }
}
