/*
 * Wraps the views of the fragment_camera_result layout in one object, with a typed, final field
 * for each view. The inflate overloads inflate the layout and pass its root to bind. bind looks up
 * each required child by ID in a fixed order. At the first one not found, it stops and reports
 * that view's resource name through Preconditions3.fail. Once built, the object only holds
 * references; it changes nothing in the views.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

/**
 * Instances come only from bind, because the constructor is private, so every field was found and
 * null-checked before construction.
 */
public final class FragmentCameraResultBinding implements HasRootView {
    /**
     * Kept private and exposed through getRoot; it is the same object that was passed to bind,
     * cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView cameraEditText;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivEdit;

    @NonNull
    public final AppCompatImageView ivPhoto;

    @NonNull
    public final AppCompatImageView ivSave;

    @NonNull
    public final AppCompatImageView ivShare;

    @NonNull
    public final ConstraintLayout layoutEdit;

    @NonNull
    public final ConstraintLayout layoutSave;

    @NonNull
    public final ConstraintLayout layoutShare;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView tvSave;

    @NonNull
    public final AppCompatTextView tvShare;

    /**
     * Typed as the media3 PlayerView, so callers can attach a player to it without a cast.
     */
    @NonNull
    public final PlayerView videoView;

    /**
     * Stores the references as given and checks nothing, which is why bind must run all the null
     * checks first.
     */
    private FragmentCameraResultBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final AppCompatTextView cameraEditText,
            @NonNull final AppCompatImageView ivBack, @NonNull final AppCompatImageView ivEdit,
            @NonNull final AppCompatImageView ivPhoto,
            @NonNull final AppCompatImageView ivSave, @NonNull final AppCompatImageView ivShare,
            @NonNull final ConstraintLayout layoutEdit,
            @NonNull final ConstraintLayout layoutSave,
            @NonNull final ConstraintLayout layoutShare, @NonNull final ProgressBar progressBar,
            @NonNull final AppCompatTextView tvSave,
            @NonNull final AppCompatTextView tvShare, @NonNull final PlayerView videoView) {
        this.rootView = rootView;
        this.cameraEditText = cameraEditText;
        this.ivBack = ivBack;
        this.ivEdit = ivEdit;
        this.ivPhoto = ivPhoto;
        this.ivSave = ivSave;
        this.ivShare = ivShare;
        this.layoutEdit = layoutEdit;
        this.layoutSave = layoutSave;
        this.layoutShare = layoutShare;
        this.progressBar = progressBar;
        this.tvSave = tvSave;
        this.tvShare = tvShare;
        this.videoView = videoView;
    }

    /**
     * Returns the layout's top-level view, the same instance bind received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere.
     */
    @NonNull
    public static FragmentCameraResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws
     * a NullPointerException.
     */
    @NonNull
    public static FragmentCameraResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, a non-null parent still supplies layout params, and the
        // returned value stays the layout's own root rather than the parent, which is the view
        // bind must start from.
        View root = inflater.inflate(R.layout.fragment_camera_result, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation matches attachToRoot true but keeps root pointing
            // at the inflated layout.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The argument must be a ConstraintLayout or the final cast throws ClassCastException; each
     * found child is also cast, so a view of the wrong class ends in an exception instead of the
     * missing-ID report.
     */
    @NonNull
    public static FragmentCameraResultBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so a break leaves this block with the ID that was
        // not found. If several views are missing, only the first in this order is named, starting
        // with camera_edit_text.
        missingId: {
            id = R.id.camera_edit_text;
            // A null from AppUtils6.findViewByIdInChildren is treated as the view being absent
            // from the layout.
            AppCompatTextView cameraEditText = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (cameraEditText == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            AppCompatImageView ivEdit = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            AppCompatImageView ivPhoto = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.iv_save;
            AppCompatImageView ivSave = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (ivSave == null) {
                break missingId;
            }

            id = R.id.iv_share;
            AppCompatImageView ivShare = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.layout_edit;
            ConstraintLayout layoutEdit = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
            if (layoutEdit == null) {
                break missingId;
            }

            id = R.id.layout_save;
            ConstraintLayout layoutSave = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
            if (layoutSave == null) {
                break missingId;
            }

            id = R.id.layout_share;
            ConstraintLayout layoutShare = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
            if (layoutShare == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) AppUtils6.findViewByIdInChildren(id, rootView);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_save;
            AppCompatTextView tvSave = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_share;
            AppCompatTextView tvShare = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.video_view;
            PlayerView videoView = (PlayerView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (videoView == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeeded.
            return new FragmentCameraResultBinding((ConstraintLayout) rootView, cameraEditText,
                    ivBack, ivEdit, ivPhoto, ivSave, ivShare, layoutEdit, layoutSave, layoutShare,
                    progressBar, tvSave, tvShare, videoView);
        }
        // getResourceName gives the full "package:id/entry" form; for example, a missing iv_share
        // yields a name ending in ":id/iv_share".
        String missingId = rootView.getResources().getResourceName(id);
        Preconditions3.fail("Missing required view with ID: ".concat(missingId));
        // A non-void method needs a return here; the caller gets null only if Preconditions3.fail
        // returns normally.
        return null;
    }
}
