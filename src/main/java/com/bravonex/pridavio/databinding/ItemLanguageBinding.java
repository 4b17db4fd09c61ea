/*
 * Holds typed references to the icon and label of one item_language tree. inflate passes the
 * inflated root to bind, which does the child lookups and builds the holder.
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

public final class ItemLanguageBinding implements HasRootView {

    public final AppCompatImageView ivIcon;

    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, since bind passes the root layout for both parameters.
     */
    public final ConstraintLayout root;

    public final AppCompatTextView tvText;

    private ItemLanguageBinding(final ConstraintLayout rootView,
            final AppCompatImageView ivIcon, final ConstraintLayout root,
            final AppCompatTextView tvText) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.root = root;
        this.tvText = tvText;
    }

    /**
     * Requires iv_icon and tv_text under the root, and id names the view whose lookup failed. A
     * null iv_icon reports iv_icon, while a found iv_icon with a null tv_text reports tv_text.
     */
    public static ItemLanguageBinding bind(final View rootView) {
        int id = R.id.iv_icon;
        AppCompatImageView ivIcon = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.iv_icon, rootView);
        if (ivIcon != null) {
            // The cast runs before tv_text is looked up, so a root that is not a ConstraintLayout
            // raises ClassCastException even when tv_text is missing.
            ConstraintLayout layout = (ConstraintLayout) rootView;
            AppCompatTextView tvText = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tv_text, rootView);
            if (tvText != null) {
                return new ItemLanguageBinding(layout, ivIcon, layout, tvText);
            }
            id = R.id.tv_text;
        }
        Preconditions3.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static ItemLanguageBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Inflated unattached so parent only provides layout params; addView below attaches it and
        // needs a non-null parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.item_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLanguageBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
