/*
 * Shows a seven-page swipeable user guide and records that it has been seen. onCreate binds the
 * views, fills a pager adapter with the seven step fragments and links the pager to a
 * worm-animated page indicator. It then writes false under "is_first_time" and commits, so the
 * flag is saved as soon as the screen opens, not when it closes. Back is swallowed, so Skip and
 * Next are the in-app ways out, and onDestroy detaches the adapter and drops the view references.
 */
package com.ui.eraser_userguide;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.infographicmaker.R;
import com.rd.PageIndicatorView;
import com.ui.view.MyViewPager;

import unnamed.AppStateManager;
import unnamed.BaseActivity;
import unnamed.GuidePagerAdapter;
import unnamed.GuideStepFiveFragment;
import unnamed.GuideStepFourFragment;
import unnamed.GuideStepOneFragment;
import unnamed.GuideStepSevenFragment;
import unnamed.GuideStepSixFragment;
import unnamed.GuideStepThreeFragment;
import unnamed.GuideStepTwoFragment;
import unnamed.PageChangeListener;
import com.rd.animation.type.AnimationType;

public class Er_UserGuideActivity extends BaseActivity implements View.OnClickListener {

    public MyViewPager viewPager;
    public GuidePagerAdapter pagerAdapter;
    public TextView doneButton, skipButton;
    public PageIndicatorView pageIndicator;
    public TextView titleText, descriptionText, subOptionTitleOne, subOptionDescriptionOne, subOptionTitleTwo, subOptionDescriptionTwo;
    public LinearLayout subOptionLayout, nextButton;
    public ImageView rightArrowImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.er_activity_user_guide);

        doneButton = findViewById(R.id.btnDone);
        skipButton = findViewById(R.id.btnSkip);
        pageIndicator = findViewById(R.id.circleAdvIndicator);
        viewPager = findViewById(R.id.viewpager);
        titleText = findViewById(R.id.tvTitle);
        descriptionText = findViewById(R.id.tvDescription);

        subOptionTitleOne = findViewById(R.id.txtSubOpTitleOne);
        subOptionDescriptionOne = findViewById(R.id.txtSubOpDescriptionOne);
        subOptionTitleTwo = findViewById(R.id.txtSubOpTitleTwo);
        subOptionDescriptionTwo = findViewById(R.id.txtSubOpDescriptionTwo);
        subOptionLayout = findViewById(R.id.laySubOption);
        nextButton = findViewById(R.id.btnNextBg);
        rightArrowImage = findViewById(R.id.imgRightArrow);

        // Listeners are attached only to views the layout actually has; a missing button simply
        // stays inert.
        if (skipButton != null)
            skipButton.setOnClickListener(this);
        if (nextButton != null)
            nextButton.setOnClickListener(this);

        pagerAdapter = new GuidePagerAdapter(getSupportFragmentManager(), 1);

        // Pages are added only when both the indicator and the pager were found, so a layout
        // lacking either leaves the pager with no adapter at all.
        if (pageIndicator != null && viewPager != null) {
            // The order of these calls is the page order; every page title is blank.
            pagerAdapter.addFragment(new GuideStepOneFragment(), "");
            pagerAdapter.addFragment(new GuideStepTwoFragment(), "");
            pagerAdapter.addFragment(new GuideStepThreeFragment(), "");
            pagerAdapter.addFragment(new GuideStepFourFragment(), "");
            pagerAdapter.addFragment(new GuideStepFiveFragment(), "");
            pagerAdapter.addFragment(new GuideStepSixFragment(), "");
            pagerAdapter.addFragment(new GuideStepSevenFragment(), "");

            viewPager.setAdapter(pagerAdapter);

            pageIndicator.setViewPager(viewPager);
            pageIndicator.setAnimationType(AnimationType.WORM);
            // Page changes are reported to PageChangeListener with this activity, after the
            // indicator is already linked.
            viewPager.addOnPageChangeListener(new PageChangeListener(this, 2));
        }

        // The first-run flag is cleared through the editor held in primary; commit writes
        // synchronously, so the value is stored before the guide is even used.
        AppStateManager appStateManager = AppStateManager.getPendingList();
        ((SharedPreferences.Editor) appStateManager.primary).putBoolean("is_first_time", false);
        ((SharedPreferences.Editor) appStateManager.primary).commit();
    }

    /**
     * Empty body: back does nothing, so the guide closes only through Skip, or through Next once
     * the done button is showing.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnNextBg:
                // Next doubles as Done: when doneButton is visible it closes the guide, otherwise
                // it moves one page forward, e.g. from index 2 to 3. This method never changes
                // doneButton's visibility itself.
                if (doneButton != null && doneButton.isShown()) {
                    finish();
                } else if (viewPager != null) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
                break;
            case R.id.btnSkip:
                finish();
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the adapter releases the pager's hold on the step fragments before the
        // reference is dropped.
        if (viewPager != null) {
            viewPager.setAdapter(null);
            viewPager = null;
        }
        if (pagerAdapter != null)
            pagerAdapter = null;
        if (pageIndicator != null)
            pageIndicator = null;
        // The click listener is removed so the button no longer refers back to this activity.
        if (skipButton != null) {
            skipButton.setOnClickListener(null);
            skipButton = null;
        }
        if (titleText != null)
            titleText = null;
        if (descriptionText != null)
            descriptionText = null;
    }
}
