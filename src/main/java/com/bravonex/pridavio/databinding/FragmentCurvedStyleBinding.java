/*
 * Binds the fragment_curved_style layout, whose root is a NestedScrollView. bind finds a
 * guideline, two CustomSeekBars, two AppCompatTextViews and a plain block view, then stores them
 * in final public fields. Lookups run one after another, and the first ID that comes back null is
 * reported through Preconditions3.fail in place of building the binding.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentCurvedStyleBinding implements HasRootView {

    /**
     * The same R.id.guideline constant is used by other layouts; bind only looks under this
     * layout's root, so it finds this layout's guideline.
     */
    public final Guideline guideline;

    /**
     * progressCurved and sbSecond have the same type and are told apart only by the IDs
     * progressCurved and sb_second in bind.
     */
    public final CustomSeekBar progressCurved;

    /**
     * The root is a scroll container; getRoot returns it with the narrowed NestedScrollView type.
     */
    private final NestedScrollView rootView;

    public final CustomSeekBar sbSecond;

    public final AppCompatTextView tvFirst;

    public final AppCompatTextView tvSecond;

    /**
     * Stored as a plain View, so only View methods are reachable without a cast.
     */
    public final View viewBlock;

    private FragmentCurvedStyleBinding(NestedScrollView rootView, Guideline guideline, CustomSeekBar progressCurved, CustomSeekBar sbSecond, AppCompatTextView tvFirst, AppCompatTextView tvSecond, View viewBlock) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.progressCurved = progressCurved;
        this.sbSecond = sbSecond;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.viewBlock = viewBlock;
    }

    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    /**
     * No parent is passed, so the root is not attached and gets no parent layout params.
     */
    public static FragmentCurvedStyleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCurvedStyleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflation followed by a manual addView, so the return is the layout's own root.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_curved_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCurvedStyleBinding bind(View rootView) {
        // Names the first absent child. The checks run guideline, progressCurved, sb_second,
        // tv_first, tv_second, viewBlock, and each is reached only if the ones before it were
        // found.
        int id_value;
        Guideline guideline = (Guideline) AppUtils6.findViewByIdInChildren(R.id.guideline, rootView);
        if (guideline != null) {
            CustomSeekBar progressCurved = (CustomSeekBar) AppUtils6.findViewByIdInChildren(R.id.progressCurved, rootView);
            if (progressCurved != null) {
                CustomSeekBar sbSecond = (CustomSeekBar) AppUtils6.findViewByIdInChildren(R.id.sb_second, rootView);
                if (sbSecond != null) {
                    AppCompatTextView tvFirst = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tv_first, rootView);
                    if (tvFirst != null) {
                        AppCompatTextView tvSecond = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tv_second, rootView);
                        if (tvSecond != null) {
                            View viewBlock = AppUtils6.findViewByIdInChildren(R.id.viewBlock, rootView);
                            if (viewBlock != null) {
                                // The cast fails with a ClassCastException unless the layout's top
                                // view is a NestedScrollView.
                                return new FragmentCurvedStyleBinding((NestedScrollView) rootView, guideline, progressCurved, sbSecond, tvFirst, tvSecond, viewBlock);
                            }
                            id_value = R.id.viewBlock;
                        } else {
                            id_value = R.id.tv_second;
                        }
                    } else {
                        id_value = R.id.tv_first;
                    }
                } else {
                    id_value = R.id.sb_second;
                }
            } else {
                id_value = R.id.progressCurved;
            }
        } else {
            id_value = R.id.guideline;
        }
        String missingId = "Missing required view with ID: ";
        // The full resource name of the missing ID is appended to the message; bind returns null
        // afterwards.
        Preconditions3.fail(missingId.concat(rootView.getResources().getResourceName(id_value)));
        return null;
    }
}
