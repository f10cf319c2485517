/*
 * Callable that loads a Lottie composition from a raw resource for an animation view, so the load
 * can run on a background executor. It passes a cache key built from the resource id and the
 * context when the view's flag p is true, and a null key otherwise.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public final class LottieLoader implements Callable {
   public final LottieAnimationView animationView;
   public final int rawRes;

   public LottieLoader(LottieAnimationView lottieAnimationView, int i) {

      this.animationView = lottieAnimationView;
      this.rawRes = i;
   }

   @Override
   public final Object call() {

      // The context comes from the view when call runs, not when the loader is built.
      LottieAnimationView lottieAnimationView = this.animationView;
      boolean useCacheKey = lottieAnimationView.p;
      int i = this.rawRes;
      if (useCacheKey) {
         Context context = lottieAnimationView.getContext();
         return LottieCompositionHelper.loadRawRes(context, i, LottieCompositionHelper.rawResCacheKey(i, context));
      }

      return LottieCompositionHelper.loadRawRes(lottieAnimationView.getContext(), i, null);
   }
}
