// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which is not served: one dot per page of the bound ViewPager, the selected one filled.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.rd.animation.type.AnimationType;

public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private AnimationType animationType = AnimationType.NONE;
    private int count;
    private int selection;

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(this);
            count = pager.getAdapter() != null ? pager.getAdapter().getCount() : 0;
            selection = pager.getCurrentItem();
        }
        invalidate();
    }

    /**
     * The type is only stored here and onDraw ignores it, unlike the library, which animates the
     * change of selection with it.
     */
    public void setAnimationType(AnimationType type) {
        animationType = type;
    }

    public int getCount() {
        return count;
    }

    public int getSelection() {
        return selection;
    }

    /**
     * Empty in this stub, so the dots change only when a page is selected; the library follows the
     * scroll offset while swiping.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selection = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count == 0) {
            return;
        }
        float radius = Math.min(getHeight() / 2f, getWidth() / (count * 3f));
        float step = radius * 3f;
        float start = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(start + step * i, getHeight() / 2f, radius, paint);
        }
    }
}
