/*
 * Binds an inflated item_camera_template_child tree, keeping its root ConstraintLayout plus a
 * RoundedImageView, an image view and a plain view. inflate creates the tree and hands it to bind.
 * bind searches for the three children in order and builds the binding only when all are present.
 * Otherwise it reports the first missing child's resource name.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravonex.pridavio.widget.widget_imageview.RoundedImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

/**
 * Instances are produced only by bind, since the constructor is private.
 */
public final class ItemCameraTemplateChildBinding implements HasRootView {
    private final ConstraintLayout rootView;
    public final RoundedImageView ivIcon;
    public final ImageView ivProTag;
    public final View viewBg;

    private ItemCameraTemplateChildBinding(ConstraintLayout rootView, RoundedImageView ivIcon,
            ImageView ivProTag, View viewBg) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivProTag = ivProTag;
        this.viewBg = viewBg;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached, with no parent layout params applied to the root.
     */
    public static ItemCameraTemplateChildBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCameraTemplateChildBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout params for that container type, while
        // attachment is deferred to the explicit add below.
        View root = inflater.inflate(R.layout.item_camera_template_child, parent, false);
        if (attachToParent) {
            // parent must be non-null if attachToParent is true, or NullPointerException results.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCameraTemplateChildBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_icon;
            // A view under iv_icon that is not a RoundedImageView throws ClassCastException here.
            RoundedImageView ivIcon = (RoundedImageView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_pro_tag;
            ImageView ivProTag = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (ivProTag == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View viewBg = AppUtils6.findViewByIdInChildren(id, rootView);
            if (viewBg == null) {
                break missingId;
            }

            // The root is cast only after all three children are found, so a wrong root type
            // surfaces here as ClassCastException.
            return new ItemCameraTemplateChildBinding((ConstraintLayout) rootView, ivIcon, ivProTag,
                    viewBg);
        }
        // For example, a missing view_bg produces a message ending in id/view_bg.
        String missingId = rootView.getResources().getResourceName(id);
        Preconditions3.fail("Missing required view with ID: ".concat(missingId));
        // Runs only if fail returns, so the caller gets null.
        return null;
    }
}
