package com.bravonex.pridavio.widget.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bravonex.pridavio.databinding.ItemSettingViewBinding;

import unnamed.DensityUtils;

/**
 * One row of a settings card: icon, title, an optional tip on the right and a next arrow. The
 * item mode rounds the card's corners: 0 first row (top corners), 1 middle row, 2 last row (bottom
 * corners), 3 single row (all corners); rows other than the last show a divider below.
 * android:text and android:src in the layout give the title and icon.
 */
public class SettingItemView extends FrameLayout {
    public final ItemSettingViewBinding binding;
    public final float cornerRadius;
    public int itemMode = 1;

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ItemSettingViewBinding.inflate(LayoutInflater.from(context), this, true);
        cornerRadius = DensityUtils.dpToPx(context, 12.0f);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
        CharSequence text = a.getText(1);
        Drawable icon = a.getDrawable(0);
        a.recycle();
        if (text != null) {
            setText(text);
        }
        setIcon(icon);
        binding.tvRight.setVisibility(View.GONE);
        setItemMode(itemMode);
    }

    public final void setText(CharSequence text) {
        binding.tvStart.setText(text);
    }

    public final void setIcon(Drawable drawable) {
        binding.ivIcon.setImageDrawable(drawable);
        binding.ivIcon.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
    }

    public final void setIcon(int resId) {
        binding.ivIcon.setImageResource(resId);
        binding.ivIcon.setVisibility(resId == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 0 hides the arrow.
     */
    public final void setRightIcon(int resId) {
        binding.ivNext.setImageResource(resId);
        binding.ivNext.setVisibility(resId == 0 ? View.GONE : View.VISIBLE);
    }

    public final void setTvTipText(CharSequence text) {
        binding.tvRight.setText(text);
        setTvTipShow(true);
    }

    public final void setTvTipShow(boolean show) {
        binding.tvRight.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public final void setItemMode(int mode) {
        this.itemMode = mode;
        float top = mode == 0 || mode == 3 ? cornerRadius : 0.0f;
        float bottom = mode == 2 || mode == 3 ? cornerRadius : 0.0f;
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFFFFFF);
        background.setCornerRadii(new float[]{top, top, top, top, bottom, bottom, bottom, bottom});
        setBackground(background);
        binding.line.setVisibility(mode == 2 || mode == 3 ? View.GONE : View.VISIBLE);
    }
}
