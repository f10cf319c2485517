/*
 * Receives a loaded composition and plays it in one of a RatingDialog's two animation views. Index
 * 0 picks primaryAnimation; any other index picks secondaryAnimation.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

public final class LottieCompositionListener implements LottieListener<LottieComposition> {
	public final int index;
	public final RatingDialog owner;

	public LottieCompositionListener(RatingDialog ratingDialog, int index) {
		this.index = index;
		this.owner = ratingDialog;
	}

	@Override
	public final void onResult(LottieComposition result) {
		int index = this.index;
		LottieComposition cacheEntry = result;
		switch (index) {
			case 0: {
				RatingDialog ratingDialog = this.owner;
				LottieAnimationView lottieAnimationView = ratingDialog.primaryAnimation;
				// A null view or null composition ends the call without playing. The composition
				// is set before playAnimation, so the new animation is the one that plays.
				if (lottieAnimationView != null && cacheEntry != null) {
					lottieAnimationView.setComposition(cacheEntry);
					ratingDialog.primaryAnimation.playAnimation();
					return;
				}
				return;
			}
			default: {
				RatingDialog ratingDialog2 = this.owner;
				LottieAnimationView lottieAnimationView2 = ratingDialog2.secondaryAnimation;
				if (lottieAnimationView2 != null && cacheEntry != null) {
					lottieAnimationView2.setComposition(cacheEntry);
					ratingDialog2.secondaryAnimation.playAnimation();
					return;
				}
				return;
			}
		}
	}
}
