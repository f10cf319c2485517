/*
 * Builds the three intro fragments and gives each this activity through a field. It puts them in a
 * pager with a dots indicator and a page-change listener, and wires the skip text. The fragments
 * are created once and kept in a local list. The adapter hands back those same instances, so each
 * page keeps its own state. skipIntro does not leave the screen itself: it posts a
 * DispatchRunnable2 built on this activity to the main thread.
 */
package com.ui.intro.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.ui.intro.view.IntroViewPager;

import java.util.ArrayList;

import unnamed.ActivityIntroBinding;
import unnamed.BaseActivity;
import unnamed.DispatchRunnable2;
import unnamed.IntroHelper;
import unnamed.IntroOneFragment;
import unnamed.IntroThreeFragment;
import unnamed.IntroTwoFragment;
import unnamed.PageChangeListener;

/**
 * First-run walkthrough: three pages with next, skip and start; leaving it opens the main screen.
 */
public class IntroActivity extends BaseActivity implements IntroHelper {
    public ActivityIntroBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIntroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        IntroOneFragment one = new IntroOneFragment();
        // Each fragment gets a reference back to this activity, as IntroHelper, through its own
        // field.
        one.extraView = this;
        IntroTwoFragment two = new IntroTwoFragment();
        two.adapter = this;
        IntroThreeFragment three = new IntroThreeFragment();
        three.helper = this;
        final ArrayList<Fragment> pages = new ArrayList<>();
        pages.add(one);
        pages.add(two);
        pages.add(three);

        IntroViewPager viewPager = (IntroViewPager) binding.viewPager;
        // With this behaviour, only the page on screen reaches the resumed state; the other pages
        // stop at started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        ((DotsIndicator) binding.dotsIndicator).setViewPager(viewPager);
        // The listener is built on this activity and the value 5.
        PageChangeListener pageChangeListener = new PageChangeListener(this, 5);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // A ViewPager does not report its first page to a newly added listener, so page 0 is
        // announced by hand.
        pageChangeListener.onPageSelected(0);
        ((MaterialTextView) binding.skipText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipIntro();
            }
        });
    }

    /**
     * Leaves the intro for the main screen.
     */
    public void skipIntro() {
        // Posting to the main looper runs the step after the current event has finished, even when
        // this is called from the main thread.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable2(this, 3));
    }
}
