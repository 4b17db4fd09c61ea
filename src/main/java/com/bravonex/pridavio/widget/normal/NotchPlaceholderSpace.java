package com.bravonex.pridavio.widget.normal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;

/**
 * An empty view as tall as the top system inset (status bar or display cutout, whichever is
 * larger), so content laid out below it clears the notch. It is 0 tall until insets arrive.
 */
public class NotchPlaceholderSpace extends View {
    private int insetTop;

    public NotchPlaceholderSpace(Context context) {
        this(context, null);
    }

    public NotchPlaceholderSpace(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotchPlaceholderSpace(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(INVISIBLE);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        int top = insets.getSystemWindowInsetTop();
        if (insets.getDisplayCutout() != null) {
            top = Math.max(top, insets.getDisplayCutout().getSafeInsetTop());
        }
        if (top != insetTop) {
            insetTop = top;
            requestLayout();
        }
        return insets;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        requestApplyInsets();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), insetTop);
    }
}
