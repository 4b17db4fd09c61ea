/*
 * Binds fragment_collage_layout, which has no direct widgets here. Four IDs each name the top view
 * of an included sub-layout, and bind wraps each found view in that sub-layout's binding class.
 * Lookups run in the order apply-cancel, border, layout, ratio. The first that returns null leaves
 * the labeled block, and its resource name goes to Preconditions3.fail. The root is exposed only
 * through getRoot.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentCollageLayoutBinding implements HasRootView {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * All four public fields are binding classes, so callers go through a nested binding object
     * rather than a raw View.
     */
    @NonNull
    public final LayoutTextApplycancelBinding applyCancelCantainer;

    @NonNull
    public final CollageContainerBorderBinding containerBorder;

    @NonNull
    public final CollageContainerLayoutBinding containerLayout;

    @NonNull
    public final CollageContainerRatioBinding containerRatio;

    private FragmentCollageLayoutBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final LayoutTextApplycancelBinding applyCancelCantainer,
            @NonNull final CollageContainerBorderBinding containerBorder,
            @NonNull final CollageContainerLayoutBinding containerLayout,
            @NonNull final CollageContainerRatioBinding containerRatio) {
        this.rootView = rootView;
        this.applyCancelCantainer = applyCancelCantainer;
        this.containerBorder = containerBorder;
        this.containerLayout = containerLayout;
        this.containerRatio = containerRatio;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCollageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCollageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps root as the inflated layout, while a non-null parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.fragment_collage_layout, parent, false);
        // When this is true, parent must be non-null or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCollageLayoutBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so the error path names the one that failed.
        int id;
        missingId: {
            id = R.id.apply_cancel_cantainer;
            View applyCancelCantainer = AppUtils6.findViewByIdInChildren(id, rootView);
            if (applyCancelCantainer == null) {
                break missingId;
            }
            // Each nested bind runs right after its view is found and before the next lookup, so
            // earlier nested bindings are already built even if a later ID is missing.
            LayoutTextApplycancelBinding binding_applyCancelCantainer = LayoutTextApplycancelBinding.bind(applyCancelCantainer);

            id = R.id.container_border;
            View containerBorder = AppUtils6.findViewByIdInChildren(id, rootView);
            if (containerBorder == null) {
                break missingId;
            }
            CollageContainerBorderBinding binding_containerBorder = CollageContainerBorderBinding.bind(containerBorder);

            id = R.id.container_layout;
            View containerLayout = AppUtils6.findViewByIdInChildren(id, rootView);
            if (containerLayout == null) {
                break missingId;
            }
            CollageContainerLayoutBinding binding_containerLayout = CollageContainerLayoutBinding.bind(containerLayout);

            id = R.id.container_ratio;
            View containerRatio = AppUtils6.findViewByIdInChildren(id, rootView);
            if (containerRatio == null) {
                break missingId;
            }
            CollageContainerRatioBinding binding_containerRatio = CollageContainerRatioBinding.bind(containerRatio);

            // The only cast of the root in this method: a root that is not a ConstraintLayout
            // throws ClassCastException here, after all four nested bindings were built.
            return new FragmentCollageLayoutBinding((ConstraintLayout) rootView,
                    binding_applyCancelCantainer, binding_containerBorder, binding_containerLayout,
                    binding_containerRatio);
        }
        // For example, a missing container_ratio gives a name ending in ":id/container_ratio".
        String missingId = rootView.getResources().getResourceName(id);
        Preconditions3.fail("Missing required view with ID: ".concat(missingId));
        // Returned only if Preconditions3.fail returns normally.
        return null;
    }
}
