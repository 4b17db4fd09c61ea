/*
 * Binds an inflated item_bg_blur_circle_layout_collage tree with one required child, a
 * RoundedImageView, plus the root ConstraintLayout exposed under two names. inflate creates the
 * tree and calls bind. bind casts the root, looks up the single child, and either builds the
 * binding or reports the child's resource name.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravonex.pridavio.widget.widget_imageview.RoundedImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

/**
 * Only bind creates instances, through the private constructor.
 */
public final class ItemBgBlurCircleLayoutCollageBinding implements HasRootView {
    private final ConstraintLayout rootView;
    /**
     * This is the root view again, the same object as rootView.
     */
    public final ConstraintLayout bgBlurLayout;
    public final RoundedImageView blurRoundImageView;

    private ItemBgBlurCircleLayoutCollageBinding(ConstraintLayout rootView,
            ConstraintLayout bgBlurLayout, RoundedImageView blurRoundImageView) {
        this.rootView = rootView;
        this.bgBlurLayout = bgBlurLayout;
        this.blurRoundImageView = blurRoundImageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a container, so the root has no parent-derived layout params and no parent.
     */
    public static ItemBgBlurCircleLayoutCollageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBgBlurCircleLayoutCollageBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Supplying the parent with attach false yields layout params for that parent without
        // adding the view yet.
        View root = inflater.inflate(R.layout.item_bg_blur_circle_layout_collage, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBgBlurCircleLayoutCollageBinding bind(View rootView) {
        // Breaks out with the id of the missing view.
        int id;
        missingId: {
            // Cast before the lookup, so a non-ConstraintLayout root throws ClassCastException
            // first.
            ConstraintLayout bgBlurLayout = (ConstraintLayout) rootView;

            id = R.id.blur_round_image_view;
            RoundedImageView blurRoundImageView = (RoundedImageView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (blurRoundImageView == null) {
                break missingId;
            }

            return new ItemBgBlurCircleLayoutCollageBinding((ConstraintLayout) rootView, bgBlurLayout,
                    blurRoundImageView);
        }
        // The only id that can reach this point is blur_round_image_view, so the message always
        // ends in id/blur_round_image_view.
        String missingId = rootView.getResources().getResourceName(id);
        Preconditions3.fail("Missing required view with ID: ".concat(missingId));
        // Reached only if fail returns; the result is then null.
        return null;
    }
}
