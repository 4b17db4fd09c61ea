/*
 * A ConstraintLayout that fills itself with the saved-thumbnail layout when it is built, and keeps
 * the generated binding so callers can reach the child views.
 */
package com.bravonex.pridavio.widget.widget_imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravonex.pridavio.databinding.LayoutSavedThumbnailBinding;

public class SavedThumbnaiView extends ConstraintLayout {
    public Context context;
    public LayoutSavedThumbnailBinding binding;
    public SavedThumbnaiView(Context context, AttributeSet attributeSet) {
        // Used when inflating from XML; passes a default style attribute of zero.
        this(context, attributeSet, 0);
    }
    public SavedThumbnaiView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, 0);
        this.context = context;
        // Passing true attaches the inflated views directly as children of this layout, so no
        // extra addView call is needed.
        binding = LayoutSavedThumbnailBinding.inflate(LayoutInflater.from(context), this, true);


    }


}
