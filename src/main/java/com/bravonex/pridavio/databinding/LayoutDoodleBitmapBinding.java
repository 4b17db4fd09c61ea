/*
 * Binds layout_doodle_bitmap, exposing a back ImageView and a RecyclerView under a
 * ConstraintLayout root. inflate produces the view and bind checks both children, in that order,
 * before building the binding.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class LayoutDoodleBitmapBinding implements HasRootView {
    /**
     * Declared as ImageView, so any ImageView subclass used in the layout passes the cast in bind.
     */
    public final ImageView imgBack;
    public final RecyclerView recyclerBitmap;
    private final ConstraintLayout rootView;

    private LayoutDoodleBitmapBinding(ConstraintLayout constraintLayout, ImageView imageView, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.imgBack = imageView;
        this.recyclerBitmap = recyclerView;
    }

    @Override // unnamed.HasRootView
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutDoodleBitmapBinding inflate(LayoutInflater layoutInflater) {
        // No parent and no attach; the caller places the returned root.
        return inflate(layoutInflater, null, false);
    }

    public static LayoutDoodleBitmapBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Parent shapes layout params only; addView attaches when z is true, which then requires a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_doodle_bitmap, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutDoodleBitmapBinding bind(View view) {
        // e.g. imgBack present but recyclerBitmap absent leaves i at recyclerBitmap, which the
        // failure message then names.
        int i = R.id.imgBack;
        ImageView imageView = (ImageView) AppUtils6.findViewByIdInChildren(R.id.imgBack, view);
        if (imageView != null) {
            i = R.id.recyclerBitmap;
            RecyclerView recyclerView = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.recyclerBitmap, view);
            if (recyclerView != null) {
                return new LayoutDoodleBitmapBinding((ConstraintLayout) view, imageView, recyclerView);
            }
        }
        // Named by full resource name; null comes back only if fail returns.
        Preconditions3.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
