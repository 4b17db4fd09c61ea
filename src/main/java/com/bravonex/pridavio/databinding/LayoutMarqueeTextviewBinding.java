/*
 * Wraps one inflated copy of the marquee text layout: a ConstraintLayout root holding two text
 * views, one of them the app's TimeDownTextView. The inflate overloads build the tree and pass it
 * to bind. bind looks up tv1 and then tv2, and builds the object only if both are found. Otherwise
 * it reports the first missing ID by name.
 */
package com.bravonex.pridavio.databinding;

import lornenor.pictureeditor.photoeditor.R;
import unnamed.Preconditions3;
import unnamed.AppUtils6;

public final class LayoutMarqueeTextviewBinding implements unnamed.HasRootView {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView tv1;

    @androidx.annotation.NonNull
    public final com.bravonex.pridavio.widget.normal.TimeDownTextView tv2;

    private LayoutMarqueeTextviewBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
                                         @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tv1,
                                         @androidx.annotation.NonNull com.bravonex.pridavio.widget.normal.TimeDownTextView tv2) {
        this.rootView = rootView;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutMarqueeTextviewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the result is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutMarqueeTextviewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the inflated root rather than the parent; a non-null
        // parent still supplies layout params, and attaching happens below.
        android.view.View root = inflater.inflate(R.layout.layout_marquee_textview, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutMarqueeTextviewBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the first missing view:
        // R.id.tv1 if tv1 is absent, and R.id.tv2 only when tv1 was found.
        missingId: {
            id = R.id.tv1;
            androidx.appcompat.widget.AppCompatTextView tv1 = (androidx.appcompat.widget.AppCompatTextView) unnamed.AppUtils6.findViewByIdInChildren(id, rootView);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            // The view under tv2 must be a TimeDownTextView or a subclass of it, or this cast
            // throws ClassCastException.
            com.bravonex.pridavio.widget.normal.TimeDownTextView tv2 = (com.bravonex.pridavio.widget.normal.TimeDownTextView) unnamed.AppUtils6.findViewByIdInChildren(id, rootView);
            if (tv2 == null) {
                break missingId;
            }

            // The root cast happens only here, after both lookups, so a wrong root class is
            // detected only once both children exist.
            return new LayoutMarqueeTextviewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    tv1, tv2);
        }
        // getResourceName turns the numeric ID into its full name for the failure message.
        String missingId = rootView.getResources().getResourceName(id);
        unnamed.Preconditions3.fail("Missing required view with ID: ".concat(missingId)
        );
        // Reached only if Preconditions3.fail returns normally; the caller then receives null.
        return null;
    }
}
