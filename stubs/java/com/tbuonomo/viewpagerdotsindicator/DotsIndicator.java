// Stand-in for the dotsindicator library's DotsIndicator (not served here): one dot per ViewPager page, the current one in the selected colour.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class DotsIndicator extends LinearLayout {
    public final ArrayList<ImageView> dots = new ArrayList<>();
    private ViewPager viewPager;
    private int dotsColor = 0xFFBDBDBD;
    private int selectedDotColor = 0xFF3949AB;

    public DotsIndicator(Context context) {
        this(context, null);
    }

    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshDots();
            }
        });
        refreshDots();
    }

    public void setDotsColor(int color) {
        this.dotsColor = color;
        refreshDots();
    }

    public void setSelectedDotColor(int color) {
        this.selectedDotColor = color;
        refreshDots();
    }

    private void refreshDots() {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        while (dots.size() < count) {
            ImageView dot = new ImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
            dots.add(dot);
        }
        while (dots.size() > count) {
            removeView(dots.remove(dots.size() - 1));
        }
        for (int i = 0; i < count; i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // This stub only recolours the current dot; the library's DotsIndicator also widens it
            // by its dots width factor.
            shape.setColor(i == viewPager.getCurrentItem() ? selectedDotColor : dotsColor);
            dots.get(i).setImageDrawable(shape);
        }
    }
}
