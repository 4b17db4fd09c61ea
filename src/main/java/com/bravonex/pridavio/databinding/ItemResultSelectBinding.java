/*
 * Holds the views of one item_result_select tree under a CardView root: a checked text view, the
 * result image, a lock image and a mask view. inflate inflates the layout and hands its root to
 * bind. bind looks up each of the four children in turn and builds the holder through the private
 * constructor.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;
import unnamed.AppUtils6;

public final class ItemResultSelectBinding implements HasRootView {

    public final CheckedTextView checkedView;

    public final ImageView imgResult;

    public final ImageView ivLock;

    private final CardView rootView;

    /**
     * Kept as a plain View, so bind uses the lookup result without a cast.
     */
    public final View viewMask;

    private ItemResultSelectBinding(final CardView rootView,
            final CheckedTextView checkedView, final ImageView imgResult,
            final ImageView ivLock, final View viewMask) {
        this.rootView = rootView;
        this.checkedView = checkedView;
        this.imgResult = imgResult;
        this.ivLock = ivLock;
        this.viewMask = viewMask;
    }

    /**
     * Lookup order is checkedView, imgResult, iv_lock, view_mask, and id is set before each lookup
     * so the message names the first one missing. For example, with checkedView and imgResult
     * found but iv_lock null, id ends as R.id.iv_lock.
     */
    public static ItemResultSelectBinding bind(final View rootView) {
        int id = R.id.checkedView;
        CheckedTextView checkedView = (CheckedTextView) AppUtils6.findViewByIdInChildren(R.id.checkedView, rootView);
        if (checkedView != null) {
            id = R.id.imgResult;
            ImageView imgResult = (ImageView) AppUtils6.findViewByIdInChildren(R.id.imgResult, rootView);
            if (imgResult != null) {
                id = R.id.iv_lock;
                ImageView ivLock = (ImageView) AppUtils6.findViewByIdInChildren(R.id.iv_lock, rootView);
                if (ivLock != null) {
                    id = R.id.view_mask;
                    View viewMask = AppUtils6.findViewByIdInChildren(R.id.view_mask, rootView);
                    if (viewMask != null) {
                        // The root must be a CardView; any other type raises ClassCastException at
                        // this cast.
                        return new ItemResultSelectBinding((CardView) rootView, checkedView, imgResult, ivLock,
                                viewMask);
                    }
                }
            }
        }
        // null is returned only if Preconditions3.fail returns.
        Preconditions3.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static ItemResultSelectBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // addView below does any attaching, so parent must be non-null when attachToParent is
        // true.
        final View root = inflater.inflate(R.layout.item_result_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemResultSelectBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }
}
