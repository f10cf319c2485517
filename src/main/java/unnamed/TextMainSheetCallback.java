package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Points the text panel's nav arrow when its sheet comes to rest: up (0°) expanded, down (180°)
 * collapsed, however the sheet got there (nav button, tab tap or drag).
 */
public final class TextMainSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final TextMainFragment owner;

    public TextMainSheetCallback(TextMainFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onSlide(View view, float f) {
    }

    @Override
    public final void onStateChanged(View view, int newState) {
        if (owner.btnNav == null) return;
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            owner.btnNav.animate().rotation(0f).setDuration(300).start();
        } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            owner.btnNav.animate().rotation(180f).setDuration(300).start();
        }
    }
}
