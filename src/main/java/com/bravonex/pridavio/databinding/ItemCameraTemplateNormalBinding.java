/*
 * Binds an inflated item_camera_template_normal tree and keeps three children: a nested
 * ConstraintLayout under the content id, a RoundedImageView and an image view. inflate creates the
 * tree and passes it to bind. bind looks up the children in order and constructs the binding only
 * if all three exist. If one is missing, bind names the first absent child by its resource name.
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
 * Only bind builds instances, through the private constructor.
 */
public final class ItemCameraTemplateNormalBinding implements HasRootView {
    private final ConstraintLayout rootView;
    /**
     * This is a child found by the content id, separate from rootView.
     */
    public final ConstraintLayout content;
    /**
     * This is a RoundedImageView, so a plain image view under iv_icon throws ClassCastException in
     * bind.
     */
    public final RoundedImageView ivIcon;
    public final ImageView ivProTag;

    private ItemCameraTemplateNormalBinding(ConstraintLayout rootView, ConstraintLayout content,
            RoundedImageView ivIcon, ImageView ivProTag) {
        this.rootView = rootView;
        this.content = content;
        this.ivIcon = ivIcon;
        this.ivProTag = ivProTag;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no container, so the root stays unattached and has no parent layout params.
     */
    public static ItemCameraTemplateNormalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCameraTemplateNormalBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching gives the root layout params suited to that
        // parent; attachment follows explicitly.
        View root = inflater.inflate(R.layout.item_camera_template_normal, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCameraTemplateNormalBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // An early exit from this block leaves id holding the failed lookup's id for the report
        // below.
        missingId: {
            id = R.id.content;
            ConstraintLayout content = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
            if (content == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            RoundedImageView ivIcon = (RoundedImageView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_pro_tag;
            ImageView ivProTag = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (ivProTag == null) {
                break missingId;
            }

            // The root cast happens only after all three children are found, so a wrong root type
            // fails here.
            return new ItemCameraTemplateNormalBinding((ConstraintLayout) rootView, content, ivIcon,
                    ivProTag);
        }
        // getResourceName yields package:type/entry; a missing iv_pro_tag gives a message ending
        // in id/iv_pro_tag.
        String missingId = rootView.getResources().getResourceName(id);
        Preconditions3.fail("Missing required view with ID: ".concat(missingId));
        // Executes only when fail returns, in which case bind gives back null.
        return null;
    }
}
