/*
 * Binds the fragment_video_cut layout: an included apply/cancel bar, held as a nested
 * LayoutApplycancelBinding, and a background view. bind looks up the container, binds it, and then
 * looks up viewBg. missingId is set before each lookup, so the error path names whichever id was
 * not found.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class FragmentVideoCutBinding implements HasRootView {
    public final LayoutApplycancelBinding applyCancelCantainer;

    private final ConstraintLayout rootView;

    public final View viewBg;

    private FragmentVideoCutBinding(ConstraintLayout rootView, LayoutApplycancelBinding applyCancelCantainer, View viewBg) {
        this.rootView = rootView;
        this.applyCancelCantainer = applyCancelCantainer;
        this.viewBg = viewBg;
    }

    public static FragmentVideoCutBinding bind(View view) {
        int missingId = R.id.apply_cancel_cantainer;
        View child = AppUtils6.findViewByIdInChildren(R.id.apply_cancel_cantainer, view);
        if (child != null) {
            // The nested bind runs before viewBg is searched, so a missing child of the
            // apply/cancel layout is reported by LayoutApplycancelBinding.bind under its own ids.
            LayoutApplycancelBinding layoutApplycancelBinding = LayoutApplycancelBinding.bind(child);
            missingId = R.id.viewBg;
            // The local child is reused, so after this line it refers to viewBg, not the
            // container.
            child = AppUtils6.findViewByIdInChildren(R.id.viewBg, view);
            if (child != null)
                return new FragmentVideoCutBinding((ConstraintLayout)view, layoutApplycancelBinding, child);
        }
        String str = view.getResources().getResourceName(missingId);
        Preconditions3.fail("Missing required view with ID: ".concat(str));
        // Reached if fail returns normally; the caller then receives null.
        return null;
    }

    public static FragmentVideoCutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentVideoCutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so bind gets the layout root, then adds it to parent when
        // asked. parent must be non-null in that case.
        View view = inflater.inflate(R.layout.fragment_video_cut, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
