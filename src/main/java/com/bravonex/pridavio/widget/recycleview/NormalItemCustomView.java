/*
 * Constraint-layout list item with a thumbnail, single- and two-line name labels, a selected icon
 * and a red-point view, all inflated into itself after XML inflation. Selection is stored by
 * setItemSelected and drawn only by refreshSelectionState. applyCornerRadius calls
 * refreshSelectionState after choosing corner radii for the thumbnail and a shared label
 * background, based on the item's first/last visibility and the list orientation.
 */
package com.bravonex.pridavio.widget.recycleview;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravonex.pridavio.databinding.LayoutFilterItemViewBinding;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.RoundedCornerDrawable;

public class NormalItemCustomView extends ConstraintLayout {
    /**
     * Takes effect only together with isSelected, in refreshSelectionState.
     */
    public boolean showSelectedIcon = false;
    public LayoutFilterItemViewBinding binding;
    public boolean isSelected;
    public boolean isCornerEnabled;
    public final int overlayColor;
    public final Context appContext;
    public int selectedPosition;
    public int textBackgroundColor;
    /**
     * The labels' text colour an adapter picked; it sets it on both labels itself.
     */
    public int textColor;
    public final int cornerRadius;

    public NormalItemCustomView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.appContext = getContext();
        final Resources resources = context.getResources();
        overlayColor = resources.getColor(R.color.black_77_alpha);
        selectedPosition = -1;
        textBackgroundColor = resources.getColor(R.color.item_textbg_color);
        cornerRadius = resources.getDimensionPixelSize(R.dimen.filter_item_corner);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        this.binding = LayoutFilterItemViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /** Whether the item shows as selected; refreshSelectionState draws it. */
    public final boolean isItemSelected() {
        return isSelected;
    }

    /**
     * Only stores the flag; call refreshSelectionState or applyCornerRadius to redraw.
     */
    public final void setItemSelected(boolean selected) {
        this.isSelected = selected;
    }

    /**
     * When selected, the thumbnail is tinted with overlayColor; clearing the filter removes the
     * tint. The check icon needs both isSelected and showSelectedIcon, otherwise it is GONE.
     */
    public final void refreshSelectionState() {
        if (this.isSelected) {
            this.binding.ivThumb.setColorFilter(this.overlayColor);
        } else {
            this.binding.ivThumb.setColorFilter(null);
        }

        if (this.isSelected && this.showSelectedIcon) {
            this.binding.ivSelected.setVisibility(View.VISIBLE);
        } else {
            this.binding.ivSelected.setVisibility(View.GONE);
        }
    }

    /**
     * Showing the single-line name hides the two-line one, while hiding it leaves the two-line
     * label as it was.
     */
    public final void setNameVisible(boolean visibility) {
        this.binding.tvName.setVisibility(visibility ? View.VISIBLE : View.GONE);
        if (visibility) {
            this.binding.tvNameTwoLines.setVisibility(View.GONE);
        }
    }

    public View getRedPointView() {
        return this.binding.viewRedpoint;
    }

    public final void setNameText(String text) {
        // A null text keeps the previous text on both labels.
        if (null != text) {
            this.binding.tvName.setText(text);
            this.binding.tvNameTwoLines.setText(text);
        }
    }

    public ImageView getThumbImageView() {
        return this.binding.ivThumb;
    }

    public TextView getTvNameTwoLines() {
        return this.binding.tvNameTwoLines;
    }

    /**
     * Thumbnail radii are reset to zero first, so a recycled item that is no longer first or last
     * loses stale corners. An item that is neither gets a label background with no setCornerRadii
     * call.
     */
    public final void applyCornerRadius(final boolean firstVisible, final boolean lastVisible, final boolean isVerticalOrientation) {
        final boolean fullRound = firstVisible && lastVisible;
        final RoundedCornerDrawable roundedCornerDrawable = new RoundedCornerDrawable(this.textBackgroundColor);
        this.binding.ivThumb.setCornerRadius(0.0f, 0.0f, 0.0f, 0.0f);
        // Radius for two of the thumbnail's corners: cornerRadius when isCornerEnabled, else 0.
        final int n = (this.isCornerEnabled ? 1 : 0) * this.cornerRadius;
        // Vertical and horizontal lists swap which corner arguments the first and last items use.
        // Example with cornerRadius 8, corners disabled, horizontal, first only: background (0, 0,
        // 8, 0), thumbnail (8, 0, 0, 0).
        if (isVerticalOrientation) {
            if (fullRound) {
                roundedCornerDrawable.setCornerRadii(0, 0, this.cornerRadius, this.cornerRadius);
                this.binding.ivThumb.setCornerRadius(this.cornerRadius, this.cornerRadius, n, n);
            } else if (firstVisible) {
                roundedCornerDrawable.setCornerRadii(0, 0, 0, this.cornerRadius);
                this.binding.ivThumb.setCornerRadius(0, this.cornerRadius, 0, n);
            } else if (lastVisible) {
                roundedCornerDrawable.setCornerRadii(0, 0, this.cornerRadius, 0);
                this.binding.ivThumb.setCornerRadius(this.cornerRadius, 0, n, 0);
            }
        } else if (fullRound) {
            roundedCornerDrawable.setCornerRadii(0, 0, this.cornerRadius, this.cornerRadius);
            this.binding.ivThumb.setCornerRadius(this.cornerRadius, this.cornerRadius, n, n);
        } else if (firstVisible) {
            roundedCornerDrawable.setCornerRadii(0, 0, this.cornerRadius, 0);
            this.binding.ivThumb.setCornerRadius(this.cornerRadius, 0, n, 0);
        } else if (lastVisible) {
            roundedCornerDrawable.setCornerRadii(0, 0, 0, this.cornerRadius);
            this.binding.ivThumb.setCornerRadius(0, this.cornerRadius, 0, n);
        }

        // Re-applied here so the selection tint and icon match the rebuilt item; both labels share
        // one background drawable instance.
        this.refreshSelectionState();
        this.binding.tvName.setBackgroundDrawable(roundedCornerDrawable);
        this.binding.tvNameTwoLines.setBackgroundDrawable(roundedCornerDrawable);
    }


}
