package com.bravonex.pridavio.widget.proview;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import unnamed.SliderStyleMetrics;

/**
 * The pro page's carousel of benefit rows: rows stacked in itemsLayout that scroll up one slot at a
 * time; the auto-scroll task (MultiTaskRunnable2) posts on handler and moves the rows with
 * offsetItems, a row pushed out at the top coming back at the bottom.
 */
public class ItemGroupView extends FrameLayout {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final LinearLayout itemsLayout;
    public long animDuration = 500L;
    public SliderStyleMetrics mItemConfig;

    public ItemGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        addView(itemsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public final SliderStyleMetrics getMItemConfig() {
        if (mItemConfig == null) {
            mItemConfig = new SliderStyleMetrics((ContextWrapper) getContext());
        }
        return mItemConfig;
    }

    /**
     * Moves every row by dy; a row that leaves above the track re-enters below the last row.
     */
    public final void offsetItems(float dy) {
        int count = itemsLayout.getChildCount();
        if (count == 0) {
            return;
        }
        float span = itemsLayout.getHeight();
        for (int i = 0; i < count; i++) {
            View row = itemsLayout.getChildAt(i);
            float translation = row.getTranslationY() + dy;
            if (span > 0 && row.getTop() + translation + row.getHeight() < 0) {
                translation += span;
            }
            row.setTranslationY(translation);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
