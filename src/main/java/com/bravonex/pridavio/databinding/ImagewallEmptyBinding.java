/*
 * Binds the imagewall_empty layout, a FrameLayout holding the text view tv_no_photo_here. bind
 * casts the root, looks up that single child, and passes its resource name to Preconditions3.fail
 * when it is absent.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class ImagewallEmptyBinding implements HasRootView {
    public final FrameLayout layoutEmptyImagewall;

    private final FrameLayout rootView;

    public final TextView tvNoPhotoHere;

    private ImagewallEmptyBinding(FrameLayout rootView, FrameLayout layoutEmptyImagewall, TextView tvNoPhotoHere) {
        this.rootView = rootView;
        this.layoutEmptyImagewall = layoutEmptyImagewall;
        this.tvNoPhotoHere = tvNoPhotoHere;
    }

    public static ImagewallEmptyBinding bind(View view) {
        // The root is cast before any lookup, so a root of another type throws ClassCastException
        // even if tv_no_photo_here is present. The cast root serves as both rootView and
        // layoutEmptyImagewall.
        FrameLayout frameLayout = (FrameLayout)view;
        TextView textView = (TextView)AppUtils6.findViewByIdInChildren(R.id.tv_no_photo_here, view);
        if (textView != null)
            return new ImagewallEmptyBinding(frameLayout, frameLayout, textView);
        // Only one child is required, so its id is named directly instead of being tracked in a
        // variable.
        String str = view.getResources().getResourceName(R.id.tv_no_photo_here);
        Preconditions3.fail("Missing required view with ID: ".concat(str));
        return null;
    }

    public static ImagewallEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImagewallEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so bind receives the FrameLayout root itself. parent must be
        // non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.imagewall_empty, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
