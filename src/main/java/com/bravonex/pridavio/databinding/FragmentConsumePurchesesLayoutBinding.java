/*
 * Binds the fragment_consume_purcheses_layout layout. inflate builds the tree and bind finds a
 * back image, a no-products text and a RecyclerView under it, keeping them in final public fields
 * beside the RelativeLayout root. A binding is built only when all three are present; otherwise
 * the first missing ID in lookup order goes to Preconditions3.fail.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentConsumePurchesesLayoutBinding implements HasRootView {

    public final AppCompatImageView backImageView;

    public final AppCompatTextView noProductsTextView;

    public final RecyclerView recyclerView;

    private final RelativeLayout rootView;

    private FragmentConsumePurchesesLayoutBinding(RelativeLayout rootView, AppCompatImageView backImageView, AppCompatTextView noProductsTextView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.backImageView = backImageView;
        this.noProductsTextView = noProductsTextView;
        this.recyclerView = recyclerView;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Convenience form with no parent, so the root is neither attached nor given layout params
     * from a parent.
     */
    public static FragmentConsumePurchesesLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentConsumePurchesesLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true, so the returned view is the
        // layout's top view. addView below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_consume_purcheses_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentConsumePurchesesLayoutBinding bind(View rootView) {
        // Set only on failure paths, to the first absent ID, checked in the order back image,
        // no-products text, recycler.
        int id_value;
        AppCompatImageView backImageView = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.backImageView, rootView);
        if (backImageView != null) {
            AppCompatTextView noProductsTextView = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.noProductsTextView, rootView);
            if (noProductsTextView != null) {
                RecyclerView recyclerView = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.recyclerView, rootView);
                if (recyclerView != null) {
                    // The root must be a RelativeLayout for this cast to succeed.
                    return new FragmentConsumePurchesesLayoutBinding((RelativeLayout) rootView, backImageView, noProductsTextView, recyclerView);
                }
                id_value = R.id.recyclerView;
            } else {
                id_value = R.id.noProductsTextView;
            }
        } else {
            id_value = R.id.backImageView;
        }
        String missingId = "Missing required view with ID: ";
        // The message carries the full resource name of the missing ID; bind returns null after
        // this call.
        Preconditions3.fail(missingId.concat(rootView.getResources().getResourceName(id_value)));
        return null;
    }
}
