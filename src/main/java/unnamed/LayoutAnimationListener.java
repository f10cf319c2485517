/*
 * Global-layout callback that zooms the purchase-success dialog's secondary card into view over
 * 500 ms, once, the first time a layout pass finishes.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.card.MaterialCardView;

public final class LayoutAnimationListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final unnamed.PurchaseSuccessDialogFragment owner;

    public LayoutAnimationListener(unnamed.PurchaseSuccessDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
        unnamed.PurchaseSuccessDialogFragment fragment = owner;
        // Layout passes can fire this listener many times, so the owner's isDismissed flag is set
        // first and later passes skip the animation.
        if (!fragment.isDismissed) {
            fragment.isDismissed = true;
            var animator = YoYo.with(Techniques.ZoomIn).pivot(Float.MAX_VALUE, Float.MAX_VALUE).duration(500L).delay(0L).repeat(0);
            var cardView = (MaterialCardView) fragment.binding.secondary;
            animator.playOn(cardView);
        }
    }
}
