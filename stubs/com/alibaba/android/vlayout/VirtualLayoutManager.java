// Stand-in for Alibaba vlayout's VirtualLayoutManager (not served): a grid layout manager that
// keeps the RecyclerView it is attached to (mRecyclerView). setLayoutHelpers lays the adapter out
// section by section: an item of a grid section takes one column of that grid, any other item a
// full row (the list's span count is the least common multiple of the grids' column counts).
// The layout members below are the ones the sections' own layout code names; this manager lays
// the items out itself and never calls that code.
package com.alibaba.android.vlayout;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class VirtualLayoutManager extends GridLayoutManager {
    public RecyclerView mRecyclerView;
    private List<LayoutHelper> layoutHelpers = new ArrayList<>();

    public VirtualLayoutManager(Context context) {
        super(context, 1);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return spanSizeOf(position);
            }
        });
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        mRecyclerView = null;
    }

    /** The sections in adapter order (null: none); each gets its range of positions. */
    public void setLayoutHelpers(List<?> helpers) {
        layoutHelpers = new ArrayList<>();
        int start = 0;
        int spans = 1;
        if (helpers != null) {
            for (Object o : helpers) {
                LayoutHelper helper = (LayoutHelper) o;
                layoutHelpers.add(helper);
                int count = helper.getItemCount();
                if (count > 0) {
                    helper.setRange(start, start + count - 1);
                    start += count;
                } else {
                    helper.setRange(-1, -1);
                }
                int columns = helper.getSpanCount();
                if (columns > 0) {
                    spans = spans / gcd(spans, columns) * columns;
                }
            }
        }
        setSpanCount(spans);
        getSpanSizeLookup().invalidateSpanIndexCache();
        requestLayout();
    }

    public List<LayoutHelper> getLayoutHelpers() {
        return layoutHelpers;
    }

    private int spanSizeOf(int position) {
        int start = 0;
        for (LayoutHelper helper : layoutHelpers) {
            int count = Math.max(helper.getItemCount(), 0);
            if (position < start + count) {
                int columns = helper.getSpanCount();
                return columns > 0 ? Math.max(getSpanCount() / columns, 1) : getSpanCount();
            }
            start += count;
        }
        return getSpanCount();
    }

    private static int gcd(int a, int b) {
        return b == 0 ? a : gcd(b, a % b);
    }

    public int getContentWidth() {
        return getWidth();
    }

    public int getContentHeight() {
        return getHeight();
    }

    /** A child's measure spec along one axis: parentSize without padding, the child's size or MATCH_PARENT/WRAP_CONTENT. */
    public int getChildMeasureSpec(int parentSize, int size, boolean canScroll) {
        return getChildMeasureSpec(parentSize, 0, size, canScroll);
    }

    /** Measures along the layout axis (vertical list: heights). */
    public OrientationHelper getMainOrientationHelper() {
        return OrientationHelper.createOrientationHelper(this, getOrientation());
    }

    public void layoutChildWithMargins(View child, int left, int top, int right, int bottom) {
        layoutDecoratedWithMargins(child, left, top, right, bottom);
    }
}
