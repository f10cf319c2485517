package unnamed;

import android.view.ViewTreeObserver;

/**
 * Global layout listener of the size sheet's card parent (kind 4): sizes the square menu view once
 * the parent has its size.
 */
public final class SquareLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SelectSizeBottomSheet sheet;
    public final int kind;

    public SquareLayoutListener(SelectSizeBottomSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final void onGlobalLayout() {
        sheet.updateSquareLayout();
    }
}
