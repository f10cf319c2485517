// Stand-in for Google Mobile Ads' com.google.ads.mediation.admob.AdMobAdapter (play-services-ads not served): the key of the AdMob network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
