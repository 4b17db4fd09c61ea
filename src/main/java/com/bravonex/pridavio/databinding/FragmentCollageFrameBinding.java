/*
 * Binds the fragment_collage_frame layout, nesting two included sub-bindings next to a
 * RecyclerView and the root. bind finds each include's top view by ID and passes it straight to
 * that include's own bind. The outer object therefore holds a LayoutTextApplycancelBinding and a
 * CollageFreestyleBorderBinding rather than raw views. The first ID that cannot be found is named
 * through Preconditions3.fail.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentCollageFrameBinding implements HasRootView {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the binding built from the apply_cancel_cantainer view, so callers reach that include
     * through this object rather than a raw View.
     */
    @NonNull
    public final LayoutTextApplycancelBinding applyCancelCantainer;

    @NonNull
    public final CollageFreestyleBorderBinding containerBorder;

    /**
     * Same object as rootView, taken by casting the root.
     */
    @NonNull
    public final ConstraintLayout rootCollageFrame;

    @NonNull
    public final RecyclerView rvColor;

    private FragmentCollageFrameBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final LayoutTextApplycancelBinding applyCancelCantainer,
            @NonNull final CollageFreestyleBorderBinding containerBorder,
            @NonNull final ConstraintLayout rootCollageFrame, @NonNull final RecyclerView rvColor) {
        this.rootView = rootView;
        this.applyCancelCantainer = applyCancelCantainer;
        this.containerBorder = containerBorder;
        this.rootCollageFrame = rootCollageFrame;
        this.rvColor = rvColor;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCollageFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCollageFrameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps root as the inflated layout; attachToParent true requires a
        // non-null parent for the addView call below.
        View root = inflater.inflate(R.layout.fragment_collage_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCollageFrameBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.apply_cancel_cantainer;
            // Kept as a plain View because only the nested bind needs its concrete type.
            View applyCancelCantainer = AppUtils6.findViewByIdInChildren(id, rootView);
            if (applyCancelCantainer == null) {
                break missingId;
            }
            // Called at once, before container_border is looked up, so this nested binding is
            // built even if a later lookup then fails.
            LayoutTextApplycancelBinding binding_applyCancelCantainer = LayoutTextApplycancelBinding.bind(applyCancelCantainer);

            id = R.id.container_border;
            View containerBorder = AppUtils6.findViewByIdInChildren(id, rootView);
            if (containerBorder == null) {
                break missingId;
            }
            CollageFreestyleBorderBinding binding_containerBorder = CollageFreestyleBorderBinding.bind(containerBorder);

            // Cast, not looked up; a root of another type throws ClassCastException here, after
            // both nested bindings exist.
            ConstraintLayout rootCollageFrame = (ConstraintLayout) rootView;

            id = R.id.rv_color;
            RecyclerView rvColor = (RecyclerView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (rvColor == null) {
                break missingId;
            }

            // rootView and rootCollageFrame are the same view.
            return new FragmentCollageFrameBinding((ConstraintLayout) rootView,
                    binding_applyCancelCantainer, binding_containerBorder, rootCollageFrame, rvColor);
        }
        // id still holds the last ID tried, naming the first missing view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        Preconditions3.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
