/*
 * Binds fragment_color_drop. bind finds an included apply-cancel bar, a ConstraintLayout content
 * area and a ColorDropView by ID, and uses the RelativeLayout root as rlColorDrop. The include's
 * view goes straight to LayoutTextApplycancelBinding.bind, so this object nests that binding. The
 * first ID not found is named through Preconditions3.fail.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravonex.pridavio.widget.normal.ColorDropView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentColorDropBinding implements HasRootView {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LayoutTextApplycancelBinding applyCancelCantainer;

    /**
     * Looked up by the ID frameContent, written in camelCase unlike the snake_case IDs around it.
     */
    @NonNull
    public final ConstraintLayout frameContent;

    /**
     * Same object as rootView, cast from the root.
     */
    @NonNull
    public final RelativeLayout rlColorDrop;

    /**
     * Typed as the app's ColorDropView, so callers need no cast.
     */
    @NonNull
    public final ColorDropView viewColordrop;

    private FragmentColorDropBinding(@NonNull final RelativeLayout rootView,
            @NonNull final LayoutTextApplycancelBinding applyCancelCantainer,
            @NonNull final ConstraintLayout frameContent,
            @NonNull final RelativeLayout rlColorDrop,
            @NonNull final ColorDropView viewColordrop) {
        this.rootView = rootView;
        this.applyCancelCantainer = applyCancelCantainer;
        this.frameContent = frameContent;
        this.rlColorDrop = rlColorDrop;
        this.viewColordrop = viewColordrop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentColorDropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentColorDropBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps root as the inflated layout; a non-null parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.fragment_color_drop, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, else a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentColorDropBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, so the error path reports the first missing view.
        int id;
        missingId: {
            id = R.id.apply_cancel_cantainer;
            View applyCancelCantainer = AppUtils6.findViewByIdInChildren(id, rootView);
            if (applyCancelCantainer == null) {
                break missingId;
            }
            // Built right after the null check, before frameContent is searched.
            LayoutTextApplycancelBinding binding_applyCancelCantainer = LayoutTextApplycancelBinding.bind(applyCancelCantainer);

            id = R.id.frameContent;
            ConstraintLayout frameContent = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
            if (frameContent == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, after the first
            // two lookups and the nested bind.
            RelativeLayout rlColorDrop = (RelativeLayout) rootView;

            id = R.id.view_colordrop;
            ColorDropView viewColordrop = (ColorDropView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (viewColordrop == null) {
                break missingId;
            }

            // rootView and rlColorDrop refer to the same view.
            return new FragmentColorDropBinding((RelativeLayout) rootView, binding_applyCancelCantainer, frameContent, rlColorDrop, viewColordrop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        Preconditions3.fail("Missing required view with ID: ".concat(missingId));
        // Returned only if Preconditions3.fail returns normally.
        return null;
    }
}
