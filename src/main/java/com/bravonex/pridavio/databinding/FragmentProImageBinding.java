/*
 * Binds the views of the fragment_pro_image layout into typed final fields. Each inflate overload
 * inflates the layout and passes the root to bind. bind finds each required child by ID, wraps the
 * two nested sections in their own binding classes, and builds the instance through the private
 * constructor. A missing child stops construction with an exception naming that child's resource,
 * so a returned binding always has every field set.
 */
package com.bravonex.pridavio.databinding;

import unnamed.AppUtils6;

import unnamed.HasRootView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

public final class FragmentProImageBinding implements HasRootView {
    public final ImageView iconProTitle;
    public final ImageView ivBack;
    public final AppCompatImageView ivProBgimage;
    public final ImageView ivQA;
    /**
     * Nested bindings that bind builds from the included sections, so their inner views are
     * reached through these objects rather than looked up again.
     */
    public final ProPurchasedBinding layoutPurchased;
    public final ProUnPurchasedImageBinding layoutUnpurchased;
    private final ConstraintLayout rootView;

    private FragmentProImageBinding(ConstraintLayout rootView, ImageView iconProTitle, ImageView ivBack, AppCompatImageView ivProBgimage, ImageView ivQA, ProPurchasedBinding layoutPurchased, ProUnPurchasedImageBinding layoutUnpurchased) {
        this.rootView = rootView;
        this.iconProTitle = iconProTitle;
        this.ivBack = ivBack;
        this.ivProBgimage = ivProBgimage;
        this.ivQA = ivQA;
        this.layoutPurchased = layoutPurchased;
        this.layoutUnpurchased = layoutUnpurchased;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentProImageBinding inflate(LayoutInflater inflater) {
        // Uses no parent, so the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    public static FragmentProImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches the root; attaching is done by hand below, so a true
        // flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_pro_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentProImageBinding bind(View rootView) {
        // id always holds the resource being looked up, so when the chain breaks the exception
        // names the first missing view; for example, if the first three are found, id is left at
        // ivQA.
        int id = R.id.iconProTitle;
        ImageView iconProTitle = (ImageView) AppUtils6.findViewByIdInChildren(R.id.iconProTitle, rootView);
        if (iconProTitle != null) {
            id = R.id.ivBack;
            ImageView ivBack = (ImageView) AppUtils6.findViewByIdInChildren(R.id.ivBack, rootView);
            if (ivBack != null) {
                id = R.id.ivProBgimage;
                AppCompatImageView ivProBgimage = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.ivProBgimage, rootView);
                if (ivProBgimage != null) {
                    id = R.id.ivQA;
                    ImageView ivQA = (ImageView) AppUtils6.findViewByIdInChildren(R.id.ivQA, rootView);
                    if (ivQA != null) {
                        id = R.id.layoutPurchased;
                        View layoutPurchased = AppUtils6.findViewByIdInChildren(R.id.layoutPurchased, rootView);
                        if (layoutPurchased != null) {
                            // The nested bind runs at once and can throw by itself, naming a view
                            // inside layoutPurchased rather than one of this layout's own IDs.
                            ProPurchasedBinding bindLayoutPurchased = ProPurchasedBinding.bind(layoutPurchased);
                            id = R.id.layoutUnpurchased;
                            View layoutUnpurchased = AppUtils6.findViewByIdInChildren(R.id.layoutUnpurchased, rootView);
                            if (layoutUnpurchased != null) {
                                // The root is cast only after every child has been found, so a
                                // root of another class fails here with a ClassCastException.
                                return new FragmentProImageBinding((ConstraintLayout) rootView, iconProTitle, ivBack, ivProBgimage, ivQA, bindLayoutPurchased, ProUnPurchasedImageBinding.bind(layoutUnpurchased));
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
