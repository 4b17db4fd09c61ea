/*
 * Linear layout manager that adds spacing by shifting each child sideways as it is laid out, by
 * index times mSpacing plus twice mSpacing, mirrored in right-to-left mode. It records each
 * shifted frame by adapter position. computeHorizontalScrollOffset reads those frames to estimate
 * the scroll offset, so the frame map is cleared at the start of each full layout pass and rebuilt
 * as children are placed.
 */
package com.bravonex.pridavio.widget.recycleview;

import android.content.Context;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.AppUtils4;

public class DynamicSpacingLayoutManager extends LinearLayoutManager {

    private int mSpacing = 0;
    private SparseArray<Rect> mItemFrames = new SparseArray<>();
    private boolean mCanScrollHorizontally = true;
    /**
     * Read once when the manager is built, so a later language change is not seen here.
     */
    private final boolean misR2LMode = AppUtils4.isRtlLanguage();

    public DynamicSpacingLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollHorizontally() {
        return mCanScrollHorizontally;
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        try {
            // Estimates the offset assuming every item matches the first visible item's width:
            // (width + spacing) * position + 2 * spacing - edge. Example: width 100, spacing 10,
            // position 2, left -30 gives 220 + 20 + 30 = 270. With no recorded frame, or on any
            // exception, it falls back to super.
            int firstVisibleItemPosition = findFirstVisibleItemPosition();
            Rect firstItemFrame = mItemFrames.get(firstVisibleItemPosition);
            if (null != firstItemFrame) {
                if (misR2LMode) {
                    if (firstVisibleItemPosition == 0) {
                        return firstItemFrame.right - mSpacing * 2;
                    }
                    return
                            (firstItemFrame.width() + mSpacing) * firstVisibleItemPosition +
                                    mSpacing * 2 -
                                    firstItemFrame.right;
                } else {
                    if (firstVisibleItemPosition == 0) {
                        return -firstItemFrame.left + mSpacing * 2;
                    }
                    return
                            (firstItemFrame.width() + mSpacing) * firstVisibleItemPosition +
                                    mSpacing * 2 -
                                    firstItemFrame.left;
                }
            }
        } catch (Exception ignore) {
        }
        return super.computeHorizontalScrollOffset(state);
    }

    @Override
    public void layoutDecoratedWithMargins(View child, int left, int top, int right, int bottom) {
        int index = getPosition(child);
        if (misR2LMode) {
            // The shift grows with position so gaps accumulate; spacing 10 at index 3 moves the
            // child 50 px (left in RTL, right otherwise).
            left -= index == 0 ? mSpacing * 2 : (index * mSpacing + mSpacing * 2);
            right -= index == 0 ? mSpacing * 2 : (index * mSpacing + mSpacing * 2);

        } else {
            left += index == 0 ? mSpacing * 2 : (index * mSpacing + mSpacing * 2);
            right += index == 0 ? mSpacing * 2 : (index * mSpacing + mSpacing * 2);
        }
        // Reuses the Rect already stored for this position instead of allocating a new one.
        Rect frame = mItemFrames.get(index);
        if (frame == null) {
            frame = new Rect();
        }
        frame.set(left, top, right, bottom);
        mItemFrames.put(index, frame);
        super.layoutDecoratedWithMargins(child, left, top, right, bottom);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Drops frames from the previous pass so positions no longer laid out do not feed the
        // offset estimate.
        mItemFrames.clear();
        super.onLayoutChildren(recycler, state);
    }

    public void setCanScrollHorizontally(boolean flag) {
        mCanScrollHorizontally = flag;
    }

    public void setSpacing(int newSpacing) {
        // Relayout happens only on an actual change.
        if (mSpacing != newSpacing) {
            mSpacing = newSpacing;
            requestLayout();
        }
    }
}
