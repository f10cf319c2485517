/*
 * A ViewPager subclass that adds only the two standard view constructors and behaves as a
 * ViewPager.
 */
package com.ui.intro.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The intro's page pager.
 */
public class IntroViewPager extends ViewPager {
    public IntroViewPager(Context context) {
        super(context);
    }

    public IntroViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
