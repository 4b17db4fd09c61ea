/*
 * Binds the fragment_cutout_bg layout, which needs a single RecyclerView under a FrameLayout root.
 * inflate passes its result to bind, which either builds the binding or reports the missing ID.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentCutoutBgBinding implements HasRootView {

    public final RecyclerView fcbbRvPrefabColor;

    private final FrameLayout rootView;

    private FragmentCutoutBgBinding(FrameLayout rootView, RecyclerView fcbbRvPrefabColor) {
        this.rootView = rootView;
        this.fcbbRvPrefabColor = fcbbRvPrefabColor;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the root stays detached.
     */
    public static FragmentCutoutBgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCutoutBgBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, so parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_cutout_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCutoutBgBinding bind(View rootView) {
        // This is the only required view, so it is the only ID the failure message can name.
        RecyclerView fcbb_rv_prefab_color = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.fcbb_rv_prefab_color, rootView);
        if (fcbb_rv_prefab_color != null) {
            // The root must be a FrameLayout for the cast to succeed.
            return new FragmentCutoutBgBinding((FrameLayout) rootView, fcbb_rv_prefab_color);
        }
        int id_value = R.id.fcbb_rv_prefab_color;
        String missingId = "Missing required view with ID: ";
        // bind returns null after this call.
        Preconditions3.fail(missingId.concat(rootView.getResources().getResourceName(id_value)));
        return null;
    }
}
