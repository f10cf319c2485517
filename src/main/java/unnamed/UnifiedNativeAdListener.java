/*
 * Stores each native ad the ads SDK delivers in the owner's shared ads list, and records in
 * loadedAds the indexes of ads added or refreshed through this listener. The first ad into an
 * empty list is shown at once in the container. Later ads trigger pruning once the list holds more
 * than 10: every ad whose index is not in loadedAds is destroyed and the survivors are renumbered.
 * The new ad then either replaces a matching ad at an unrecorded index, which destroys the old
 * one, or is appended. In both cases its index is added to loadedAds.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

public final class UnifiedNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdPopulator owner;
    public final boolean onlyRequestNativeAd;
    public final FrameLayout container;
    public final View view;
    public final int adType;
    public final boolean option;

    /**
     * The other settings are fixed: onlyRequestNativeAd false, no extra view, ad type 2, option
     * false, so the first ad is always displayed.
     */
    public UnifiedNativeAdListener(NativeAdPopulator owner, FrameLayout liveNativeAdContainer) {
        this.owner = owner;
        onlyRequestNativeAd = false;
        container = liveNativeAdContainer;
        view = null;
        adType = 2;
        option = false;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public final void onNativeAdLoaded(NativeAd unifiedNativeAd) {
        AppLog.info("ON", "UnifiedNativeAdView onNativeAdLoaded()");
        NativeAdPopulator nativeAdPopulator = owner;
        // A null ad is ignored entirely.
        if (unifiedNativeAd != null) {
            ArrayList arrayList = nativeAdPopulator.ads;
            // The first ad is stored at index 0 and displayed, but its index is not added to
            // loadedAds.
            if (arrayList == null || arrayList.isEmpty()) {
                AppLog.debug("ON", " First Native Ad Added.");
                nativeAdPopulator.ads.add(unifiedNativeAd);
                if (!onlyRequestNativeAd) {
                    AppLog.debug("ON", " onUnifiedNativeAdLoaded : isOnlyRequestNativeAd = false");
                    nativeAdPopulator.displayLiveNative(container, view, unifiedNativeAd, adType, option);
                    return;
                }
                return;
            }
            ArrayList arrayList2 = nativeAdPopulator.loadedAds;
            if (arrayList2 != null) {
                ArrayList arrayList3 = nativeAdPopulator.ads;
                // Pruning starts once ads holds 11 or more, counted before the new ad is added.
                if (arrayList3 != null && arrayList3.size() > 10) {
                    AppLog.debug("ON", " onUnifiedNativeAdLoaded : listUnifiedNativeAds.size() exceed NATIVE_MAX_LIMITS");
                    ArrayList arrayList7 = new ArrayList();
                    ArrayList arrayList8 = new ArrayList();
                    for (int i2 = 0; i2 < nativeAdPopulator.ads.size(); i2++) {
                        // Keeps only ads whose index is in loadedAds, and an empty loadedAds
                        // destroys them all. Example: with 11 ads and loadedAds [3, 7], ads 3 and
                        // 7 become indexes 0 and 1, loadedAds becomes [0, 1], and the other nine
                        // are destroyed.
                        if (nativeAdPopulator.loadedAds.isEmpty() || !nativeAdPopulator.loadedAds.contains(i2)) {
                            if (nativeAdPopulator.ads.get(i2) != null) {
                                destroyNativeAds((NativeAd) nativeAdPopulator.ads.get(i2));
                                AppLog.info("ON", "UnifiedNativeAd: Native Ad Destroy Successfully >  Index: " + i2);
                            }
                        } else {
                            AppLog.debug("ON", " onUnifiedNativeAdLoaded : added ListUnifiedNativeAds &  RecentlyUpdated list into TEMP List");
                            arrayList7.add((NativeAd) nativeAdPopulator.ads.get(i2));
                            arrayList8.add(Integer.valueOf(arrayList7.size() - 1));
                        }
                    }
                    // The lists are cleared and refilled instead of replaced, so the owner keeps
                    // the same list objects.
                    nativeAdPopulator.ads.clear();
                    nativeAdPopulator.loadedAds.clear();
                    AppLog.debug("ON", " onUnifiedNativeAdLoaded : addALL list from TEMP to Original");
                    nativeAdPopulator.ads.addAll(arrayList7);
                    nativeAdPopulator.loadedAds.addAll(arrayList8);
                    AppLog.debug("ON", " onUnifiedNativeAdLoaded : Remaining listUnifiedNativeAds : " + nativeAdPopulator.ads.size());
                    AppLog.debug("ON", " onUnifiedNativeAdLoaded : Remaining recentlyUpdated : " + nativeAdPopulator.loadedAds.size());
                }
            }
            AppLog.debug("ON", " Add in to array");
            boolean z = false;
            for (int i = 0; i < nativeAdPopulator.ads.size(); i++) {
                // An entry can match only when headline, body and call to action are non-null on
                // both ads; otherwise it is skipped.
                if (nativeAdPopulator.ads.get(i) == null || ((NativeAd) nativeAdPopulator.ads.get(i)).getHeadline() == null || ((NativeAd) nativeAdPopulator.ads.get(i)).getBody() == null || ((NativeAd) nativeAdPopulator.ads.get(i)).getCallToAction() == null || unifiedNativeAd.getHeadline() == null || unifiedNativeAd.getBody() == null || unifiedNativeAd.getCallToAction() == null) {
                    AppLog.debug("ON", "UnifiedNativeAd Not Exist in List: ");
                } else {
                    AppLog.debug("ON", " onUnifiedNativeAdLoaded : Information not getting NULL");
                    if (((NativeAd) nativeAdPopulator.ads.get(i)).getHeadline().equals(unifiedNativeAd.getHeadline()) && ((NativeAd) nativeAdPopulator.ads.get(i)).getBody().equals(unifiedNativeAd.getBody()) && ((NativeAd) nativeAdPopulator.ads.get(i)).getCallToAction().equals(unifiedNativeAd.getCallToAction())) {
                        // Star rating, price, advertiser and store must also agree, and an index
                        // already in loadedAds is never replaced, so the search moves past it.
                        if (isStarRatingSame((NativeAd) nativeAdPopulator.ads.get(i), unifiedNativeAd)
                                && isPriceSame((NativeAd) nativeAdPopulator.ads.get(i), unifiedNativeAd)
                                && isAdvertiserSame((NativeAd) nativeAdPopulator.ads.get(i), unifiedNativeAd)
                                && isStoreSame((NativeAd) nativeAdPopulator.ads.get(i), unifiedNativeAd) && !nativeAdPopulator.loadedAds.contains(i)) {
                            AppLog.info("ON", "UnifiedNativeAd Already Exist in List item no: " + i);
                            boolean contains = nativeAdPopulator.loadedAds.contains(i);
                            AppLog.info("ON", "UnifiedNativeAd Already Exist in List item no: contains : " + contains);
                            // The old ad is destroyed before it is overwritten, and the new one
                            // takes its index.
                            destroyNativeAds((NativeAd) nativeAdPopulator.ads.get(i));
                            nativeAdPopulator.ads.set(i, unifiedNativeAd);
                            ArrayList arrayList5 = nativeAdPopulator.ads;
                            if (!(arrayList5 == null || arrayList5.size() <= 0)) {
                                nativeAdPopulator.loadedAds.add(Integer.valueOf(i));
                                AppLog.debug("ON", "UnifiedNativeAd recentlyUpdated recently update index : " + nativeAdPopulator.loadedAds.toString());
                            }
                            z = true;
                            break;
                        }
                    }
                    AppLog.debug("ON", "UnifiedNativeAd Not Exist in List: ");
                }
            }
            // With no replaceable match, the ad is appended and its new last index is recorded.
            if (!z) {
                AppLog.info("ON", "UnifiedNativeAd Add in List ");
                nativeAdPopulator.ads.add(unifiedNativeAd);
                ArrayList arrayList6 = nativeAdPopulator.ads;
                if (arrayList6 != null && arrayList6.size() > 0) {
                    nativeAdPopulator.loadedAds.add(Integer.valueOf(nativeAdPopulator.ads.size() - 1));
                    AppLog.debug("ON", "UnifiedNativeAd recentlyUpdated recently update index : " + nativeAdPopulator.loadedAds.toString());
                    return;
                }
                return;
            }
            return;
        }
    }

    private static void destroyNativeAds(NativeAd nativeAd) {
        AppLog.debug("ON", " destroyNativeAds : ");
        if (nativeAd != null) {
            nativeAd.destroy();
            AppLog.info("ON", "UnifiedNativeAd: Single Ad Destroy Successfully.");
        }
    }

    /**
     * Two nulls count as equal, one null as unequal, and otherwise equals decides; the price,
     * advertiser and store helpers below follow the same rule.
     */
    private boolean isStarRatingSame(NativeAd nativeAd, NativeAd nativeAd2) {
        boolean equals;
        AppLog.debug("ON", " isStarRatingSame : ");
        if (nativeAd.getStarRating() == null && nativeAd2.getStarRating() == null) {
            return true;
        }
        if (nativeAd.getStarRating() == null || nativeAd2.getStarRating() == null) {
            return false;
        }
        equals = nativeAd.getStarRating().equals(nativeAd2.getStarRating());
        return equals;
    }

    private boolean isPriceSame(NativeAd nativeAd, NativeAd nativeAd2) {
        boolean equals;
        AppLog.debug("ON", " isPriceSame : ");
        if (nativeAd.getPrice() == null && nativeAd2.getPrice() == null) {
            return true;
        }
        if (nativeAd.getPrice() == null || nativeAd2.getPrice() == null) {
            return false;
        }
        equals = nativeAd.getPrice().equals(nativeAd2.getPrice());
        return equals;
    }

    private boolean isAdvertiserSame(NativeAd nativeAd, NativeAd nativeAd2) {
        boolean equals;
        AppLog.debug("ON", " isAdvertiserSame : ");
        if (nativeAd.getAdvertiser() == null && nativeAd2.getAdvertiser() == null) {
            return true;
        }
        if (nativeAd.getAdvertiser() == null || nativeAd2.getAdvertiser() == null) {
            return false;
        }
        equals = nativeAd.getAdvertiser().equals(nativeAd2.getAdvertiser());
        return equals;
    }

    private boolean isStoreSame(NativeAd nativeAd, NativeAd nativeAd2) {
        boolean equals;
        AppLog.debug("ON", " isStoreSame : ");
        if (nativeAd.getStore() == null && nativeAd2.getStore() == null) {
            return true;
        }
        if (nativeAd.getStore() == null || nativeAd2.getStore() == null) {
            return false;
        }
        equals = nativeAd.getStore().equals(nativeAd2.getStore());
        return equals;
    }
}
