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
import unnamed.StrokeSizeListener;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import com.bravonex.pridavio.data.itembean.billing.ProEffectDescribeBean;
import lornenor.pictureeditor.photoeditor.R;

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
    /**
     * Told which benefit is shown (scale 1 at rest): the pro pages show that benefit's picture.
     */
    StrokeSizeListener mOnTransformItem;
    public final ArrayList items = new ArrayList();
    /**
     * The benefit shown on top, the auto-scroll that moves on to the next one and the slide in
     * progress when the page set the carousel by hand.
     */
    public int currentIndex;
    public final AutoScrollTask autoScrollTask = new AutoScrollTask(this);
    public ItemAnimator itemAnimator;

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

    public final StrokeSizeListener getMOnTransformItem() {
        return mOnTransformItem;
    }

    public final void setMOnTransformItem(StrokeSizeListener listener) {
        mOnTransformItem = listener;
        if (listener != null && !items.isEmpty()) {
            listener.onSizeChanged(1.0f, currentIndex);
        }
    }

    /**
     * One row per benefit (ProEffectDescribeBean: its icon and title, item_pro_effect_describe),
     * stacked in itemsLayout; the first row is the one shown.
     */
    public final void setItems(List list, SliderStyleMetrics config) {
        mItemConfig = config;
        items.clear();
        items.addAll(list);
        itemsLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (Object item : list) {
            ProEffectDescribeBean bean = (ProEffectDescribeBean) item;
            View row = inflater.inflate(R.layout.item_pro_effect_describe, itemsLayout, false);
            ((ImageView) row.findViewById(R.id.iv_icon)).setImageResource(bean.getIconRes());
            ((TextView) row.findViewById(R.id.tv_type)).setText(bean.getDesString());
            itemsLayout.addView(row);
        }
        currentIndex = 0;
        if (mOnTransformItem != null && !items.isEmpty()) {
            mOnTransformItem.onSizeChanged(1.0f, 0);
        }
        if (items.size() > 1) {
            autoScrollTask.start();
        }
    }

    /**
     * Moves every row by dy; a row that leaves above the track re-enters below the last row.
     */
    public final void offsetItems(float dy) {
        int count = itemsLayout.getChildCount();
        if (count == 0) {
            return;
        }
        float span = itemsLayout.getChildAt(count - 1).getBottom();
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
        autoScrollTask.running = false;
        itemsLayout.removeCallbacks(autoScrollTask);
        super.onDetachedFromWindow();
    }
}
