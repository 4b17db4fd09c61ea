/*
 * Holds the checkbox and reason text of one item_result_feedback tree, with a LinearLayout as
 * root. inflate inflates the layout and passes its root to bind, which requires both children
 * before building the holder.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;
import unnamed.AppUtils6;

public final class ItemResultFeedbackBinding implements HasRootView {

    public final AppCompatCheckBox cbCheck;

    private final LinearLayout rootView;

    public final TextView tvReason;

    private ItemResultFeedbackBinding(final LinearLayout rootView,
            final AppCompatCheckBox cbCheck, final TextView tvReason) {
        this.rootView = rootView;
        this.cbCheck = cbCheck;
        this.tvReason = tvReason;
    }

    /**
     * cb_check is looked up first and tv_reason second, with id switched before each lookup. The
     * message names cb_check if the checkbox is missing and tv_reason if only the text is missing.
     */
    public static ItemResultFeedbackBinding bind(final View rootView) {
        int id = R.id.cb_check;
        AppCompatCheckBox cbCheck = (AppCompatCheckBox) AppUtils6.findViewByIdInChildren(R.id.cb_check, rootView);
        if (cbCheck != null) {
            id = R.id.tv_reason;
            TextView tvReason = (TextView) AppUtils6.findViewByIdInChildren(R.id.tv_reason, rootView);
            if (tvReason != null) {
                // The root must be a LinearLayout; any other type raises ClassCastException here.
                return new ItemResultFeedbackBinding((LinearLayout) rootView, cbCheck, tvReason);
            }
        }
        // null is returned only if Preconditions3.fail returns.
        Preconditions3.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static ItemResultFeedbackBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Inflated unattached so parent only supplies layout params; addView attaches it when
        // asked, which needs a non-null parent.
        final View root = inflater.inflate(R.layout.item_result_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemResultFeedbackBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
