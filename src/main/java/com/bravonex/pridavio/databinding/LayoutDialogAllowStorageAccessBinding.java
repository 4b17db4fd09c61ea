/*
 * Wraps the storage-access dialog layout, whose root is a FrameLayout, and exposes its one button
 * view. Both inflate overloads end in bind, which looks up the required child and then either
 * builds the holder or throws, so callers get a fully populated object or an exception.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;

import unnamed.HasRootView;

public final class LayoutDialogAllowStorageAccessBinding implements HasRootView {
    private final FrameLayout rootView;

    public final TextView btnAllowStorageAccess;

    private LayoutDialogAllowStorageAccessBinding(FrameLayout rootView, TextView btnAllowStorageAccess) {
        this.rootView = rootView;
        this.btnAllowStorageAccess = btnAllowStorageAccess;
    }

    public static LayoutDialogAllowStorageAccessBinding bind(View view) {
        // The button is found by the btn_ad_unlock ID. If it is absent, the resource name goes
        // into the message of the thrown NullPointerException.
        TextView textView = (TextView) AppUtils6.findViewByIdInChildren(R.id.btn_ad_unlock, view);
        if (textView != null) {
            return new LayoutDialogAllowStorageAccessBinding((FrameLayout) view, textView);
        }
        String str = "Missing required view with ID: ";
        String str2 = view.getResources().getResourceName(R.id.btn_ad_unlock);
        throw new NullPointerException(str.concat(str2));
    }

    public static LayoutDialogAllowStorageAccessBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutDialogAllowStorageAccessBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is inflated with attachToRoot false and attached by hand afterwards, so
        // viewGroup must be non-null whenever z is true.
        View inflate = layoutInflater.inflate(R.layout.layout_dialog_allow_storage_access, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
