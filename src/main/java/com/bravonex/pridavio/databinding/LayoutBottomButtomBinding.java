/*
 * Inflates or wraps the layout_bottom_buttom view tree and holds typed references to its root and
 * its bottom-bar RecyclerView. Both inflate overloads end in bind, which is the only caller of the
 * private constructor, so every instance comes from a lookup that found the required child.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class LayoutBottomButtomBinding implements HasRootView {
    private final ConstraintLayout rootView;
    /**
     * Same object as rootView, because bind passes the one root view for both arguments; root is a
     * public field, while rootView is reached through getRoot.
     */
    public final ConstraintLayout root;
    public final RecyclerView rvBottomBar;

    private LayoutBottomButtomBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.root = constraintLayout2;
        this.rvBottomBar = recyclerView;
    }

    @Override // unnamed.HasRootView
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutBottomButtomBinding inflate(LayoutInflater layoutInflater) {
        // Uses no parent, so the new view gets no layout params from a container and stays
        // detached until the caller adds it.
        return inflate(layoutInflater, null, false);
    }

    public static LayoutBottomButtomBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is passed only so fitting layout params are built; the view is attached by
        // hand below, and only when z is true, so viewGroup must be non-null in that case.
        View inflate = layoutInflater.inflate(R.layout.layout_bottom_buttom, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutBottomButtomBinding bind(View view) {
        RecyclerView recyclerView = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.rv_bottom_bar, view);
        if (recyclerView != null) {
            // The bound view itself must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new LayoutBottomButtomBinding((ConstraintLayout) view, (ConstraintLayout) view, recyclerView);
        }
        // Reached only when rv_bottom_bar is absent; the null below is returned only if fail comes
        // back normally.
        Preconditions3.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rv_bottom_bar)));
        return null;
    }
}
