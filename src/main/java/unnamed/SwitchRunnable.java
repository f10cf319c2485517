package unnamed;

import android.widget.EditText;

import com.talrono.obdrawing.ui.view.rulerpicker.ObDrawingRulerValuePicker;
import com.talrono.obdrawing.ui.view.rulerpicker.ObDrawingVerticalRulerValuePicker;
import com.ui.view.rulerpicker.RulerValuePicker;

import java.io.InputStream;

/**
 * Runnable whose one run() does a different job for each action code, casting target to the type
 * that code expects; the scroll actions re-post new instances of themselves.
 */
public final class SwitchRunnable implements Runnable {
    /**
     * Only 17, 18, 19, 20, 23, 25, 26 and 27 do any work; every other value, including 1, 4 and
     * 16, returns at once.
     */
    public final int action;
    /**
     * Its runtime type must match the action, or the cast in run() throws ClassCastException.
     */
    public final Object target;

    /**
     * action picks the branch in run().
     */
    public SwitchRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 1:
                return;
            case 4:
                return;
            case 16:
                return;
            case 17:
                ((SvgSmartViewFragment) this.target).loading = false;
                return;
            case 18:
                ((FieldEditor) this.target).changed = false;
                return;
            case 19:
                // The wrapper is handed to a static handler, so no fragment instance is needed
                // here.
                LocationPickerFragment.handleResult((ResultWrapper) this.target);
                return;
            case 20:
                // Lottie's closeQuietly swallows any IOException thrown by close, so this action
                // never fails on a bad stream.
                com.airbnb.lottie.utils.Utils.closeQuietly((InputStream) this.target);
                return;
            case 23:
                EditText editText = (EditText) this.target;
                editText.requestFocus();
                // Puts the caret after the last character, e.g. for text "abc" the selection index
                // is 3.
                editText.setSelection(editText.getText().length());
                return;
            case 25:
                ScrollContainer scrollContainer = (ScrollContainer) this.target;
                // Stopping is detected by comparing the position against the one saved on the
                // previous tick; if it already equals lastScrollX on the first run, the snap
                // happens at once.
                int scrollX = scrollContainer.getScrollX();
                // keep polling until scrolling has stopped, then snap to the nearest mark
                if (scrollX != scrollContainer.lastScrollX) {
                    scrollContainer.lastScrollX = scrollX;
                    scrollContainer.lastScrollX = scrollContainer.getScrollX();
                    // A fresh instance with the same action is posted every 50 ms until two reads
                    // in a row match.
                    scrollContainer.postDelayed(new SwitchRunnable(scrollContainer, 25), 50);
                    return;
                }
                RulerPickerHost rulerPickerHost = (RulerPickerHost) scrollContainer.host;
                if (rulerPickerHost != null) {
                    ObDrawingRulerValuePicker obDrawingRulerValuePicker = (ObDrawingRulerValuePicker) rulerPickerHost;
                    // The interval must be nonzero, since the modulo below would throw
                    // ArithmeticException on zero.
                    int spacing = obDrawingRulerValuePicker.rulerView.indicatorInterval;
                    int offset = obDrawingRulerValuePicker.scrollView.getScrollX() % spacing;
                    // Rounds to the nearest mark: with spacing 20, scrollX 47 gives offset 7, so
                    // it scrolls back 7 to 40; scrollX 55 gives offset 15, so it scrolls forward 5
                    // to 60; an offset of exactly 10 rounds forward.
                    if (offset < spacing / 2) {
                        obDrawingRulerValuePicker.scrollView.scrollBy(-offset, 0);
                    } else {
                        obDrawingRulerValuePicker.scrollView.scrollBy(spacing - offset, 0);
                    }
                    PickerListener pickerListener = obDrawingRulerValuePicker.listener;
                    if (pickerListener != null) {
                        ((BrushSizeFragment) pickerListener).onValueChange(obDrawingRulerValuePicker.getCurrentValue());
                        return;
                    }
                    return;
                }
                return;
            case 26:
                // Vertical twin of action 25, polling scrollY and re-posting action 26.
                VerticalScrollContainer verticalScrollContainer = (VerticalScrollContainer) this.target;
                int scrollY = verticalScrollContainer.getScrollY();
                if (scrollY != verticalScrollContainer.lastScrollY) {
                    verticalScrollContainer.lastScrollY = scrollY;
                    verticalScrollContainer.lastScrollY = verticalScrollContainer.getScrollY();
                    verticalScrollContainer.postDelayed(new SwitchRunnable(verticalScrollContainer, 26), 50);
                    return;
                }
                VerticalRulerPicker verticalRulerPicker = verticalScrollContainer.rulerPicker;
                if (verticalRulerPicker != null) {
                    ObDrawingVerticalRulerValuePicker obDrawingVerticalRulerValuePicker = (ObDrawingVerticalRulerValuePicker) verticalRulerPicker;
                    int spacing = obDrawingVerticalRulerValuePicker.rulerView.indicatorInterval;
                    // Same rounding as the horizontal case but on Y; with spacing 30 and scrollY
                    // 44, offset 14 is below 15 and the view moves up 14 to 30.
                    int offset = obDrawingVerticalRulerValuePicker.scrollView.getScrollY() % spacing;
                    if (offset < spacing / 2) {
                        obDrawingVerticalRulerValuePicker.scrollView.scrollBy(0, -offset);
                    } else {
                        obDrawingVerticalRulerValuePicker.scrollView.scrollBy(0, spacing - offset);
                    }
                    PickerListener pickerListener = obDrawingVerticalRulerValuePicker.listener;
                    if (pickerListener != null) {
                        ((BrushSizeFragment) pickerListener).onValueChange(obDrawingVerticalRulerValuePicker.getCurrentValue());
                        return;
                    }
                    return;
                }
                return;
            case 27:
                // Same stop-then-snap flow as action 25, but for the shared RulerValuePicker,
                // re-posting action 27.
                ScrollContainer rulerScrollContainer = (ScrollContainer) this.target;
                int rulerScrollX = rulerScrollContainer.getScrollX();
                if (rulerScrollX != rulerScrollContainer.lastScrollX) {
                    rulerScrollContainer.lastScrollX = rulerScrollX;
                    rulerScrollContainer.lastScrollX = rulerScrollContainer.getScrollX();
                    rulerScrollContainer.postDelayed(new SwitchRunnable(rulerScrollContainer, 27), 50);
                    return;
                }
                RulerPickerBase rulerPickerBase = (RulerPickerBase) rulerScrollContainer.host;
                if (rulerPickerBase != null) {
                    RulerValuePicker rulerValuePicker = (RulerValuePicker) rulerPickerBase;
                    int spacing = rulerValuePicker.rulerView.indicatorInterval;
                    int offset = rulerValuePicker.scrollView.getScrollX() % spacing;
                    if (offset < spacing / 2) {
                        rulerValuePicker.scrollView.scrollBy(-offset, 0);
                    } else {
                        rulerValuePicker.scrollView.scrollBy(spacing - offset, 0);
                    }
                    SelectionCallback2 selectionCallback2 = rulerValuePicker.listener;
                    if (selectionCallback2 != null) {
                        // Unlike actions 25 and 26, the listener is called through its own
                        // interface, so any SelectionCallback2 implementation works.
                        selectionCallback2.onItemSelected(rulerValuePicker.getCurrentValue());
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
