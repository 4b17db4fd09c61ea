/*
 * Binds the gallery_tab_tab layout, whose root is itself the tvTab view. bind therefore does no
 * child lookup, and AppUtils6 is not needed.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class GalleryTabTabBinding implements HasRootView {
    private final AppCompatTextView rootView;

    public final AppCompatTextView tvTab;

    private GalleryTabTabBinding(AppCompatTextView rootView, AppCompatTextView tvTab) {
        this.rootView = rootView;
        this.tvTab = tvTab;
    }

    public static GalleryTabTabBinding bind(View view) {
        // A null view leads to fail with the plain message "rootView", not a resource name. A
        // non-null view of any type other than AppCompatTextView throws ClassCastException.
        if (view != null) {
            AppCompatTextView appCompatTextView = (AppCompatTextView)view;
            // The same object is passed for both arguments, so tvTab and getRoot return one and
            // the same view.
            return new GalleryTabTabBinding(appCompatTextView, appCompatTextView);
        }
        Preconditions3.fail("rootView");
        return null;
    }

    public static GalleryTabTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GalleryTabTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root. parent must be non-null when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.gallery_tab_tab, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public AppCompatTextView getRoot() {
        return this.rootView;
    }
}
