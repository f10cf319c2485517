package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Bottom-sheet callback of the SVG sticker panel: hiding the sheet ends the editing through the
 * panel's listener.
 */
public final class StickerSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final StickerEditorFragment owner;

    public StickerSheetCallback(StickerEditorFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onSlide(View view, float f) {
    }

    @Override
    public final void onStateChanged(View view, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN && owner.listener != null) {
            owner.listener.onDone();
        }
    }
}
