/*
 * Wraps an inflated item_adjust_layout view tree and keeps direct references to its six child
 * views: two image views, a text view and two plain views, so callers do not search the tree
 * again. Both inflate overloads create the tree and pass it to bind. bind looks up each child in a
 * fixed order and builds the instance only when all six are found. The root must be a
 * ConstraintLayout, because bind casts it when it builds the result. If a child is absent, bind
 * reports that child's resource name instead of returning a binding.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field is final
 * and set exactly once there.
 */
public final class ItemAdjustLayoutBinding implements HasRootView {
    /**
     * This is the object passed to bind, cast to ConstraintLayout, and it is reachable only
     * through getRoot.
     */
    private final ConstraintLayout rootView;
    public final AppCompatImageView adjustItemIcon;
    public final AppCompatTextView adjustItemName;
    public final ImageView imgAi;
    public final ImageView imgPro;
    public final View viewGraypoint;
    public final View viewRedpoint;

    private ItemAdjustLayoutBinding(ConstraintLayout rootView, AppCompatImageView adjustItemIcon,
            AppCompatTextView adjustItemName, ImageView imgAi, ImageView imgPro,
            View viewGraypoint, View viewRedpoint) {
        this.rootView = rootView;
        this.adjustItemIcon = adjustItemIcon;
        this.adjustItemName = adjustItemName;
        this.imgAi = imgAi;
        this.imgPro = imgPro;
        this.viewGraypoint = viewGraypoint;
        this.viewRedpoint = viewRedpoint;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * to nothing until the caller adds it.
     */
    public static ItemAdjustLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAdjustLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater build layout params that
        // match the parent's type without adding the view; the add, if wanted, happens explicitly
        // below.
        View root = inflater.inflate(R.layout.item_adjust_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any already-inflated tree that carries these ids, not just one made by inflate. Each
     * found view is cast to its field type, so a view of another type under the same id throws
     * ClassCastException.
     */
    public static ItemAdjustLayoutBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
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

            id = R.id.imgAi;
            ImageView imgAi = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (imgAi == null) {
                break missingId;
            }

            id = R.id.imgPro;
            ImageView imgPro = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (imgPro == null) {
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

            // The root is cast only after all six lookups succeed, so a root that is not a
            // ConstraintLayout fails here with ClassCastException even when every child exists.
            return new ItemAdjustLayoutBinding((ConstraintLayout) rootView, adjustItemIcon,
                    adjustItemName, imgAi, imgPro, viewGraypoint, viewRedpoint);
        }
        // getResourceName turns the integer id into its package:type/entry name; for a missing
        // imgPro the message ends in id/imgPro.
        String missingId = rootView.getResources().getResourceName(id);
        Preconditions3.fail("Missing required view with ID: ".concat(missingId));
        // Reached only if fail returns, in which case the caller gets null instead of a binding.
        return null;
    }
}
