/*
 * Reacts when the user starts dragging the popup's list. For scroll state 1 (touch scroll), if the
 * popup window's input method mode is not 2 and it has a content view, any pending scrollTask is
 * removed from the handler and run immediately, so the task runs once now instead of waiting.
 */
package unnamed;

import android.widget.AbsListView;

public final class PopupScrollListener implements AbsListView.OnScrollListener {
    public final DropdownPopup popupWindow;

    public PopupScrollListener(final DropdownPopup popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onScroll(final AbsListView absListView, final int n, final int n2, final int n3) {
    }

    @Override
    public final void onScrollStateChanged(final AbsListView absListView, final int n) {
        if (n == 1 && this.popupWindow.window.getInputMethodMode() != 2 && this.popupWindow.window.getContentView() != null) {
            this.popupWindow.handler.removeCallbacks(this.popupWindow.scrollTask);
            this.popupWindow.scrollTask.run();
        }
    }
}
