// Stand-in for the nshmura RecyclerTabLayout library's RecyclerTabLayout (com.nshmura.recyclertablayout, not served): a horizontal list of tabs that follows a ViewPager.
package com.nshmura.recyclertablayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTabLayout extends RecyclerView {
    public int mIndicatorPosition;
    public float mIndicatorOffset;

    public RecyclerTabLayout(Context context) {
        this(context, null);
    }

    public RecyclerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void scrollToTab(int position) {
        scrollToTab(position, 0f, false);
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    /** Brings the tab at position (plus the offset towards the next one) into view. */
    public void scrollToTab(int position, float positionOffset, boolean fitIndicator) {
        mIndicatorPosition = position;
        mIndicatorOffset = positionOffset;
        scrollToPosition(position);
        invalidate();
    }
}
