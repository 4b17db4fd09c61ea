/*
 * Binds R.layout.fragment_text_time, a ConstraintLayout root, to a nested apply/cancel binding, a
 * Group, a color RecyclerView, date and time TextViews and a plain viewBlock. Inflation leads into
 * bind, which checks six child IDs in order. For apply_cancel_cantainer it first finds the view,
 * then builds a LayoutTextApplycancelBinding from it before moving on. The first missing ID is
 * reported through Preconditions3.fail with its resource name.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentTextTimeBinding implements HasRootView {
    private final ConstraintLayout rootView;

    /**
     * Holds a child binding rather than a view; it is built by LayoutTextApplycancelBinding.bind
     * from the view found under apply_cancel_cantainer.
     */
    public final LayoutTextApplycancelBinding applyCancelCantainer;

    public final Group groupUI;

    public final RecyclerView rvColor;

    public final TextView tvDate;

    public final TextView tvTime;

    /**
     * A plain View fetched without a cast, so any view class under the viewBlock ID passes.
     */
    public final View viewBlock;

    private FragmentTextTimeBinding(ConstraintLayout rootView,
            LayoutTextApplycancelBinding applyCancelCantainer, Group groupUI,
            RecyclerView rvColor, TextView tvDate, TextView tvTime,
            View viewBlock) {
        this.rootView = rootView;
        this.applyCancelCantainer = applyCancelCantainer;
        this.groupUI = groupUI;
        this.rvColor = rvColor;
        this.tvDate = tvDate;
        this.tvTime = tvTime;
        this.viewBlock = viewBlock;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentTextTimeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTextTimeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the ConstraintLayout root itself. With
        // attachToParent true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_text_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTextTimeBinding bind(View rootView) {
        // Stops at the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.apply_cancel_cantainer;
            // The include's root is found as a plain View and only then handed to the nested bind.
            // The null check here covers only that root, and the rest of that subtree is left to
            // LayoutTextApplycancelBinding.bind.
            View applyCancelCantainer = AppUtils6.findViewByIdInChildren(R.id.apply_cancel_cantainer, rootView);
            if (applyCancelCantainer == null) {
                break missingId;
            }
            // Runs before groupUI is looked up, so this nested bind has already happened if a
            // later child turns out to be missing.
            LayoutTextApplycancelBinding binding_applyCancelCantainer = LayoutTextApplycancelBinding.bind(applyCancelCantainer);

            id = R.id.groupUI;
            Group groupUI = (Group) AppUtils6.findViewByIdInChildren(R.id.groupUI, rootView);
            if (groupUI == null) {
                break missingId;
            }

            id = R.id.rvColor;
            RecyclerView rvColor = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.rvColor, rootView);
            if (rvColor == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = (TextView) AppUtils6.findViewByIdInChildren(R.id.tvDate, rootView);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = (TextView) AppUtils6.findViewByIdInChildren(R.id.tvTime, rootView);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.viewBlock;
            View viewBlock = AppUtils6.findViewByIdInChildren(R.id.viewBlock, rootView);
            if (viewBlock == null) {
                break missingId;
            }

            return new FragmentTextTimeBinding((ConstraintLayout) rootView,
                    binding_applyCancelCantainer, groupUI, rvColor, tvDate, tvTime, viewBlock);
        }
        // If tvDate is missing while the first three children were found, id holds R.id.tvDate and
        // the message ends in "<package>:id/tvDate".
        String missingId = rootView.getResources().getResourceName(id);
        Preconditions3.fail("Missing required view with ID: ".concat(missingId));
        // Null is returned only if Preconditions3.fail returns.
        return null;
    }
}
