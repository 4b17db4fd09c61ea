/*
 * Wraps one inflated copy of the pick face layout: a ConstraintLayout root holding a title text
 * and a continue text, kept in typed fields. The inflate overloads build the tree and pass it to
 * bind. bind looks up the continue text and then the title, and builds the object only when both
 * are found. Otherwise it reports the first missing ID by name.
 */
package com.bravonex.pridavio.databinding;

import lornenor.pictureeditor.photoeditor.R;
import unnamed.Preconditions3;
import unnamed.AppUtils6;

public final class LayoutPickFaceBinding implements unnamed.HasRootView {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvPickFaceContinue;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvPickFaceTitle;

    private LayoutPickFaceBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
                                  @androidx.annotation.NonNull android.widget.TextView tvPickFaceContinue,
                                  @androidx.annotation.NonNull android.widget.TextView tvPickFaceTitle) {
        this.rootView = rootView;
        this.tvPickFaceContinue = tvPickFaceContinue;
        this.tvPickFaceTitle = tvPickFaceTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutPickFaceBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the result is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutPickFaceBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the inflated root rather than the parent; a non-null
        // parent still supplies layout params, and attaching happens below.
        android.view.View root = inflater.inflate(R.layout.layout_pick_face, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutPickFaceBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the first missing view; if
        // both are absent, only tv_pick_face_continue is reported, because it is looked up first.
        missingId: {
            id = R.id.tv_pick_face_continue;
            // Any TextView subclass under this ID passes the cast.
            android.widget.TextView tvPickFaceContinue = (android.widget.TextView) unnamed.AppUtils6.findViewByIdInChildren(id, rootView);
            if (tvPickFaceContinue == null) {
                break missingId;
            }

            id = R.id.tv_pick_face_title;
            android.widget.TextView tvPickFaceTitle = (android.widget.TextView) unnamed.AppUtils6.findViewByIdInChildren(id, rootView);
            if (tvPickFaceTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after both children are found, so a
            // wrong root class throws ClassCastException at this point.
            return new LayoutPickFaceBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    tvPickFaceContinue, tvPickFaceTitle);
        }
        // getResourceName turns the numeric ID into its full name for the failure message.
        String missingId = rootView.getResources().getResourceName(id);
        unnamed.Preconditions3.fail("Missing required view with ID: ".concat(missingId)
        );
        // Reached only if Preconditions3.fail returns normally; the caller then receives null.
        return null;
    }
}
