/*
 * Fills Google native ad views and a house-ad view, and requests more native ads.
 * displayLiveNative picks a layout from the layout type and from whether the ad has an advertiser,
 * and inflates it. It hides the shimmer when that is disabled, then passes the view to
 * populateNativeAds. That method either binds the small layouts field by field with null checks,
 * or hands large layouts to populateCommonUnifiedNativeAdView. A random entrance animation may
 * play before setNativeAd registers the ad. requestNewNativeAd uses the shared adLoaderBuilder,
 * and only while fewer than three entries sit in loadedAds.
 */
package unnamed;

import com.bumptech.glide.Priority;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.infographicmaker.R;

import java.util.ArrayList;
import java.util.Random;

public final class NativeAdPopulator {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Used to inflate ad layouts and to create image loaders; it must be set before
     * displayLiveNative or populateLargeHomeNativeAdView is called.
     */
    public Activity activity;
    public ArrayList ads;
    /**
     * Acts as the cap for requestNewNativeAd: while this is null, or holds three or more entries,
     * no request is made.
     */
    public ArrayList loadedAds;
    /**
     * Reused for every request, so each call to requestNewNativeAd replaces the listeners and
     * options set by the previous call.
     */
    public AdLoader.Builder adLoaderBuilder;

    /**
     * Called when showing an ad fails; it collapses both the ad container and its optional parent
     * so no empty frame stays on screen.
     */
    public static void hideNativeParentView(View view, FrameLayout frameLayout) {
        AppLog.log("ON", " hideNativeParentView : ");
        if (frameLayout != null) {
            frameLayout.setVisibility(View.GONE);
        }
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses one of eight YoYo effects, each 700 ms, with one or two repeats depending on the
     * effect.
     */
    public static void loadRandomAnimation(NativeAdView nativeAdView) {
        AppLog.log("ON", " loadRandomAnimation : ");
        try {
            // randInt(1, 8) draws nextInt(8), which gives 0 to 7, then adds 1, so each value from
            // 1 to 8 selects one case.
            switch (randInt(1, 8)) {
                case 1:
                    YoYo.with(Techniques.Flash).duration(700L).repeat(1).playOn(nativeAdView);
                    return;
                case 2:
                    YoYo.with(Techniques.FadeIn).duration(700L).repeat(2).playOn(nativeAdView);
                    return;
                case 3:
                    YoYo.with(Techniques.Landing).duration(700L).repeat(1).playOn(nativeAdView);
                    return;
                case 4:
                    YoYo.with(Techniques.FlipInX).duration(700L).repeat(1).playOn(nativeAdView);
                    return;
                case 5:
                    YoYo.with(Techniques.Shake).duration(700L).repeat(2).playOn(nativeAdView);
                    return;
                case 6:
                    YoYo.with(Techniques.BounceIn).duration(700L).repeat(2).playOn(nativeAdView);
                    return;
                case 7:
                    YoYo.with(Techniques.RubberBand).duration(700L).repeat(2).playOn(nativeAdView);
                    return;
                case 8:
                    YoYo.with(Techniques.StandUp).duration(700L).repeat(2).playOn(nativeAdView);
                    return;
                default:
                    return;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a large native ad layout. Unlike the small-layout path, it looks up and casts each
     * asset view without null checks, so the layout must contain every id used here. Headline,
     * body and call to action are always filled. Icon, price, store and rating are shown only when
     * the ad supplies them.
     */
    public static void populateCommonUnifiedNativeAdView(NativeAd nativeAd, NativeAdView nativeAdView, boolean animate) {
        AppLog.log("ON", " populateCommonUnifiedNativeAdView : ");
        MediaView mediaView = (MediaView) nativeAdView.findViewById(AdViewIds.ad_media);
        // Media content is attached only when it holds video; otherwise the MediaView is
        // registered with no content set here.
        if (nativeAd.getMediaContent() == null || !nativeAd.getMediaContent().hasVideoContent()) {
            AppLog.log("ON", " populateCommonUnifiedNativeAdView : nativeAd has not VideoContent !!");
        } else {
            AppLog.log("ON", " populateCommonUnifiedNativeAdView : nativeAd hasVideoContent !!");
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }
        RelativeLayout relativeLayout = (RelativeLayout) nativeAdView.findViewById(AdViewIds.layNativeLogo);
        ProgressBar progressBar = (ProgressBar) nativeAdView.findViewById(AdViewIds.progressBar);
        // Registering each asset view with the NativeAdView before setNativeAd lets the SDK link
        // each asset to its view.
        nativeAdView.setMediaView(mediaView);
        nativeAdView.setHeadlineView(nativeAdView.findViewById(AdViewIds.ad_text_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(AdViewIds.ad_text_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(AdViewIds.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(AdViewIds.ad_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(AdViewIds.ad_text_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(AdViewIds.ad_stars));
        nativeAdView.setStoreView(nativeAdView.findViewById(AdViewIds.ad_store));
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // The loading spinner is hidden as soon as the text is bound, before the optional assets
        // are handled.
        progressBar.setVisibility(View.GONE);
        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
            // With no icon, the surrounding logo container is hidden as well, so no empty frame is
            // left.
            relativeLayout.setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            nativeAdView.getPriceView().setVisibility(View.GONE);
        } else {
            nativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            AppLog.log("ON", "populateCommonUnifiedNativeAdView : nativeAd.getStore()= NULL");
            nativeAdView.getStoreView().setVisibility(View.GONE);
        } else {
            AppLog.log("ON", " populateCommonUnifiedNativeAdView : nativeAd.getStore()");
            ((ImageView) nativeAdView.getStoreView()).setImageResource(DrawableIds2.ob_admob_ad_google_play);
            nativeAdView.getStoreView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getStarRating() == null) {
            AppLog.log("ON", " populateCommonUnifiedNativeAdView : nativeAd.getStarRating()= NULL");
            nativeAdView.getStarRatingView().setVisibility(View.GONE);
        } else {
            AppLog.log("ON", " populateCommonUnifiedNativeAdView : nativeAd.getStarRating()");
            ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // The animation runs before setNativeAd, and any failure inside it is swallowed, so
        // registration still happens.
        if (animate) {
            loadRandomAnimation(nativeAdView);
        }
        // Registers the ad with the fully bound view; this is done last so every asset view above
        // is already in place.
        nativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Type 1 is the small layout and branches on isInstallAd. Types 2 and 3 both go to the common
     * large binder, whatever isInstallAd is. Any other type binds nothing.
     */
    public static void populateNativeAds(int layoutType, boolean isInstallAd, NativeAd nativeAd, NativeAdView nativeAdView, boolean animate) {
        AppLog.log("ON", " populateNativeAds : ");
        if (layoutType != 1) {
            if (layoutType == 2 || layoutType == 3) {
                if (isInstallAd) {
                    populateCommonUnifiedNativeAdView(nativeAd, nativeAdView, animate);
                } else {
                    populateCommonUnifiedNativeAdView(nativeAd, nativeAdView, animate);
                }
            }
        } else if (isInstallAd) {
            AppLog.log("ON", " populateSmallInstallNativeAdView : ");
            RelativeLayout relativeLayout = (RelativeLayout) nativeAdView.findViewById(AdViewIds.layNativeLogo);
            if (((TextView) nativeAdView.findViewById(AdViewIds.ad_text_headline)) != null) {
                ((TextView) nativeAdView.findViewById(AdViewIds.ad_text_headline)).setText(nativeAd.getHeadline());
                nativeAdView.setHeadlineView(nativeAdView.findViewById(AdViewIds.ad_text_headline));
            }
            if (((TextView) nativeAdView.findViewById(AdViewIds.ad_text_body)) != null) {
                ((TextView) nativeAdView.findViewById(AdViewIds.ad_text_body)).setText(nativeAd.getBody());
                nativeAdView.setBodyView(nativeAdView.findViewById(AdViewIds.ad_text_body));
            }
            if (((Button) nativeAdView.findViewById(AdViewIds.ad_call_to_action)) != null) {
                ((Button) nativeAdView.findViewById(AdViewIds.ad_call_to_action)).setText(nativeAd.getCallToAction());
                nativeAdView.setCallToActionView(nativeAdView.findViewById(AdViewIds.ad_call_to_action));
            }
            // A missing icon hides the logo container with GONE. The icon itself becomes
            // INVISIBLE, so it keeps its space in the layout.
            if (nativeAd.getIcon() == null) {
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(View.GONE);
                }
                if (((ImageView) nativeAdView.findViewById(AdViewIds.ad_app_icon)) != null) {
                    ((ImageView) nativeAdView.findViewById(AdViewIds.ad_app_icon)).setVisibility(View.INVISIBLE);
                }
            } else if (((ImageView) nativeAdView.findViewById(AdViewIds.ad_app_icon)) != null) {
                ((ImageView) nativeAdView.findViewById(AdViewIds.ad_app_icon)).setVisibility(View.VISIBLE);
                ((ImageView) nativeAdView.findViewById(AdViewIds.ad_app_icon)).setImageDrawable(nativeAd.getIcon().getDrawable());
                nativeAdView.setIconView(nativeAdView.findViewById(AdViewIds.ad_app_icon));
                relativeLayout.setVisibility(View.VISIBLE);
            }
            // As in the large binder, the store view shows the bundled badge whenever the ad has
            // any store value.
            if (nativeAd.getStore() == null) {
                if (((ImageView) nativeAdView.findViewById(AdViewIds.ad_store)) != null) {
                    ((ImageView) nativeAdView.findViewById(AdViewIds.ad_store)).setVisibility(View.INVISIBLE);
                }
            } else if (((ImageView) nativeAdView.findViewById(AdViewIds.ad_store)) != null) {
                ((ImageView) nativeAdView.findViewById(AdViewIds.ad_store)).setVisibility(View.VISIBLE);
                ((ImageView) nativeAdView.findViewById(AdViewIds.ad_store)).setImageResource(DrawableIds2.ob_admob_ad_google_play);
                nativeAdView.setStoreView(nativeAdView.findViewById(AdViewIds.ad_store));
            }
            // A missing rating collapses the stars with GONE, unlike the icon and store, which
            // stay INVISIBLE.
            if (nativeAd.getStarRating() == null) {
                if (((RatingBar) nativeAdView.findViewById(AdViewIds.ad_stars)) != null) {
                    ((RatingBar) nativeAdView.findViewById(AdViewIds.ad_stars)).setVisibility(View.GONE);
                }
            } else if (((RatingBar) nativeAdView.findViewById(AdViewIds.ad_stars)) != null) {
                ((RatingBar) nativeAdView.findViewById(AdViewIds.ad_stars)).setVisibility(View.VISIBLE);
                ((RatingBar) nativeAdView.findViewById(AdViewIds.ad_stars)).setRating(nativeAd.getStarRating().floatValue());
                nativeAdView.setStarRatingView(nativeAdView.findViewById(AdViewIds.ad_stars));
            }
            if (animate) {
                loadRandomAnimation(nativeAdView);
            }
            nativeAdView.setNativeAd(nativeAd);
        } else {
            AppLog.log("ON", " populateSmallContentNativeAdView : ");
            RelativeLayout relativeLayout2 = (RelativeLayout) nativeAdView.findViewById(AdViewIds.layNativeLogo);
            if (((TextView) nativeAdView.findViewById(AdViewIds.ad_text_headline)) != null) {
                ((TextView) nativeAdView.findViewById(AdViewIds.ad_text_headline)).setText(nativeAd.getHeadline());
                nativeAdView.setHeadlineView(nativeAdView.findViewById(AdViewIds.ad_text_headline));
            }
            int bodyId = AdViewIds.ad_text_body;
            if (((TextView) nativeAdView.findViewById(bodyId)) != null) {
                ((TextView) nativeAdView.findViewById(bodyId)).setText(nativeAd.getBody());
                nativeAdView.setBodyView(nativeAdView.findViewById(bodyId));
            }
            if (((Button) nativeAdView.findViewById(AdViewIds.ad_call_to_action)) != null) {
                ((Button) nativeAdView.findViewById(AdViewIds.ad_call_to_action)).setText(nativeAd.getCallToAction());
                nativeAdView.setCallToActionView(nativeAdView.findViewById(AdViewIds.ad_call_to_action));
            }
            if (nativeAd.getIcon() == null) {
                if (relativeLayout2 != null) {
                    relativeLayout2.setVisibility(View.GONE);
                }
                if (((ImageView) nativeAdView.findViewById(AdViewIds.ad_app_icon)) != null) {
                    ((ImageView) nativeAdView.findViewById(AdViewIds.ad_app_icon)).setVisibility(View.INVISIBLE);
                }
            } else if (((ImageView) nativeAdView.findViewById(AdViewIds.ad_app_icon)) != null) {
                ((ImageView) nativeAdView.findViewById(AdViewIds.ad_app_icon)).setVisibility(View.VISIBLE);
                ((ImageView) nativeAdView.findViewById(AdViewIds.ad_app_icon)).setImageDrawable(nativeAd.getIcon().getDrawable());
                nativeAdView.setIconView(nativeAdView.findViewById(AdViewIds.ad_app_icon));
                relativeLayout2.setVisibility(View.VISIBLE);
            }
            // A missing advertiser leaves an INVISIBLE placeholder, so the text around it keeps
            // its place.
            if (nativeAd.getAdvertiser() == null) {
                if (((TextView) nativeAdView.findViewById(AdViewIds.ad_text_advertiser)) != null) {
                    ((TextView) nativeAdView.findViewById(AdViewIds.ad_text_advertiser)).setVisibility(View.INVISIBLE);
                }
            } else if (((TextView) nativeAdView.findViewById(AdViewIds.ad_text_advertiser)) != null) {
                ((TextView) nativeAdView.findViewById(AdViewIds.ad_text_advertiser)).setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.findViewById(AdViewIds.ad_text_advertiser)).setText(nativeAd.getAdvertiser());
                nativeAdView.setAdvertiserView(nativeAdView.findViewById(AdViewIds.ad_text_advertiser));
            }
            if (animate) {
                loadRandomAnimation(nativeAdView);
            }
            nativeAdView.setNativeAd(nativeAd);
        }
    }

    /**
     * Inclusive on both ends: for min 1 and max 8 the bound is 8 - 1 + 1 = 8, giving 0 to 7, then
     * + 1 gives 1 to 8. A new Random is created on every call.
     */
    public static int randInt(int min, int max) {
        AppLog.log("ON", " randInt : ");
        return new Random().nextInt((max - min) + 1) + min;
    }

    /**
     * Shows one native ad in frameLayout and makes it and the optional parent view visible. Any
     * throw while inflating, binding or adding the view lands in the catch, which hides both views
     * instead.
     */
    public final void displayLiveNative(FrameLayout frameLayout, View view, NativeAd nativeAd, int layoutType, boolean animate) {
        AppLog.log("ON", " displayLiveNative : ");
        try {
            boolean isInstallAd = false;
            AppLog.log("ON", " isInstallNativeAd : ");
            // An ad with no advertiser is treated as an install ad. A null ad leaves the flag
            // false and takes the content path, where binding throws and the catch hides the
            // views.
            if (nativeAd != null && nativeAd.getAdvertiser() == null) {
                isInstallAd = true;
            }
            AppLog.log("ON", " getNativeAdLayout : ");
            // Types 2 and 3 use the same layout whatever the ad kind. Any type other than 1 to 3
            // leaves the id at 0.
            int layoutId = 0;
            if (layoutType == 1) {
                layoutId = isInstallAd ? R.layout.ob_admob_ad_small_install_native : R.layout.ob_admob_ad_small_content_native;
            } else if (layoutType == 2) {
                layoutId = isInstallAd ? R.layout.ob_admob_ad_large_native : R.layout.ob_admob_ad_large_native;
            } else if (layoutType == 3) {
                layoutId = isInstallAd ? R.layout.ob_admob_ad_large_native_v2 : R.layout.ob_admob_ad_large_native_v2;
            }
            // Inflated with no parent; it is attached to frameLayout only after binding succeeds,
            // so a failed bind never adds a half-filled view.
            NativeAdView nativeAdView = (NativeAdView) this.activity.getLayoutInflater().inflate(layoutId, null);
            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) nativeAdView.findViewById(AdViewIds.shimmer_view_container);
            // The shimmer is dropped only when AdManager has it disabled; otherwise the layout
            // keeps its own shimmer state.
            if (shimmerFrameLayout != null && !AdManager.getInstance().shimmerEnabled) {
                AppLog.log("ON", " >>> displayLiveNative <<< : HideShimmer -> ");
                // Stop the shimmer animation and hide the effect
                if (shimmerFrameLayout.isShimmerVisible()) {
                    // Only a running shimmer is stopped. hideShimmer then removes the effect, and
                    // invalidate forces a redraw so it disappears at once.
                    boolean started = shimmerFrameLayout.isShimmerStarted();
                    if (started) {
                        shimmerFrameLayout.stopShimmer();
                    }
                    shimmerFrameLayout.hideShimmer();
                    shimmerFrameLayout.invalidate();
                }
            }
            populateNativeAds(layoutType, isInstallAd, nativeAd, nativeAdView, animate);
            // Clearing the container first keeps exactly one ad view inside it when a new ad
            // replaces an old one.
            frameLayout.removeAllViews();
            frameLayout.addView(nativeAdView);
            AppLog.log("ON", " showNativeParentView : ");
            frameLayout.setVisibility(View.VISIBLE);
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        } catch (Throwable e) {
            hideNativeParentView(view, frameLayout);
            e.printStackTrace();
        }
    }

    /**
     * Fills a large house-ad view from an AdItem rather than from a Google ad: it hides stars,
     * price and store, loads the logo and a feature image through cached loaders with their own
     * spinners, then sets the texts and click listeners.
     */
    public final void populateLargeHomeNativeAdView(View view, AdItem adItem) {
        AppLog.log("ON", " populateLargeHomeNativeAdView : ");
        ProgressBar progressBar = (ProgressBar) view.findViewById(AdViewIds.progressBar);
        ProgressBar progressBar2 = (ProgressBar) view.findViewById(AdViewIds.progressBarBanner);
        ImageView imageView = (ImageView) view.findViewById(AdViewIds.ad_app_icon);
        ImageView imageView2 = (ImageView) view.findViewById(AdViewIds.ad_image);
        TextView appCompatTextView = (TextView) view.findViewById(AdViewIds.ad_text_headline);
        TextView appCompatTextView2 = (TextView) view.findViewById(AdViewIds.ad_text_body);
        Button button = (Button) view.findViewById(AdViewIds.ad_call_to_action);
        view.findViewById(AdViewIds.ad_stars).setVisibility(View.GONE);
        view.findViewById(AdViewIds.ad_text_price).setVisibility(View.GONE);
        view.findViewById(AdViewIds.ad_store).setVisibility(View.GONE);
        // Each spinner is made visible before its image load starts, and is passed to that load's
        // listener.
        progressBar.setVisibility(View.VISIBLE);
        new AppStateManager(this.activity).loadImageWithCache(imageView, adItem.getAppLogoThumbnailImg(), new ImageLoadListener(progressBar, imageView), Priority.IMMEDIATE);
        // Content type 2 uses the feature graphic GIF; any other type, including a null one, uses
        // the compressed feature image. An empty or null string becomes null, so the loader gets
        // no URL.
        String fgCompressedImg = (adItem.getContentType() == null || adItem.getContentType().intValue() != 2) ? (adItem.getFgCompressedImg() == null || adItem.getFgCompressedImg().length() <= 0) ? null : adItem.getFgCompressedImg() : (adItem.getFeatureGraphicGif() == null || adItem.getFeatureGraphicGif().length() <= 0) ? null : adItem.getFeatureGraphicGif();
        progressBar2.setVisibility(View.VISIBLE);
        new AppStateManager(this.activity).loadImageWithCache(imageView2, fgCompressedImg, new ImageLoadListener(imageView2, progressBar2), Priority.IMMEDIATE);
        appCompatTextView.setText(adItem.getName());
        appCompatTextView2.setText(adItem.getAppDescription());
        // Headline is cut to two lines and body to three, both ending in an ellipsis.
        appCompatTextView.setMaxLines(2);
        TextUtils.TruncateAt truncateAt = TextUtils.TruncateAt.END;
        appCompatTextView.setEllipsize(truncateAt);
        appCompatTextView2.setMaxLines(3);
        appCompatTextView2.setEllipsize(truncateAt);
        // All five clickable views get their own listener with the same ad id and URL, so a tap
        // anywhere on the ad does the same thing. The ad id is unboxed, so it must not be null.
        appCompatTextView.setOnClickListener(new MultiClickListener(this, adItem.getAdsId().intValue(), adItem.getUrl()));
        appCompatTextView2.setOnClickListener(new MultiClickListener(this, adItem.getAdsId().intValue(), adItem.getUrl()));
        imageView.setOnClickListener(new MultiClickListener(this, adItem.getAdsId().intValue(), adItem.getUrl()));
        imageView2.setOnClickListener(new MultiClickListener(this, adItem.getAdsId().intValue(), adItem.getUrl()));
        button.setOnClickListener(new MultiClickListener(this, adItem.getAdsId().intValue(), adItem.getUrl()));
    }

    /**
     * Loads one more native ad into frameLayout, but only while loadedAds exists and holds fewer
     * than three entries. For example, with two loaded it proceeds, and with three it only logs
     * the count.
     */
    public final void requestNewNativeAd(FrameLayout frameLayout) {
        AppLog.log("ON", " requestNewNativeAd : ");
        ArrayList arrayList = this.loadedAds;
        if (arrayList == null || arrayList.size() >= 3) {
            AppLog.log("ON", new StringBuilder(" requestNewNativeAd : Already loaded native ad count : ").append(this.loadedAds != null ? this.loadedAds.size() : 0).toString());
            return;
        }
        AppLog.log("ON", " requestNewNativeAd : List size is less then 3");
        AdLoader.Builder builder = this.adLoaderBuilder;
        // With no builder set, the call does nothing, even when the count allows another ad.
        if (builder != null) {
            AppLog.log("ON", " requestNewNativeAd : Builder obj getting ..");
            builder.forNativeAd(new UnifiedNativeAdListener(this, frameLayout));
            // Video starts muted. The ad options also ask for multiple images and for the custom
            // mute-this-ad feature.
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
            builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).setRequestMultipleImages(true).setRequestCustomMuteThisAd(true).build());
            // Load results go to UnifiedNativeAdListener and load events to NativeAdLoadListener,
            // both bound to this populator and the same frameLayout.
            builder.withAdListener(new NativeAdLoadListener(this, frameLayout)).build().loadAd(AdManager.getInstance().getAdRequest());
        }
    }
}
