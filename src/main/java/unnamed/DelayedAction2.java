/*
 * Runnable that acts on a DropdownPopup in one of two ways chosen by mode. Mode 0 hides the list's
 * selection highlight and asks the list to lay out again. Any other mode shows the popup again,
 * but only when the list is attached, holds more items than it has child views, and has no more
 * child views than the popup's maximum visible item count.
 */
package unnamed;

import android.view.View;

public final class DelayedAction2 implements Runnable {
    public final int mode;
    public final DropdownPopup target;

    public DelayedAction2(DropdownPopup target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // The list may already be gone when this runs, so mode 0 does nothing in that
                // case.
                CheckableView checkableView2 = target.dropdownList;
                if (checkableView2 != null) {
                    checkableView2.setListSelectionHidden(true);
                    checkableView2.requestLayout();
                }
                return;
            default:
                DropdownPopup dropdownPopup = target;
                View view = dropdownPopup.dropdownList;
                // Example: 20 items, 5 child views and a maximum of 8 visible items pass every
                // check and the popup is shown again; 5 items with 5 child views do not.
                if (view != null && view.isAttachedToWindow() && dropdownPopup.dropdownList.getCount() > dropdownPopup.dropdownList.getChildCount() && dropdownPopup.dropdownList.getChildCount() <= dropdownPopup.maxVisibleItems) {
                    // Mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED, set before show() so that the
                    // popup shown again uses it.
                    dropdownPopup.popupWindow.setInputMethodMode(2);
                    dropdownPopup.show();
                    return;
                }
                return;
        }
    }
}
