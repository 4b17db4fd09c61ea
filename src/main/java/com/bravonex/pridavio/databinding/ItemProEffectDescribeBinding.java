/*
 * Holds the icon and type label of one item_pro_effect_describe tree. inflate inflates the layout
 * and passes its root to bind, which checks both children and only then builds the holder through
 * the private constructor.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;
import unnamed.AppUtils6;

public final class ItemProEffectDescribeBinding implements HasRootView {

    public final AppCompatImageView ivIcon;

    private final ConstraintLayout rootView;

    public final TextView tvType;

    private ItemProEffectDescribeBinding(final ConstraintLayout rootView,
            final AppCompatImageView ivIcon, final TextView tvType) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvType = tvType;
    }

    /**
     * iv_icon is checked first and tv_type second, and id is switched to R.id.tv_type before the
     * second lookup. The message therefore names iv_icon when the icon is missing and tv_type when
     * only the label is missing. The root is cast to ConstraintLayout only after both are found.
     */
    public static ItemProEffectDescribeBinding bind(final View rootView) {
        int id = R.id.iv_icon;
        AppCompatImageView ivIcon = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.iv_icon, rootView);
        if (ivIcon != null) {
            id = R.id.tv_type;
            TextView tvType = (TextView) AppUtils6.findViewByIdInChildren(R.id.tv_type, rootView);
            if (tvType != null) {
                return new ItemProEffectDescribeBinding((ConstraintLayout) rootView, ivIcon, tvType);
            }
        }
        // null follows only if Preconditions3.fail returns.
        Preconditions3.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static ItemProEffectDescribeBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // addView below performs any attachment, so a true attachToParent needs a non-null parent.
        final View root = inflater.inflate(R.layout.item_pro_effect_describe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemProEffectDescribeBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
