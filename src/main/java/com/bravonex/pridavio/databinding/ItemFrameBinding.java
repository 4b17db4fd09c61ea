/*
 * Binds the item_frame layout, a ConstraintLayout root, to typed fields for a download view, a
 * rounded icon, a second image and two small marker views. inflate always inflates without
 * attaching, optionally adds the root to the parent, then delegates to bind. bind finds the five
 * children in a fixed order and stops at the first one that is missing, whose resource name goes
 * into the failure message. The itemContainer field is the root itself, the same object that
 * getRoot returns.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravonex.pridavio.widget.recycleview.ItemDownloadView;
import com.bravonex.pridavio.widget.widget_imageview.RoundedImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class ItemFrameBinding implements HasRootView {
    @NonNull
    public final ItemDownloadView downloadView;

    @NonNull
    public final ConstraintLayout itemContainer;

    @NonNull
    public final RoundedImageView ivIcon;

    @NonNull
    public final ImageView ivImagepro;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View viewPoint;

    @NonNull
    public final View viewRedpoint;

    /**
     * bind passes the root view twice: once as rootView and once as itemContainer.
     */
    private ItemFrameBinding(@NonNull ConstraintLayout rootView, @NonNull ItemDownloadView downloadView, @NonNull ConstraintLayout itemContainer, @NonNull RoundedImageView ivIcon, @NonNull ImageView ivImagepro, @NonNull View viewPoint, @NonNull View viewRedpoint) {
        this.rootView = rootView;
        this.downloadView = downloadView;
        this.itemContainer = itemContainer;
        this.ivIcon = ivIcon;
        this.ivImagepro = ivImagepro;
        this.viewPoint = viewPoint;
        this.viewRedpoint = viewRedpoint;
    }

    @Override // unnamed.HasRootView
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFrameBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching, so the root carries no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attach false gives the root the parent's layout params
        // while still returning the item root for bind. The optional addView then attaches it.
        View root = inflater.inflate(R.layout.item_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFrameBinding bind(@NonNull View rootView2) {
        // Lookups run in this order: download_view, iv_icon, iv_imagepro, viewPoint,
        // view_redpoint. id is updated before each one. If the first three are found and viewPoint
        // is null, id is still R.id.viewPoint when the failure message is built.
        int id = R.id.download_view;
        ItemDownloadView downloadView = (ItemDownloadView) AppUtils6.findViewByIdInChildren(R.id.download_view, rootView2);
        if (downloadView != null) {
            // itemContainer is the root cast to ConstraintLayout, done once download_view is
            // found. A root of another type throws ClassCastException here.
            ConstraintLayout itemContainer = (ConstraintLayout) rootView2;
            id = R.id.iv_icon;
            RoundedImageView ivIcon = (RoundedImageView) AppUtils6.findViewByIdInChildren(R.id.iv_icon, rootView2);
            if (ivIcon != null) {
                id = R.id.iv_imagepro;
                ImageView ivImagepro = (ImageView) AppUtils6.findViewByIdInChildren(R.id.iv_imagepro, rootView2);
                if (ivImagepro != null) {
                    id = R.id.viewPoint;
                    View viewPoint = AppUtils6.findViewByIdInChildren(R.id.viewPoint, rootView2);
                    if (viewPoint != null) {
                        id = R.id.view_redpoint;
                        View viewRedpoint = AppUtils6.findViewByIdInChildren(R.id.view_redpoint, rootView2);
                        if (viewRedpoint != null) {
                            // Reached only when all five lookups are non-null. The root is cast
                            // again for rootView, so rootView and itemContainer refer to one
                            // object.
                            return new ItemFrameBinding((ConstraintLayout) rootView2, downloadView, itemContainer, ivIcon, ivImagepro, viewPoint, viewRedpoint);
                        }
                    }
                }
            }
        }
        Preconditions3.fail("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
        return null;
    }
}
