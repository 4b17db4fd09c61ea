/*
 * Lets touch scrolling be turned off while child items keep receiving touches.
 */
package com.bravonex.pridavio.widget.normal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose touch scrolling can be turned off; its items still take clicks.
 */
public class NoRecyclerView extends RecyclerView {
    public boolean enableScroll = true;

    public NoRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setEnableScroll(boolean enable) {
        this.enableScroll = enable;
    }

    /**
     * Not intercepting leaves touches to the items, so clicks still work when scrolling is off.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return enableScroll && super.onInterceptTouchEvent(e);
    }

    /**
     * Returning false also keeps the list from dragging itself.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return enableScroll && super.onTouchEvent(e);
    }
}
