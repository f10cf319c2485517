/*
 * Bottom sheet callback that calls onDone on a listener when the sheet becomes hidden (state 5).
 * The listener belongs to either a MenuFragment or a BottomSheetHolder, whichever one the callback
 * was built with.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetStateListener extends BottomSheetBehavior.BottomSheetCallback {
    public final MenuFragment owner;
    public final BottomSheetHolder holder;

    public SheetStateListener(MenuFragment menuFragment) {
        super();

        owner = menuFragment;
        // Exactly one of owner and holder is set, and onStateChanged uses owner whenever it is
        // non-null.
        holder = null;
    }

    public SheetStateListener(BottomSheetHolder bottomSheetHolder) {
        owner = null;
        holder = bottomSheetHolder;
    }

    @Override
    public final void onSlide(View view, float f) {
    }

    @Override
    public final void onStateChanged(View view, int newState) {
        if (newState == 5) {
            // The listener is read when the sheet hides, not at construction, so a listener
            // assigned later is still called; a null listener makes hiding do nothing.
            EditorListener2 listener = owner != null ? owner.listener : holder.listener;


            if (listener != null) {
                listener.onDone();
                return;
            }
        }

    }
}
