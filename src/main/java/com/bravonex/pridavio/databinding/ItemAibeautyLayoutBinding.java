/*
 * Holds references to the seven named children of an inflated item_aibeauty_layout tree, so item
 * code can update them directly. The children are two image views, a progress bar, a nested
 * container, a text view and two plain views. inflate builds the tree from the layout resource and
 * hands it to bind. bind resolves every child id in a fixed order and constructs the binding only
 * if all are present. The root itself must be a ConstraintLayout. When any child is absent, bind
 * stops at the first gap in that order and reports its resource name.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

/**
 * Instances come only from bind, through the private constructor, and all view references are
 * final once built.
 */
public final class ItemAibeautyLayoutBinding implements HasRootView {
    /**
     * This is the same view object that bind received, exposed through getRoot.
     */
    private final ConstraintLayout rootView;
    public final AppCompatImageView adjustItemIcon;
    public final AppCompatTextView adjustItemName;
    public final ProgressBar downloadView;
    /**
     * This is a nested ConstraintLayout found by the item_container id, a different object from
     * rootView.
     */
    public final ConstraintLayout itemContainer;
    public final ImageView ivProTag;
    public final View viewGraypoint;
    public final View viewRedpoint;

    private ItemAibeautyLayoutBinding(ConstraintLayout rootView, AppCompatImageView adjustItemIcon,
            AppCompatTextView adjustItemName, ProgressBar downloadView,
            ConstraintLayout itemContainer, ImageView ivProTag, View viewGraypoint,
            View viewRedpoint) {
        this.rootView = rootView;
        this.adjustItemIcon = adjustItemIcon;
        this.adjustItemName = adjustItemName;
        this.downloadView = downloadView;
        this.itemContainer = itemContainer;
        this.ivProTag = ivProTag;
        this.viewGraypoint = viewGraypoint;
        this.viewRedpoint = viewRedpoint;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a container, so the root gets no parent-derived layout params and stays
     * detached.
     */
    public static ItemAibeautyLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAibeautyLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent while not attaching gives the root layout params for that
        // parent type; attachment is done separately so that bind always receives the bare root.
        View root = inflater.inflate(R.layout.item_aibeauty_layout, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any inflated tree with these ids, whether or not it came from inflate. A view found
     * under one of these ids but of another class throws ClassCastException at its cast, before
     * later ids are checked.
     */
    public static ItemAibeautyLayoutBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Leaving this block early skips the return, so control falls to the error path with id
        // still holding the id that failed.
        missingId: {
            id = R.id.adjust_item_icon;
            AppCompatImageView adjustItemIcon = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (adjustItemIcon == null) {
                break missingId;
            }

            id = R.id.adjust_item_name;
            AppCompatTextView adjustItemName = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (adjustItemName == null) {
                break missingId;
            }

            id = R.id.download_view;
            ProgressBar downloadView = (ProgressBar) AppUtils6.findViewByIdInChildren(id, rootView);
            if (downloadView == null) {
                break missingId;
            }

            id = R.id.item_container;
            ConstraintLayout itemContainer = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
            if (itemContainer == null) {
                break missingId;
            }

            id = R.id.iv_pro_tag;
            ImageView ivProTag = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (ivProTag == null) {
                break missingId;
            }

            id = R.id.view_graypoint;
            View viewGraypoint = AppUtils6.findViewByIdInChildren(id, rootView);
            if (viewGraypoint == null) {
                break missingId;
            }

            id = R.id.view_redpoint;
            View viewRedpoint = AppUtils6.findViewByIdInChildren(id, rootView);
            if (viewRedpoint == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all seven lookups, so a root
            // of the wrong type fails only once every child has been found.
            return new ItemAibeautyLayoutBinding((ConstraintLayout) rootView, adjustItemIcon,
                    adjustItemName, downloadView, itemContainer, ivProTag, viewGraypoint,
                    viewRedpoint);
        }
        // Converts the numeric id into a package:type/entry string; for example, a missing
        // download_view yields a name ending in id/download_view.
        String missingId = rootView.getResources().getResourceName(id);
        Preconditions3.fail("Missing required view with ID: ".concat(missingId));
        // Runs only when fail returns normally, and it gives the caller null rather than a
        // binding.
        return null;
    }
}
