/*
 * A LinearLayout that clips itself and its children to a rounded rectangle, with the corner radius
 * taken from the rll_cornerRadius attribute. Each constructor chains down to the four-argument
 * one, which reads the radius once and sets an outline provider that uses it.
 */
package com.pridavio.mobileads;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

import lornenor.pictureeditor.photoeditor.R;

public class RoundedLinearLayout extends LinearLayout {
    public RoundedLinearLayout(Context context) {
        this(context, null);
    }

    public RoundedLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RoundedLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        final TypedArray customAttributes = context.obtainStyledAttributes(attrs, R.styleable.RoundedLinearLayout);
        // getDimensionPixelSize rounds to whole pixels, and when the attribute is missing the
        // radius is 0, leaving the corners square.
        final float cornerRadius = customAttributes.getDimensionPixelSize(R.styleable.RoundedLinearLayout_rll_cornerRadius, 0);
        setElevation(0);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Width and height are read when the outline is requested, since the view has zero
                // size while the constructor runs.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
        // The outline alone would affect only shadows; clipping to it makes the children's drawing
        // follow the rounded corners.
        setClipToOutline(true);
        customAttributes.recycle();
    }
}
