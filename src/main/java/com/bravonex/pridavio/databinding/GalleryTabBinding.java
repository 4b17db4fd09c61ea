/*
 * Binds the gallery_tab layout, a ConstraintLayout holding the tab label tv_tab and the view
 * viewIndicator. bind checks tv_tab first and viewIndicator second, and passes the resource name
 * of the first missing one to Preconditions3.fail. The inflate overloads create the layout and
 * delegate to bind.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class GalleryTabBinding implements HasRootView {
    private final ConstraintLayout rootView;

    public final AppCompatTextView tvTab;

    public final View viewIndicator;

    private GalleryTabBinding(ConstraintLayout rootView, AppCompatTextView tvTab, View viewIndicator) {
        this.rootView = rootView;
        this.tvTab = tvTab;
        this.viewIndicator = viewIndicator;
    }

    /**
     * If both children are missing, only tv_tab is reported, because the second lookup never runs.
     * The root is cast to ConstraintLayout only after both are found.
     */
    public static GalleryTabBinding bind(View view) {
        int missingId;
        AppCompatTextView tvTab = (AppCompatTextView)AppUtils6.findViewByIdInChildren(R.id.tv_tab, view);
        if (tvTab != null) {
            View viewIndicator = AppUtils6.findViewByIdInChildren(R.id.viewIndicator, view);
            if (viewIndicator != null)
                return new GalleryTabBinding((ConstraintLayout)view, tvTab, viewIndicator);
            // The if above has no braces, so this line runs only when viewIndicator is not found.
            missingId = R.id.viewIndicator;
        } else {
            missingId = R.id.tv_tab;
        }
        String str = view.getResources().getResourceName(missingId);
        Preconditions3.fail("Missing required view with ID: ".concat(str));
        return null;
    }

    public static GalleryTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GalleryTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root, not the parent. Attaching is done
        // separately, and parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.gallery_tab, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
