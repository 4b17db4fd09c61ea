/*
 * Binds the fragment_colour_disk layout. inflate builds the view tree and passes its root to bind.
 * bind finds five required children, turns the apply/cancel container into its own nested binding,
 * and keeps every result in a final field. Callers read the views through the public fields and
 * the FrameLayout root through getRoot. If a child is missing, binding stops at the first absent
 * ID in lookup order and passes that ID to Preconditions3.fail.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.bravonex.pridavio.widget.normal.ColourDiskHueView;
import com.bravonex.pridavio.widget.normal.ColourDiskView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentColourDiskBinding implements HasRootView {

    /**
     * Nested binding built from the apply_cancel_cantainer view, so its inner views are reached
     * through this object and are not looked up again here.
     */
    public final LayoutTextApplycancelBinding applyCancelCantainer;

    public final ConstraintLayout frameContent;

    public final Guideline guideline;

    public final ColourDiskHueView sbHue;

    public final ColourDiskView viewColorpicker;

    /**
     * Private, so the root is reached only through getRoot, whose return type narrows the
     * interface's root to FrameLayout.
     */
    private final FrameLayout rootView;

    private FragmentColourDiskBinding(FrameLayout rootView, LayoutTextApplycancelBinding applyCancelCantainer, ConstraintLayout frameContent, Guideline guideline, ColourDiskHueView sbHue, ColourDiskView viewColorpicker) {
        this.rootView = rootView;
        this.applyCancelCantainer = applyCancelCantainer;
        this.frameContent = frameContent;
        this.guideline = guideline;
        this.sbHue = sbHue;
        this.viewColorpicker = viewColorpicker;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent, so the inflated root gets no layout params from a parent and is not
     * attached anywhere.
     */
    public static FragmentColourDiskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentColourDiskBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own top view and not the
        // parent. The view is attached by hand below, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_colour_disk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentColourDiskBinding bind(View rootView) {
        // Set only on failure paths, to the first child that was not found. The nesting checks IDs
        // in a fixed order: if guideline and sb_hue were both absent, the message would name
        // guideline.
        int id_value;
        View apply_cancel_cantainer = AppUtils6.findViewByIdInChildren(R.id.apply_cancel_cantainer, rootView);
        if (apply_cancel_cantainer != null) {
            // Runs before the other lookups, so a failure inside the nested binding shows up
            // before frame_content and the later views are checked.
            LayoutTextApplycancelBinding applyCancelCantainer = LayoutTextApplycancelBinding.bind(apply_cancel_cantainer);
            ConstraintLayout frame_content = (ConstraintLayout) AppUtils6.findViewByIdInChildren(R.id.frame_content, rootView);
            if (frame_content != null) {
                Guideline guideline = (Guideline) AppUtils6.findViewByIdInChildren(R.id.guideline, rootView);
                if (guideline != null) {
                    ColourDiskHueView sb_hue = (ColourDiskHueView) AppUtils6.findViewByIdInChildren(R.id.sb_hue, rootView);
                    if (sb_hue != null) {
                        ColourDiskView view_colorpicker = (ColourDiskView) AppUtils6.findViewByIdInChildren(R.id.view_colorpicker, rootView);
                        if (view_colorpicker != null) {
                            // The cast requires the layout's top view to be a FrameLayout; any
                            // other root type fails here with a ClassCastException.
                            return new FragmentColourDiskBinding((FrameLayout) rootView, applyCancelCantainer, frame_content, guideline, sb_hue, view_colorpicker);
                        }
                        id_value = R.id.view_colorpicker;
                    } else {
                        id_value = R.id.sb_hue;
                    }
                } else {
                    id_value = R.id.guideline;
                }
            } else {
                id_value = R.id.frame_content;
            }
        } else {
            id_value = R.id.apply_cancel_cantainer;
        }
        String missingId = "Missing required view with ID: ";
        // getResourceName gives the full name, in the form package:id/view_colorpicker, so the
        // message points at the exact view. bind itself returns null after this call.
        Preconditions3.fail(missingId.concat(rootView.getResources().getResourceName(id_value)));
        return null;
    }
}
