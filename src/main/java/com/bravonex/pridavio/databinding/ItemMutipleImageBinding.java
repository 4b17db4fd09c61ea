/*
 * Holds the single PhotoView of one item_mutiple_image tree, with a FrameLayout as root. inflate
 * passes the inflated root to bind, which finds that view and builds the holder.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bravonex.pridavio.widget.photoview.PhotoView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;
import unnamed.AppUtils6;

public final class ItemMutipleImageBinding implements HasRootView {

    private final FrameLayout rootView;

    public final PhotoView imiImageview;

    private ItemMutipleImageBinding(final FrameLayout rootView,
            final PhotoView imiImageview) {
        this.rootView = rootView;
        this.imiImageview = imiImageview;
    }

    /**
     * With only one required child, no id variable is tracked and the message names imi_imageview;
     * a root that is not a FrameLayout raises ClassCastException at the cast.
     */
    public static ItemMutipleImageBinding bind(final View rootView) {
        PhotoView imiImageview = (PhotoView) AppUtils6.findViewByIdInChildren(R.id.imi_imageview, rootView);
        if (imiImageview != null) {
            return new ItemMutipleImageBinding((FrameLayout) rootView, imiImageview);
        }
        // null is returned only if Preconditions3.fail returns.
        Preconditions3.fail("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(R.id.imi_imageview)));
        return null;
    }

    public static ItemMutipleImageBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot stays false and addView attaches the root afterwards, so parent must be
        // non-null when attachToParent is true.
        final View root = inflater.inflate(R.layout.item_mutiple_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMutipleImageBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
