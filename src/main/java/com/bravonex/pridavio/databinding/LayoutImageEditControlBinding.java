/*
 * Wraps one inflated copy of the image edit control layout and keeps its root and four child views
 * in typed final fields. The inflate overloads build the tree and pass it to bind. bind casts the
 * root first and then looks up the paint, image, progress and touch views in a fixed order,
 * stopping at the first one missing. controlRoot and the private root both refer to the same
 * ConstraintLayout.
 */
package com.bravonex.pridavio.databinding;

import lornenor.pictureeditor.photoeditor.R;
import unnamed.Preconditions3;
import unnamed.AppUtils6;

public final class LayoutImageEditControlBinding implements unnamed.HasRootView {
    /**
     * The same object as controlRoot; it is kept separately so getRoot can return it.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout controlRoot;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivOriginal;

    @androidx.annotation.NonNull
    public final com.bravonex.pridavio.widget.editcontrol.EraserPaintView paintView;

    @androidx.annotation.NonNull
    public final android.widget.ProgressBar progressbarLoading;

    @androidx.annotation.NonNull
    public final com.bravonex.pridavio.widget.editcontrol.TouchControlView touchControlView;

    private LayoutImageEditControlBinding(
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout controlRoot,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView ivOriginal,
            @androidx.annotation.NonNull com.bravonex.pridavio.widget.editcontrol.EraserPaintView paintView,
            @androidx.annotation.NonNull android.widget.ProgressBar progressbarLoading,
            @androidx.annotation.NonNull com.bravonex.pridavio.widget.editcontrol.TouchControlView touchControlView) {
        this.rootView = rootView;
        this.controlRoot = controlRoot;
        this.ivOriginal = ivOriginal;
        this.paintView = paintView;
        this.progressbarLoading = progressbarLoading;
        this.touchControlView = touchControlView;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutImageEditControlBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the result is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutImageEditControlBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passes false so that the inflated root, not the parent, comes back; parent still
        // supplies layout params, and attaching happens below.
        android.view.View root = inflater.inflate(R.layout.layout_image_edit_control, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast before any lookup, so a root of another class throws ClassCastException
     * before any child is searched for.
     */
    @androidx.annotation.NonNull
    public static LayoutImageEditControlBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // The root view itself is the control root.
        androidx.constraintlayout.widget.ConstraintLayout controlRoot = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

        int id;
        // Each step sets id before its lookup, so a break leaves id naming the first missing view.
        // For example, if iv_original and paint_view are found but progressbar_loading is not, id
        // ends as R.id.progressbar_loading.
        missingId: {
            id = R.id.iv_original;
            androidx.appcompat.widget.AppCompatImageView ivOriginal = (androidx.appcompat.widget.AppCompatImageView) unnamed.AppUtils6.findViewByIdInChildren(id, rootView);
            if (ivOriginal == null) {
                break missingId;
            }

            id = R.id.paint_view;
            // EraserPaintView and TouchControlView are app widget classes, and the layout must
            // declare those classes or their subclasses under these IDs for the casts to succeed.
            com.bravonex.pridavio.widget.editcontrol.EraserPaintView paintView = (com.bravonex.pridavio.widget.editcontrol.EraserPaintView) unnamed.AppUtils6.findViewByIdInChildren(id, rootView);
            if (paintView == null) {
                break missingId;
            }

            id = R.id.progressbar_loading;
            android.widget.ProgressBar progressbarLoading = (android.widget.ProgressBar) unnamed.AppUtils6.findViewByIdInChildren(id, rootView);
            if (progressbarLoading == null) {
                break missingId;
            }

            id = R.id.touch_control_view;
            com.bravonex.pridavio.widget.editcontrol.TouchControlView touchControlView = (com.bravonex.pridavio.widget.editcontrol.TouchControlView) unnamed.AppUtils6.findViewByIdInChildren(id, rootView);
            if (touchControlView == null) {
                break missingId;
            }

            // rootView is passed twice, as the root and as controlRoot, so getRoot() and
            // controlRoot return the same view.
            return new LayoutImageEditControlBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    controlRoot, ivOriginal, paintView, progressbarLoading, touchControlView);
        }
        // getResourceName turns the numeric ID into its full name, in the form package:id/entry,
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        unnamed.Preconditions3.fail("Missing required view with ID: ".concat(missingId)
        );
        // Reached only if Preconditions3.fail returns normally; the caller then receives null.
        return null;
    }
}
