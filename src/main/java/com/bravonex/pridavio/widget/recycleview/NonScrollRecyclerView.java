/*
 * RecyclerView that neither intercepts nor handles touch events, so user drags never scroll it and
 * unconsumed touches go back to the parent. Scrolling done from code is not overridden.
 */
package com.bravonex.pridavio.widget.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class NonScrollRecyclerView extends RecyclerView {

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }

    public NonScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        return false;
    }
}
