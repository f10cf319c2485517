/*
 * Routes ViewPager callbacks to one of nine screens chosen by kind, casting target to that
 * screen's type on each event. Page selection writes shared TextStyleDefaults indexes, toggles
 * tab-index fields, or shows, hides and relabels guide and intro controls. Scrolling only recolors
 * the intro skip text, or forwards to a PageScrollTarget for kinds outside 0 to 8. Scroll-state
 * changes have no effect. Nothing is cached between events, so every call reads the target's
 * current fields.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textview.MaterialTextView;
import com.infographicmaker.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.ui.eraser_userguide.Er_UserGuideActivity;
import com.ui.intro.activity.IntroActivity;

import java.util.ArrayList;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Chooses the branch in each callback and the type that target is cast to.
     */
    public final int kind;
    /**
     * Held as Object and cast again in each callback.
     */
    public final Object target;
    /**
     * kind and target must agree: 0 BackgroundFragment, 1 PatternCatalogFragment, 2
     * Er_UserGuideActivity, 3 FrameStickerOptionsFragment, 4 FeaturedFragment, 5 IntroActivity, 6
     * StickerFillOptionsFragment, 7 ItemFragment, 8 TextThemeFragment. A mismatch throws
     * ClassCastException on the first event that casts. A kind outside 0 to 8 needs a
     * PageScrollTarget target.
     */
    public PageChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    private final void stepA(int pos) {
    }
    private final void stepB(int pos) {
    }
    private final void stepC(int pos) {
    }
    private final void stepD(int pos) {
    }
    private final void stepE(int pos) {
    }
    private final void stepF(int pos) {
    }
    private final void stepG(int pos) {
    }
    private final void stepH(int pos) {
    }
    private final void scrollA(float offset, int pos, int px) {
    }
    private final void scrollB(float offset, int pos, int px) {
    }
    private final void scrollC(float offset, int pos, int px) {
    }
    private final void scrollD(float offset, int pos, int px) {
    }
    private final void scrollE(float offset, int pos, int px) {
    }
    private final void scrollF(float offset, int pos, int px) {
    }
    private final void scrollG(float offset, int pos, int px) {
    }
    private final void scrollH(float offset, int pos, int px) {
    }
    private final void stepQ(int pos) {
    }
    @Override
    public final void onPageScrollStateChanged(int state) {
        int i = kind;
    }
    @Override
    public final void onPageScrolled(int pos, float offset, int px) {
        // target is cast only inside a case, so a kind and target mismatch fails only when an
        // event reaches a branch that casts; kinds 0 to 4 and 6 to 8 never cast here.
        final Object o = target;
        switch (kind) {
            // Kinds 0 to 4 ignore scrolling and act only on selection.
            case 0: 
            case 1: 
            case 2: 
            case 3: 
            case 4: 
            {
            }
            break;
            // During a drag, offset is the fraction of the way from page pos toward pos + 1; the
            // skip text color switches once the drag passes halfway, that is, offset above 0.5.
            case 5: {
                final IntroActivity activity = (IntroActivity) o;
                // Page 0 shows color_intro_skip up to halfway and white beyond it, so leaving page
                // 0 already shows the white that selecting page 1 sets.
                if (pos != 0) {
                    // Page 1 shows white up to halfway, then R.color.trans, the color page 2 uses.
                    if (pos != 1) {
                        // Page 2 sets trans and INVISIBLE (4) on every scroll event, whatever the
                        // offset; pages above 2 leave the skip text alone.
                        if (pos != 2) {
                            break;
                        }
                        ((MaterialTextView) activity.binding.skipText).setTextColor(ContextCompat.getColor(activity, R.color.trans));
                        ((MaterialTextView) activity.binding.skipText).setVisibility(4);
                        break;
                    }
                    else if (offset <= 0.5) {
                        ((MaterialTextView) activity.binding.skipText).setTextColor(ContextCompat.getColor(activity, R.color.white));
                        break;
                    }
                    else {
                        ((MaterialTextView) activity.binding.skipText).setTextColor(ContextCompat.getColor(activity, R.color.trans));
                        break;
                    }
                }
                else if (offset <= 0.5) {
                    ((MaterialTextView) activity.binding.skipText).setTextColor(ContextCompat.getColor(activity, R.color.color_intro_skip));
                    break;
                }
                else {
                    ((MaterialTextView) activity.binding.skipText).setTextColor(ContextCompat.getColor(activity, R.color.white));
                    // Every kind 5 path ends in break, so it never falls into default.
                    break;
                }
            }
            // Reached only for kinds outside 0 to 8: target must be a PageScrollTarget or the cast
            // throws. It receives offset before pos, the reverse of this callback's order, then
            // execution falls into the empty block for kinds 6 to 8.
            default:
            {
                ((PageScrollTarget) o).onPageScrolled(offset, pos);
            }
            // Kinds 6 to 8 ignore scrolling.
            case 6: 
            case 7: 
            case 8: {
            }
        }
    }
    @Override
    public final void onPageSelected(int pos) {
        final int i = kind;
        final Object o = target;
        // There is no default case, so kinds outside 0 to 8 react only to scrolling, not to
        // selection.
        switch (i) {
            // Page pos maps directly to catalogs index pos, but page 0 always writes 0 instead of
            // reading catalogs[0].
            case 0: {
                final BackgroundFragment fragment = (BackgroundFragment) o;
                if (pos == 0) {
                    // Writes to the static TextStyleDefaults only while the fragment's activity is
                    // valid and the fragment is added, so a selection after detach changes
                    // nothing.
                    if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded()) {
                        TextStyleDefaults.effectIndex = 0;
                    }
                }
                else if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded()) {
                    final ArrayList catalogList = fragment.catalogs;
                    // Out-of-range pages, null entries and null ids are skipped and leave
                    // effectIndex at its old value; with three catalogs, selecting page 3 changes
                    // nothing.
                    if (catalogList != null && pos > 0 && pos < catalogList.size() && fragment.catalogs.get(pos) != null
                            && ((CatalogItem) fragment.catalogs.get(pos)).getCatalogId() != null) {
                        TextStyleDefaults.effectIndex = ((CatalogItem) fragment.catalogs.get(pos)).getCatalogId();
                    }
                }
                break;
            }
            // Unlike kind 0, page 0 is an extra leading page here, so catalog indexes are offset
            // by one: page 1 reads index 0 and page N reads N - 1.
            case 1: {
                final PatternCatalogFragment fragment = (PatternCatalogFragment) o;
                // Toggles selectedTabIndex on every selection, whatever pos is and before the
                // validity check: 0 becomes tabPositionEffects and any other value becomes 0. If
                // tabPositionEffects is 0, the index stays 0.
                if (fragment.selectedTabIndex == 0) {
                    fragment.selectedTabIndex = fragment.tabPositionEffects;
                }
                else {
                    fragment.selectedTabIndex = 0;
                }
                if (pos == 0) {
                    if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded()) {
                        TextStyleDefaults.styleIndex = 0;
                    }
                }
                else if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded()) {
                    final ArrayList catalogList = fragment.catalogs;
                    // pos <= size together with index pos - 1 keeps the lookup in range: with four
                    // catalogs, pages 1 to 4 read indexes 0 to 3 and page 5 is ignored.
                    if (catalogList != null && pos > 0 && pos <= catalogList.size()) {
                        final int index = pos - 1;
                        if (catalogList.get(index) != null && ((CatalogItem) catalogList.get(index)).getCatalogId() != null) {
                            TextStyleDefaults.styleIndex = ((CatalogItem) catalogList.get(index)).getCatalogId();
                        }
                    }
                }
                break;
            }
            // Seven guide pages, 0 to 6. The first block sets the navigation buttons and the
            // second sets that page's texts; each view is null-checked, so a missing view skips
            // only its own update.
            case 2: {
                final Er_UserGuideActivity er_UserGuideActivity = (Er_UserGuideActivity)o;
                // Page 6 counts as last: skip and the right arrow become GONE (8) and done becomes
                // VISIBLE (0). Every other page, including any above 6, reverses that.
                if (pos == 6) {
                    final View skipButton = er_UserGuideActivity.skipButton;
                    if (skipButton != null) {
                        skipButton.setVisibility(8);
                    }
                    final View doneButton = er_UserGuideActivity.doneButton;
                    if (doneButton != null) {
                        doneButton.setVisibility(0);
                    }
                    final ImageView rightArrowImage = er_UserGuideActivity.rightArrowImage;
                    if (rightArrowImage != null) {
                        rightArrowImage.setVisibility(8);
                    }
                }
                else {
                    final View doneButton2 = er_UserGuideActivity.doneButton;
                    if (doneButton2 != null) {
                        doneButton2.setVisibility(8);
                    }
                    final ImageView rightArrowImage2 = er_UserGuideActivity.rightArrowImage;
                    if (rightArrowImage2 != null) {
                        rightArrowImage2.setVisibility(0);
                    }
                    final View skipButton2 = er_UserGuideActivity.skipButton;
                    if (skipButton2 != null) {
                        skipButton2.setVisibility(0);
                    }
                }
                // Pages 0, 5 and 6 hide subOptionLayout and set only title and description; pages
                // 1 to 4 show it and also fill the four sub-option texts. Positions above 6 leave
                // all texts as they were.
                if (pos != 0) {
                    if (pos != 1) {
                        if (pos == 2) {
                            // Page 2 loads the user_guid_auto strings into all six texts.
                            final View subOptionLayout = er_UserGuideActivity.subOptionLayout;
                            if (subOptionLayout != null) {
                                subOptionLayout.setVisibility(0);
                            }
                            final TextView titleText = er_UserGuideActivity.titleText;
                            // Texts change only when all six views exist, so one missing view
                            // leaves every text on the page unchanged, although the layout
                            // visibility above still changes.
                            if (titleText != null && er_UserGuideActivity.descriptionText != null && er_UserGuideActivity.subOptionTitleOne != null && er_UserGuideActivity.subOptionDescriptionOne != null && er_UserGuideActivity.subOptionTitleTwo != null && er_UserGuideActivity.subOptionDescriptionTwo != null) {
                                titleText.setText(er_UserGuideActivity.getString(R.string.user_guid_auto_title));
                                er_UserGuideActivity.descriptionText.setText(er_UserGuideActivity.getString(R.string.user_guid_auto_title1));
                                er_UserGuideActivity.subOptionTitleOne.setText(er_UserGuideActivity.getString(R.string.user_guid_auto_title2));
                                er_UserGuideActivity.subOptionDescriptionOne.setText(er_UserGuideActivity.getString(R.string.user_guid_auto_title3));
                                er_UserGuideActivity.subOptionTitleTwo.setText(er_UserGuideActivity.getString(R.string.user_guid_auto_title4));
                                er_UserGuideActivity.subOptionDescriptionTwo.setText(er_UserGuideActivity.getString(R.string.user_guid_auto_title5));
                            }
                        }
                        else if (pos == 3) {
                            final View subOptionLayout2 = er_UserGuideActivity.subOptionLayout;
                            if (subOptionLayout2 != null) {
                                subOptionLayout2.setVisibility(0);
                            }
                            final TextView titleText2 = er_UserGuideActivity.titleText;
                            if (titleText2 != null && er_UserGuideActivity.descriptionText != null && er_UserGuideActivity.subOptionTitleOne != null && er_UserGuideActivity.subOptionDescriptionOne != null && er_UserGuideActivity.subOptionTitleTwo != null && er_UserGuideActivity.subOptionDescriptionTwo != null) {
                                titleText2.setText(er_UserGuideActivity.getString(R.string.user_guid_lasso_title));
                                er_UserGuideActivity.descriptionText.setText(er_UserGuideActivity.getString(R.string.user_guid_lasso_title1));
                                // Page 3 blanks the first sub-option pair rather than loading
                                // strings, so text left from the previously shown page is cleared.
                                er_UserGuideActivity.subOptionTitleOne.setText("");
                                er_UserGuideActivity.subOptionDescriptionOne.setText("");
                                er_UserGuideActivity.subOptionTitleTwo.setText(er_UserGuideActivity.getString(R.string.user_guid_lasso_title4));
                                er_UserGuideActivity.subOptionDescriptionTwo.setText(er_UserGuideActivity.getString(R.string.user_guid_lasso_title5));
                            }
                        }
                        else if (pos == 4) {
                            final View subOptionLayout3 = er_UserGuideActivity.subOptionLayout;
                            if (subOptionLayout3 != null) {
                                subOptionLayout3.setVisibility(0);
                            }
                            final TextView titleText3 = er_UserGuideActivity.titleText;
                            if (titleText3 != null && er_UserGuideActivity.descriptionText != null && er_UserGuideActivity.subOptionTitleOne != null && er_UserGuideActivity.subOptionDescriptionOne != null && er_UserGuideActivity.subOptionTitleTwo != null && er_UserGuideActivity.subOptionDescriptionTwo != null) {
                                titleText3.setText(er_UserGuideActivity.getString(R.string.user_guid_restore_title));
                                er_UserGuideActivity.descriptionText.setText(er_UserGuideActivity.getString(R.string.user_guid_restore_title1));
                                er_UserGuideActivity.subOptionTitleOne.setText(er_UserGuideActivity.getString(R.string.user_guid_restore_title2));
                                er_UserGuideActivity.subOptionDescriptionOne.setText(er_UserGuideActivity.getString(R.string.user_guid_restore_title3));
                                er_UserGuideActivity.subOptionTitleTwo.setText(er_UserGuideActivity.getString(R.string.user_guid_restore_title4));
                                er_UserGuideActivity.subOptionDescriptionTwo.setText(er_UserGuideActivity.getString(R.string.user_guid_restore_title5));
                            }
                        }
                        else if (pos == 5) {
                            // Page 5 loads only the user_guid_zoom title and description.
                            final View subOptionLayout4 = er_UserGuideActivity.subOptionLayout;
                            if (subOptionLayout4 != null) {
                                subOptionLayout4.setVisibility(8);
                            }
                            final TextView titleText4 = er_UserGuideActivity.titleText;
                            if (titleText4 != null && er_UserGuideActivity.descriptionText != null) {
                                titleText4.setText(er_UserGuideActivity.getString(R.string.user_guid_zoom_title));
                                er_UserGuideActivity.descriptionText.setText(er_UserGuideActivity.getString(R.string.user_guid_zoom_title1));
                            }
                        }
                        else if (pos == 6) {
                            // This repeats the last-page test made for the buttons; both places
                            // must agree on which page is last.
                            final View subOptionLayout5 = er_UserGuideActivity.subOptionLayout;
                            if (subOptionLayout5 != null) {
                                subOptionLayout5.setVisibility(8);
                            }
                            final TextView titleText5 = er_UserGuideActivity.titleText;
                            if (titleText5 != null && er_UserGuideActivity.descriptionText != null) {
                                titleText5.setText(er_UserGuideActivity.getString(R.string.user_guid_reset_title));
                                er_UserGuideActivity.descriptionText.setText(er_UserGuideActivity.getString(R.string.user_guid_reset_title1));
                            }
                        }
                    }
                    else {
                        // Page 1 loads the user_guid_eraser strings into all six texts.
                        final View subOptionLayout6 = er_UserGuideActivity.subOptionLayout;
                        if (subOptionLayout6 != null) {
                            subOptionLayout6.setVisibility(0);
                        }
                        final TextView titleText6 = er_UserGuideActivity.titleText;
                        if (titleText6 != null && er_UserGuideActivity.descriptionText != null && er_UserGuideActivity.subOptionTitleOne != null && er_UserGuideActivity.subOptionDescriptionOne != null && er_UserGuideActivity.subOptionTitleTwo != null && er_UserGuideActivity.subOptionDescriptionTwo != null) {
                            titleText6.setText(er_UserGuideActivity.getString(R.string.user_guid_eraser_title));
                            er_UserGuideActivity.descriptionText.setText(er_UserGuideActivity.getString(R.string.user_guid_eraser_title1));
                            er_UserGuideActivity.subOptionTitleOne.setText(er_UserGuideActivity.getString(R.string.user_guid_eraser_title2));
                            er_UserGuideActivity.subOptionDescriptionOne.setText(er_UserGuideActivity.getString(R.string.user_guid_eraser_title3));
                            er_UserGuideActivity.subOptionTitleTwo.setText(er_UserGuideActivity.getString(R.string.user_guid_eraser_title4));
                            er_UserGuideActivity.subOptionDescriptionTwo.setText(er_UserGuideActivity.getString(R.string.user_guid_eraser_title5));
                        }
                    }
                }
                else {
                    // Page 0 loads only the user_guid_ai_removal title and description.
                    final View subOptionLayout7 = er_UserGuideActivity.subOptionLayout;
                    if (subOptionLayout7 != null) {
                        subOptionLayout7.setVisibility(8);
                    }
                    final TextView titleText7 = er_UserGuideActivity.titleText;
                    if (titleText7 != null && er_UserGuideActivity.descriptionText != null) {
                        titleText7.setText(er_UserGuideActivity.getString(R.string.user_guid_ai_removal_title));
                        er_UserGuideActivity.descriptionText.setText(er_UserGuideActivity.getString(R.string.user_guid_ai_removal_title1));
                    }
                }
                break;
            }
            // Selecting page 0 or 1 moves the fragment's viewPager to its mode index; higher pages
            // and a null viewPager are left alone.
            case 3: {
                final FrameStickerOptionsFragment frameStickerOptionsFragment = (FrameStickerOptionsFragment)o;
                final ViewPager viewPager;
                if ((viewPager = frameStickerOptionsFragment.viewPager) != null && (pos == 0 || pos == 1)) {
                    viewPager.setCurrentItem(frameStickerOptionsFragment.mode);
                }
                break;
            }
            // All of this work needs a non-null adapter; without it, neither the scroll nor the
            // selection update happens.
            case 4: {
                final FeaturedFragment featuredFragment = (FeaturedFragment)o;
                if (featuredFragment.adapter != null) {
                    // The cast to LinearLayoutManager throws if the recycler uses another kind of
                    // manager; a null manager or a negative pos skips only the scroll.
                    final LinearLayoutManager layoutManager = (LinearLayoutManager) ((RecyclerView) featuredFragment.binding.recyclerView).getLayoutManager();
                    if (layoutManager != null && pos >= 0) {
                        final View view = (RecyclerView) featuredFragment.binding.recyclerView;
                        if (view != null && pos >= 0) {
                            // A new CenterSmoothScroller is built for each selection, aimed at
                            // pos, and handed to the layout manager, which runs it.
                            final CenterSmoothScroller smoothScroller = new CenterSmoothScroller(featuredFragment, view.getContext(), layoutManager, 3);
                            smoothScroller.setTargetPosition(pos);
                            layoutManager.startSmoothScroll(smoothScroller);
                        }
                    }
                    // selectedPosition is set after the scroll starts, and notifyDataSetChanged
                    // rebinds every row so each can redraw against the new position.
                    final MultiTypeAdapter3 adapter = featuredFragment.adapter;
                    adapter.selectedPosition = pos;
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            // Sets the intro controls for the settled page; onPageScrolled changes the skip text
            // color during drags, and these are the values a finished swipe leaves.
            case 5: {
                final IntroActivity activity = (IntroActivity) o;
                // Page 0 shows the indicator with selected dot color_intro_selectedDotColor and
                // dots color_intro_dotsColor, and the skip text VISIBLE in color_intro_skip. Page
                // 1 is the same except that the selected dot and the skip text are white.
                if (pos != 0) {
                    if (pos != 1) {
                        // Page 2 makes the indicator GONE and the skip text INVISIBLE; pages above
                        // 2 change nothing.
                        if (pos == 2) {
                            ((LinearLayout) activity.binding.indicatorLayout).setVisibility(8);
                            ((MaterialTextView) activity.binding.skipText).setVisibility(4);
                        }
                    }
                    else {
                        ((LinearLayout) activity.binding.indicatorLayout).setVisibility(0);
                        ((DotsIndicator) activity.binding.dotsIndicator).setSelectedDotColor(ContextCompat.getColor(activity, R.color.white));
                        ((DotsIndicator) activity.binding.dotsIndicator).setDotsColor(ContextCompat.getColor(activity, R.color.color_intro_dotsColor));
                        ((MaterialTextView) activity.binding.skipText).setTextColor(ContextCompat.getColor(activity, R.color.white));
                        ((MaterialTextView) activity.binding.skipText).setVisibility(0);
                    }
                }
                else {
                    ((LinearLayout) activity.binding.indicatorLayout).setVisibility(0);
                    ((DotsIndicator) activity.binding.dotsIndicator).setSelectedDotColor(ContextCompat.getColor(activity, R.color.color_intro_selectedDotColor));
                    ((DotsIndicator) activity.binding.dotsIndicator).setDotsColor(ContextCompat.getColor(activity, R.color.color_intro_dotsColor));
                    ((MaterialTextView) activity.binding.skipText).setTextColor(ContextCompat.getColor(activity, R.color.color_intro_skip));
                    ((MaterialTextView) activity.binding.skipText).setVisibility(0);
                }
                break;
            }
            // Sends a selection of page 3 back to page 2, but only while glowColorName is an empty
            // string; a null or non-empty name lets page 3 stay.
            case 6: {
                final String glowColorName = TextStyleDefaults.glowColorName;
                if (glowColorName != null && glowColorName.isEmpty() && pos == 3) {
                    ((StickerFillOptionsFragment) o).viewPager.setCurrentItem(2);
                }
                break;
            }
            // Only toggles selectedTabIndex between 0 and tabPosition and ignores pos, so two
            // selections in a row restore the start value.
            case 7: {
                final ItemFragment fragment = (ItemFragment) o;
                if (fragment.selectedTabIndex == 0) {
                    fragment.selectedTabIndex = fragment.tabPosition;
                }
                else {
                    fragment.selectedTabIndex = 0;
                }
                break;
            }
            case 8: {
                final TextThemeFragment fragment = (TextThemeFragment) o;
                // pos must index a non-null item in catalogList; otherwise this line throws before
                // the toggle below runs.
                TextStyleDefaults.filterIndex = ((CatalogItem) fragment.catalogList.get(pos)).getCatalogId();
                // Then toggles pendingTabIndex between 0 and tabStateFirst, as kinds 1 and 7 do
                // with their tab fields.
                if (fragment.pendingTabIndex == 0) {
                    fragment.pendingTabIndex = fragment.tabStateFirst;
                }
                else {
                    fragment.pendingTabIndex = 0;
                }
                break;
            }
        }
    }
}
