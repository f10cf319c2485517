/*
 * Copies the ads module's string resource ids from the app's R class. These are the ad unit ids,
 * one per placement and each with a test_ twin, plus messages for a missing app and for a rewarded
 * ad that fails to load or show.
 */
package unnamed;

import com.infographicmaker.R;

/**
 * Ad unit ids and messages of the ads module.
 */
public final class AdStrings {
    /**
     * The live unit ids are banner_ad1 and banner_ad2_exit_dialog for banners, and
     * interstitial_ad1 to interstitial_ad5, whose names follow the five AdTrigger places: card
     * click, save, inside editor, 4 and 5.
     */
    public static final int banner_ad1 = R.string.banner_ad1;
    public static final int err_no_app_found = R.string.err_no_app_found;
    public static final int banner_ad2_exit_dialog = R.string.banner_ad2_exit_dialog;
    public static final int interstitial_ad1_card_click = R.string.interstitial_ad1_card_click;
    public static final int interstitial_ad2_save = R.string.interstitial_ad2_save;
    public static final int interstitial_ad3_inside_editor = R.string.interstitial_ad3_inside_editor;
    public static final int interstitial_ad4 = R.string.interstitial_ad4;
    public static final int interstitial_ad5 = R.string.interstitial_ad5;
    public static final int obadmob_rewarded_ad_failt_to_load = R.string.obadmob_rewarded_ad_failt_to_load;
    public static final int obadmob_rewarded_ad_failt_to_show = R.string.obadmob_rewarded_ad_failt_to_show;
    /**
     * The test_ ids mirror the seven live unit ids name for name.
     */
    public static final int test_banner_ad1 = R.string.test_banner_ad1;
    public static final int test_banner_ad2_exit_dialog = R.string.test_banner_ad2_exit_dialog;
    public static final int test_interstitial_ad1_card_click = R.string.test_interstitial_ad1_card_click;
    public static final int test_interstitial_ad2_save = R.string.test_interstitial_ad2_save;
    public static final int test_interstitial_ad3_inside_editor = R.string.test_interstitial_ad3_inside_editor;
    public static final int test_interstitial_ad4 = R.string.test_interstitial_ad4;
    public static final int test_interstitial_ad5 = R.string.test_interstitial_ad5;
}
