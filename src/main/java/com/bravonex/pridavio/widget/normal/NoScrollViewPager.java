/*
 * Lets swiping between pages be turned off, and makes the one-argument page change follow a
 * smooth-scroll switch.
 */
package com.bravonex.pridavio.widget.normal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off, and whose page changes can be made without the
 * smooth scroll.
 */
public class NoScrollViewPager extends ViewPager {
    public boolean enableScroll = true;
    public boolean enableSmoothScroll = true;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setEnableScroll(boolean enable) {
        this.enableScroll = enable;
    }

    public final void setEnableSmoothScroll(boolean enable) {
        this.enableSmoothScroll = enable;
    }

    /**
     * Page changes from this one-argument call animate only while enableSmoothScroll is true; the
     * two-argument call is left as passed.
     */
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, enableSmoothScroll);
    }

    /**
     * With scrolling off, the pager neither intercepts nor handles touches, so swipes cannot
     * change pages; children still get them.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return enableScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return enableScroll && super.onTouchEvent(ev);
    }
}
