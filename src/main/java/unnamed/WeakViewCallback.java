/*
 * A result callback for a Lottie animation view that holds the view only weakly. Depending on
 * mode, it acts on a failure or on a loaded composition.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;

import java.lang.ref.WeakReference;

public final class WeakViewCallback implements ResultCallback2 {
    // 0: failure result, otherwise: composition result
    public final int mode;
    public final WeakReference viewRef;

    public WeakViewCallback(LottieAnimationView lottieAnimationView, int mode) {
        this.mode = mode;
        // The weak reference leaves the view collectable. Once the view is gone, get returns null
        // and each result is dropped.
        this.viewRef = new WeakReference(lottieAnimationView);
    }

    @Override
    public void onResult(Object obj) {
        switch (this.mode) {
            case 0:
                Throwable error = (Throwable) obj;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) this.viewRef.get();
                if (lottieAnimationView != null) {
                    // A nonzero value in e is applied as the image resource before the error is
                    // passed on; zero skips that step.
                    int fallbackResource = lottieAnimationView.e;
                    if (fallbackResource != 0) {
                        lottieAnimationView.setImageResource(fallbackResource);
                    }
                    // The error goes to d when d is set, and otherwise to the static y.
                    ResultCallback2 listener = lottieAnimationView.d;
                    if (listener == null) {
                        listener = LottieAnimationView.y;
                    }
                    listener.onResult(error);
                    return;
                }
                return;
            // Any mode other than 0 treats the result as a CacheEntry, and a result of another
            // type throws ClassCastException.
            default:
                CacheEntry cacheEntry = (CacheEntry) obj;
                LottieAnimationView targetView = (LottieAnimationView) this.viewRef.get();
                if (targetView != null) {
                    targetView.setComposition(cacheEntry);
                    return;
                }
                return;
        }
    }
}
