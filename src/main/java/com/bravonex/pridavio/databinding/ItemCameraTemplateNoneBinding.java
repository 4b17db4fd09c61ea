/*
 * Binds an inflated item_camera_template_none tree with two children, a nested ConstraintLayout
 * found by the content id and an AppCompatImageView. inflate creates the tree and calls bind,
 * which resolves both ids in order. bind returns a binding only if both are found, and otherwise
 * reports the missing one's resource name.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

/**
 * The private constructor means every instance comes from bind.
 */
public final class ItemCameraTemplateNoneBinding implements HasRootView {
    private final ConstraintLayout rootView;
    /**
     * This is a child found by the content id, not the root, so it may differ from rootView.
     */
    public final ConstraintLayout content;
    public final AppCompatImageView ivIcon;

    private ItemCameraTemplateNoneBinding(ConstraintLayout rootView, ConstraintLayout content,
            AppCompatImageView ivIcon) {
        this.rootView = rootView;
        this.content = content;
        this.ivIcon = ivIcon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Without a container, the root gets no parent layout params and is not attached.
     */
    public static ItemCameraTemplateNoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCameraTemplateNoneBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater uses the parent only to build matching layout params; adding the view is a
        // separate step.
        View root = inflater.inflate(R.layout.item_camera_template_none, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCameraTemplateNoneBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.content;
            ConstraintLayout content = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
            if (content == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            // This cast requires an AppCompatImageView under iv_icon; any other class throws
            // ClassCastException.
            AppCompatImageView ivIcon = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (ivIcon == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed.
            return new ItemCameraTemplateNoneBinding((ConstraintLayout) rootView, content, ivIcon);
        }
        // A missing content view, for example, yields a message ending in id/content.
        String missingId = rootView.getResources().getResourceName(id);
        Preconditions3.fail("Missing required view with ID: ".concat(missingId));
        // Reached only when fail returns, giving null to the caller.
        return null;
    }
}
