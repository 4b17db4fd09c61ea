/*
 * Holds the icon and name label of one item_save_share tree. inflate inflates the layout and
 * passes its root to bind, which requires both children and a ConstraintLayout root before
 * building the holder through the private constructor.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;
import unnamed.AppUtils6;

public final class ItemSaveShareBinding implements HasRootView {

    public final AppCompatImageView ivIcon;

    private final ConstraintLayout rootView;

    public final AppCompatTextView tvName;

    private ItemSaveShareBinding(final ConstraintLayout rootView,
            final AppCompatImageView ivIcon, final AppCompatTextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    /**
     * iv_icon is checked before tv_name, and id is switched to R.id.tv_name before the second
     * lookup. The message therefore names iv_icon when the icon is missing and tv_name when only
     * the label is missing.
     */
    public static ItemSaveShareBinding bind(final View rootView) {
        int id = R.id.iv_icon;
        AppCompatImageView ivIcon = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.iv_icon, rootView);
        if (ivIcon != null) {
            id = R.id.tv_name;
            AppCompatTextView tvName = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tv_name, rootView);
            if (tvName != null) {
                // A root that is not a ConstraintLayout raises ClassCastException here.
                return new ItemSaveShareBinding((ConstraintLayout) rootView, ivIcon, tvName);
            }
        }
        // null is returned only if Preconditions3.fail returns.
        Preconditions3.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static ItemSaveShareBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // addView attaches the root afterwards when requested, so parent must be non-null in that
        // case.
        final View root = inflater.inflate(R.layout.item_save_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSaveShareBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
