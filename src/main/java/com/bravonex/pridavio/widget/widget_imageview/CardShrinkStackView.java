package com.bravonex.pridavio.widget.widget_imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import unnamed.DensityUtils;

/**
 * Thumbnails of the saved images as a stack of cards: the first image in front at full size, up to
 * two more behind it, each a step smaller and raised a little.
 */
public class CardShrinkStackView extends FrameLayout {
    public static final int MAX_CARDS = 3;
    public boolean centerCrop = true;
    public final int cardStep;

    public CardShrinkStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cardStep = DensityUtils.dpToPx(context, 4.0f);
    }

    /**
     * True crops each picture to its card; false fits the whole picture inside it.
     */
    public final void setCenterCrop(boolean centerCrop) {
        this.centerCrop = centerCrop;
    }

    public final void setImagePaths(List paths) {
        removeAllViews();
        if (paths == null) {
            return;
        }
        int count = Math.min(MAX_CARDS, paths.size());
        // Added back to front, so the first path ends up on top.
        for (int i = count - 1; i >= 0; i--) {
            ImageView card = new ImageView(getContext());
            card.setScaleType(centerCrop ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            card.setScaleX(1.0f - i * 0.08f);
            card.setScaleY(1.0f - i * 0.08f);
            card.setTranslationY(-i * cardStep);
            addView(card, params);
            Glide.with(card).load(String.valueOf(paths.get(i))).into(card);
        }
    }
}
