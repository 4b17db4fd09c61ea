/*
 * Constraint-layout item that reads its overlay color, label background color and corner radius
 * from resources at construction, then inflates its child layout into itself once XML inflation
 * finishes.
 */
package com.bravonex.pridavio.widget.recycleview;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravonex.pridavio.databinding.LayoutEffectItemChildViewBinding;

import lornenor.pictureeditor.photoeditor.R;

public class EffectChildItemView extends ConstraintLayout {
    public LayoutEffectItemChildViewBinding binding;
    public boolean isHighlighted;
    public boolean isSelected;
    public final int overlayColor;
    public int textBackgroundColor;
    public final int cornerRadius;

    public EffectChildItemView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        final Resources resources = context.getResources();
        overlayColor = resources.getColor(R.color.black_77_alpha);
        textBackgroundColor = resources.getColor(R.color.item_textbg_color);
        cornerRadius = resources.getDimensionPixelSize(R.dimen.filter_item_corner);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // binding stays null until this runs, so getThumbImageView needs a finished inflation.
        // Attaching to this view places the inflated views under it.
        this.binding = LayoutEffectItemChildViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public ImageView getThumbImageView() {
        return binding.ivThumb;
    }

}
