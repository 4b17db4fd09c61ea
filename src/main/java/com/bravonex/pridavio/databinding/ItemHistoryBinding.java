/*
 * Binds the item_history layout, a RelativeLayout root, to an icon image and a name text view.
 * inflate inflates detached, adds the root to the parent on request, and passes it to bind. bind
 * requires both children and reports the first one missing by resource name.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class ItemHistoryBinding implements HasRootView {
    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView tvName;

    /**
     * The views come from bind once both lookups have succeeded.
     */
    private ItemHistoryBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    @Override // unnamed.HasRootView
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is detached and carries no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attach stays false, so the item root, not the
        // parent, is returned for bind.
        View root = inflater.inflate(R.layout.item_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHistoryBinding bind(@NonNull View rootView2) {
        // id follows the current lookup. If iv_icon is found and tv_name is not, the message names
        // R.id.tv_name.
        int id = R.id.iv_icon;
        AppCompatImageView ivIcon = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.iv_icon, rootView2);
        if (ivIcon != null) {
            id = R.id.tv_name;
            AppCompatTextView tvName = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tv_name, rootView2);
            if (tvName != null) {
                // The RelativeLayout cast happens only after both children are found.
                return new ItemHistoryBinding((RelativeLayout) rootView2, ivIcon, tvName);
            }
        }
        Preconditions3.fail("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
        return null;
    }
}
