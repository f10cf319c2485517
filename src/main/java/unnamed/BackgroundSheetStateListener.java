/*
 * Maps bottom sheet state changes onto BackgroundMenuFragment. Hiding the sheet calls the fragment
 * listener's onDone. Expanding or collapsing the sheet rotates the nav arrow and flips
 * showBackgroundOptions, but only when the flag disagrees with the new state.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BackgroundSheetStateListener extends BottomSheetBehavior.BottomSheetCallback {

    public final BackgroundMenuFragment host;

    public BackgroundSheetStateListener(BackgroundMenuFragment backgroundMenuFragment) {
        this.host = backgroundMenuFragment;
    }

    @Override
    public final void onSlide(View view, float f) {
    }

    @Override
    public final void onStateChanged(View view, int i) {
        // 5 is BottomSheetBehavior.STATE_HIDDEN; with no listener set, the hide goes unreported.
        if (i == 5) {
            BackgroundMenuFragment backgroundMenuFragment = this.host;
            if (backgroundMenuFragment.listener != null) {
                backgroundMenuFragment.listener.onDone();
            }
        }
        if (i != 3) {
            // 4 is STATE_COLLAPSED; the flag check keeps a repeated collapse from rotating the
            // arrow back.
            if (i == 4) {
                BackgroundMenuFragment backgroundMenuFragment2 = this.host;
                if (backgroundMenuFragment2.navButton != null && backgroundMenuFragment2.showBackgroundOptions) {
                    BackgroundMenuFragment.rotateArrow(backgroundMenuFragment2);
                    backgroundMenuFragment2.showBackgroundOptions = false;
                }
            }
        } else {
            // 3 is STATE_EXPANDED, which mirrors the collapse branch with the flag going from
            // false to true.
            BackgroundMenuFragment backgroundMenuFragment3 = this.host;
            if (backgroundMenuFragment3.navButton != null && !backgroundMenuFragment3.showBackgroundOptions) {
                BackgroundMenuFragment.rotateArrow(backgroundMenuFragment3);
                backgroundMenuFragment3.showBackgroundOptions = true;
            }
        }
    }

}
