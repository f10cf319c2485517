/*
 * Applies the canvas size typed into the editor's width and height fields once the soft keyboard
 * closes. On each layout pass it measures how much of the root view lies below the visible frame,
 * and while that exceeds 15% of the root height it waits. Otherwise it validates the focused
 * field, resizes the current StickerEditor page and clears focus.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.infographicmaker.R;

public final class KeyboardHiddenListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final EditorFragment fragment;
    public final View rootView;

    public KeyboardHiddenListener(final EditorFragment fragment, final View rootView) {
        this.fragment = fragment;
        this.rootView = rootView;
    }

    @Override
    public final void onGlobalLayout() {
        final EditorFragment fragment = this.fragment;
        final Rect rect = new Rect();
        final View rootView = this.rootView;
        rootView.getWindowVisibleDisplayFrame(rect);
        final int height = rootView.getRootView().getHeight();
        // keyboard still covers more than 15% of the screen
        if (height - rect.bottom > height * 0.15) {
            return;
        }
        // skipLayoutPass swallows exactly one closed-keyboard pass and is reset here.
        if (fragment.skipLayoutPass) {
            fragment.skipLayoutPass = false;
            return;
        }
        if (fragment.dymcToolbarLayout == null) {
            return;
        }
        // 0 is View.VISIBLE; the size toolbar must be showing.
        if (fragment.dymcToolbarLayout.getVisibility() != 0) {
            return;
        }
        if (fragment.widthInput == null || fragment.heightInput == null) {
            return;
        }
        if (fragment.widthInput.hasFocus()) {
            final String string = fragment.widthInput.getText().toString().trim();
            if (EditorFragment.isInvalidDimension(string)) {
                fragment.showMessageDialog(fragment.getString(R.string.invalid_width), fragment.getString(R.string.invalid_dimension));
                // An invalid width is replaced by fragment.fontName, and the pass ends without
                // resizing or clearing focus.
                fragment.widthInput.setText(fragment.fontName);
                return;
            }
        } else if (fragment.heightInput.hasFocus()) {
            final String string2 = fragment.heightInput.getText().toString().trim();
            if (EditorFragment.isInvalidDimension(string2)) {
                fragment.showMessageDialog(fragment.getString(R.string.invalid_height), fragment.getString(R.string.invalid_dimension));
                fragment.heightInput.setText(fragment.sourceText);
                return;
            }
        }
        final int parseDimension = EditorFragment.parseDimension(fragment.widthInput);
        final int parseDimension2 = EditorFragment.parseDimension(fragment.heightInput);
        // Both sizes must be positive and the pager ready; otherwise nothing is resized, but focus
        // is still cleared below.
        if (parseDimension > 0 && parseDimension2 > 0 && fragment.isPagerReady()) {
            ((StickerEditor) fragment.getCurrentFragment()).resizeCanvas(parseDimension, parseDimension2, false);
            // The stored sizes are parsed again from the fields after the resize.
            fragment.lastCanvasHeight = EditorFragment.parseDimension(fragment.heightInput);
            fragment.lastCanvasWidth = EditorFragment.parseDimension(fragment.widthInput);
        }
        fragment.heightInput.clearFocus();
        fragment.widthInput.clearFocus();
    }
}
