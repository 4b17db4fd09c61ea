/*
 * Holds a guideline, an image and a text view from one item_save_tools_function tree. inflate
 * inflates the layout and hands its root to bind, which requires all three children before
 * building the holder. getRoot returns the ConstraintLayout root.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;
import unnamed.AppUtils6;

public final class ItemSaveToolsFunctionBinding implements HasRootView {

    /**
     * The guideline is a required lookup like the visible views, so the layout must give it the ID
     * guide_70 or bind takes the failure path.
     */
    public final Guideline guide70;

    public final ImageView ihfIv;

    public final TextView ihfTv;

    private final ConstraintLayout rootView;

    private ItemSaveToolsFunctionBinding(final ConstraintLayout rootView,
            final Guideline guide70, final ImageView ihfIv,
            final TextView ihfTv) {
        this.rootView = rootView;
        this.guide70 = guide70;
        this.ihfIv = ihfIv;
        this.ihfTv = ihfTv;
    }

    /**
     * Lookup order is guide_70, ihf_iv, ihf_tv, and id is set before each lookup so the message
     * names the first one missing. For example, a found guideline with a null ihf_iv reports
     * ihf_iv.
     */
    public static ItemSaveToolsFunctionBinding bind(final View rootView) {
        int id = R.id.guide_70;
        Guideline guide70 = (Guideline) AppUtils6.findViewByIdInChildren(R.id.guide_70, rootView);
        if (guide70 != null) {
            id = R.id.ihf_iv;
            ImageView ihfIv = (ImageView) AppUtils6.findViewByIdInChildren(R.id.ihf_iv, rootView);
            if (ihfIv != null) {
                id = R.id.ihf_tv;
                TextView ihfTv = (TextView) AppUtils6.findViewByIdInChildren(R.id.ihf_tv, rootView);
                if (ihfTv != null) {
                    // A root that is not a ConstraintLayout raises ClassCastException at this
                    // cast.
                    return new ItemSaveToolsFunctionBinding((ConstraintLayout) rootView, guide70, ihfIv, ihfTv);
                }
            }
        }
        // null is returned only if Preconditions3.fail returns.
        Preconditions3.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static ItemSaveToolsFunctionBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Inflated unattached so parent only supplies layout params; addView attaches the root
        // when attachToParent is true, which needs a non-null parent.
        final View root = inflater.inflate(R.layout.item_save_tools_function, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSaveToolsFunctionBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
