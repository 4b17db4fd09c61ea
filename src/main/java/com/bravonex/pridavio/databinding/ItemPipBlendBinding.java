/*
 * Holds the NormalItemCustomView of one item_pip_blend tree plus its root ConstraintLayout, which
 * is exposed both as itemContent and through getRoot. inflate inflates the layout and hands the
 * root to bind, which requires filterView before building the holder.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravonex.pridavio.widget.recycleview.NormalItemCustomView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;
import unnamed.AppUtils6;

public final class ItemPipBlendBinding implements HasRootView {

    public final NormalItemCustomView filterView;

    /**
     * Refers to the same ConstraintLayout as rootView, since bind passes the root for both.
     */
    public final ConstraintLayout itemContent;

    private final ConstraintLayout rootView;

    private ItemPipBlendBinding(final ConstraintLayout rootView,
            final NormalItemCustomView filterView, final ConstraintLayout itemContent) {
        this.rootView = rootView;
        this.filterView = filterView;
        this.itemContent = itemContent;
    }

    /**
     * filterView is the only looked-up child, so the failure message names R.id.filterView; the
     * cast to ConstraintLayout runs only once filterView is found.
     */
    public static ItemPipBlendBinding bind(final View rootView) {
        NormalItemCustomView filterView = (NormalItemCustomView) AppUtils6.findViewByIdInChildren(R.id.filterView,
                rootView);
        if (filterView != null) {
            ConstraintLayout layout = (ConstraintLayout) rootView;
            return new ItemPipBlendBinding(layout, filterView, layout);
        }
        Preconditions3.fail("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(R.id.filterView)));
        return null;
    }

    public static ItemPipBlendBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Not attached during inflation, so parent just supplies layout params; addView does the
        // attaching when asked, which needs a non-null parent.
        final View root = inflater.inflate(R.layout.item_pip_blend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPipBlendBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
