/*
 * Extends the Mobile Ads AdListener to drive a banner's surrounding views from its load events. On
 * load it hides the placeholder layout and, unless the user has bought ad removal, can play a
 * randomly picked YoYo animation on the AdView. When ad removal is owned, it takes the whole
 * container out of the layout instead. Every callback logs, passes the event to the optional
 * wrapped listener, and then calls the superclass, so the delegate sees each event before the base
 * class does.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.Random;

public final class AnimatedAdListener extends AdListener {
    public final BannerAdLoader parent;

    /**
     * When true, onAdLoaded plays one of eight animations on the banner; the constructor sets it
     * to false.
     */
    public final boolean randomAnimation;
    /**
     * Optional delegate for ad events; each callback checks it for null before forwarding, and the
     * constructor leaves it null.
     */
    public final AdListener listener;
    public final AdView adView;
    public final FrameLayout container;
    public final LinearLayout placeholderLayout;

    public AnimatedAdListener(BannerAdLoader parent, LinearLayout layout, AdView adView, FrameLayout container) {
        this.parent = parent;
        listener = null;
        placeholderLayout = layout;
        randomAnimation = false;
        this.adView = adView;
        this.container = container;
    }

    @Override
    public final void onAdLoaded() {
        AppLog.logDebug("zN", "onAdLoaded()");
        // INVISIBLE rather than GONE, so the placeholder keeps its space in the layout and the
        // surrounding views do not reflow.
        placeholderLayout.setVisibility(View.INVISIBLE);
        if (!AdManager.getInstance().isPurchaseAdFree()) {
            if (randomAnimation) {
                AppLog.logDebug("zN", " loadRandomAnimation : ");
                // Any Throwable while animating is caught and printed, so a failing animation
                // never stops the load event from being forwarded.
                try {
                    // nextInt(8) + 1 yields 1 to 8, one value per case; each animation runs for
                    // 700 ms and repeats once or twice depending on the technique.
                    AppLog.logDebug("zN", " randInt : ");
                    // Plays one of eight attention animations on the loaded banner
                    switch (new Random().nextInt(8) + 1) {
                        case 1:
                            YoYo.with(Techniques.Flash).duration(700L).repeat(1).playOn(adView);
                            break;
                        case 2:
                            YoYo.with(Techniques.FadeIn).duration(700L).repeat(2).playOn(adView);
                            break;
                        case 3:
                            YoYo.with(Techniques.Landing).duration(700L).repeat(1).playOn(adView);
                            break;
                        case 4:
                            YoYo.with(Techniques.FlipInX).duration(700L).repeat(1).playOn(adView);
                            break;
                        case 5:
                            YoYo.with(Techniques.Shake).duration(700L).repeat(2).playOn(adView);
                            break;
                        case 6:
                            YoYo.with(Techniques.BounceIn).duration(700L).repeat(2).playOn(adView);
                            break;
                        case 7:
                            YoYo.with(Techniques.RubberBand).duration(700L).repeat(2).playOn(adView);
                            break;
                        case 8:
                            YoYo.with(Techniques.StandUp).duration(700L).repeat(2).playOn(adView);
                            break;
                        default:
                            break;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } else {
            // With ad removal purchased, the loaded ad is not shown: GONE removes the container
            // from the layout entirely.
            container.setVisibility(View.GONE);
        }
        if (listener != null) {
            listener.onAdLoaded();
        }
        super.onAdLoaded();
    }

    @Override
    public final void onAdClosed() {
        AppLog.logDebug("zN", "onAdClosed()");
        if (listener != null) {
            listener.onAdClosed();
        }
        super.onAdClosed();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        AdManager.getInstance().getClass();
        AppLog.logDebug("zN", "onAdFailedToLoad: ");
        // A failed load also hides the placeholder so it does not stay on screen; a null
        // placeholder is tolerated on this path.
        if (placeholderLayout != null) {
            placeholderLayout.setVisibility(View.INVISIBLE);
        }
        if (listener != null) {
            listener.onAdFailedToLoad(adError);
        }
        super.onAdFailedToLoad(adError);
    }

    @Override
    public final void onAdOpened() {
        AppLog.logDebug("zN", "onAdOpened()");
        if (listener != null) {
            listener.onAdOpened();
        }
        super.onAdOpened();
    }
}
