/*
 * Binds an inflated item_font_manager layout, whose root is a ConstraintLayout, to typed fields
 * for its delete icon, sort icon and import text view. Both inflate overloads inflate the layout
 * and hand the root to bind. bind looks up each child by id and builds the binding only when every
 * lookup returns a view. The root is stored twice, privately for getRoot and in the public root
 * field, so both give the same object.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class ItemFontManagerBinding implements HasRootView {
    @NonNull
    public final AppCompatImageView ivDelete;

    @NonNull
    public final AppCompatImageView ivSort;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView tvItemImport;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only bind calls this, and it passes the same ConstraintLayout as rootView and as root.
     */
    private ItemFontManagerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivSort, @NonNull ConstraintLayout root, @NonNull AppCompatTextView tvItemImport) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivSort = ivSort;
        this.root = root;
        this.tvItemImport = tvItemImport;
    }

    @Override // unnamed.HasRootView
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFontManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFontManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so inflation can build matching layout params. Attaching is
        // always false here and is done by hand below, so inflate returns the layout root and
        // never the parent.
        View root2 = inflater.inflate(R.layout.item_font_manager, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    @NonNull
    public static ItemFontManagerBinding bind(@NonNull View rootView2) {
        // id always holds the id looked up last, so a null lookup reports that view. For example,
        // if iv_delete is found and iv_sort is not, the message ends with the resource name of
        // iv_sort.
        int id = R.id.iv_delete;
        AppCompatImageView ivDelete = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.iv_delete, rootView2);
        if (ivDelete != null) {
            id = R.id.iv_sort;
            AppCompatImageView ivSort = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.iv_sort, rootView2);
            if (ivSort != null) {
                // The root is cast only after both icons are found. A root that is not a
                // ConstraintLayout therefore raises ClassCastException here and does not reach
                // Preconditions3.fail.
                ConstraintLayout root2 = (ConstraintLayout) rootView2;
                id = R.id.tv_item_import;
                AppCompatTextView tvItemImport = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tv_item_import, rootView2);
                if (tvItemImport != null) {
                    return new ItemFontManagerBinding((ConstraintLayout) rootView2, ivDelete, ivSort, root2, tvItemImport);
                }
            }
        }
        Preconditions3.fail("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
        return null;
    }
}
