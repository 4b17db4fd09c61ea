/*
 * A square thumbnail: its height is measured from the width constraint.
 */
package com.bravonex.pridavio.widget.widget_imageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A gallery thumbnail: as tall as it is wide.
 */
public class GalleryImageview extends AppCompatImageView {

    public GalleryImageview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec in both places gives the height the same limits as the width,
        // e.g. an exact 200 px width yields 200×200.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
