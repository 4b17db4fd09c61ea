/*
 * Wraps the camera screen's inflated layout so callers reach each child view through a typed
 * public field instead of looking up ids themselves. The two inflate overloads inflate the
 * activity_camera layout and hand the root to bind. Bind resolves every child by id through
 * AppUtils6.findViewByIdInChildren, one id at a time. Only when all are found does bind call the
 * private constructor, so a returned binding holds only non-null views. The first id that is not
 * found is turned into its resource name and reported through Preconditions3.fail.
 */
package com.bravonex.pridavio.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.widget.camera.CameraLightChangeBar;
import com.bravonex.pridavio.widget.normal.NotchPlaceholderSpace;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

/**
 * Instances are immutable holders: every field is final and set once in the constructor, and the
 * class exposes no setters.
 */
public final class ActivityCameraBinding implements HasRootView {
  /**
   * The inflated layout root. It is private and exposed through getRoot; the public root field
   * holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so bind assigns the lookup result without a cast.
   */
  @NonNull
  public final View blacBgview;

  @NonNull
  public final FrameLayout cameraViewContainer;

  @NonNull
  public final FrameLayout containerRatiorv;

  @NonNull
  public final ConstraintLayout focusLightView;

  @NonNull
  public final AppCompatImageView focusView;

  @NonNull
  public final FrameLayout fullFragmentContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout handleContaner;

  @NonNull
  public final FrameLayout ivApplyVideo;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDeleteVideo;

  @NonNull
  public final AppCompatImageView ivFlash;

  @NonNull
  public final AppCompatImageView ivFlip;

  @NonNull
  public final AppCompatImageView ivRatio;

  @NonNull
  public final AppCompatImageView ivTimer;

  @NonNull
  public final CameraLightChangeBar lightChangeBar;

  @NonNull
  public final View linePhoto;

  @NonNull
  public final View lineVideo;

  @NonNull
  public final NotchPlaceholderSpace notchPlaceholder;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * The same ConstraintLayout instance as rootView. Bind takes it by casting the root, not by an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvRatio;

  @NonNull
  public final FrameLayout topFragmentContainer;

  @NonNull
  public final AppCompatTextView tvBtnCamera;

  @NonNull
  public final AppCompatTextView tvBtnVideo;

  @NonNull
  public final AppCompatTextView tvCutdown;

  @NonNull
  public final TextView tvRecordtime;

  @NonNull
  public final FrameLayout unlockContainer;

  /**
   * Private so that bind is the only path to an instance, and bind calls it only after every
   * lookup has returned non-null. The arguments are positional and many share a type, so a
   * reordered argument in bind would compile but would wire the wrong view to a field.
   */
  private ActivityCameraBinding(@NonNull ConstraintLayout rootView, @NonNull View blacBgview,
      @NonNull FrameLayout cameraViewContainer, @NonNull FrameLayout containerRatiorv,
      @NonNull ConstraintLayout focusLightView, @NonNull AppCompatImageView focusView,
      @NonNull FrameLayout fullFragmentContainer, @NonNull Guideline guideline,
      @NonNull ConstraintLayout handleContaner, @NonNull FrameLayout ivApplyVideo,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivDeleteVideo,
      @NonNull AppCompatImageView ivFlash, @NonNull AppCompatImageView ivFlip,
      @NonNull AppCompatImageView ivRatio, @NonNull AppCompatImageView ivTimer,
      @NonNull CameraLightChangeBar lightChangeBar, @NonNull View linePhoto, @NonNull View lineVideo,
      @NonNull NotchPlaceholderSpace notchPlaceholder, @NonNull ProgressBar pbLoading,
      @NonNull ConstraintLayout root, @NonNull RecyclerView rvRatio,
      @NonNull FrameLayout topFragmentContainer, @NonNull AppCompatTextView tvBtnCamera,
      @NonNull AppCompatTextView tvBtnVideo, @NonNull AppCompatTextView tvCutdown,
      @NonNull TextView tvRecordtime, @NonNull FrameLayout unlockContainer) {
    this.rootView = rootView;
    this.blacBgview = blacBgview;
    this.cameraViewContainer = cameraViewContainer;
    this.containerRatiorv = containerRatiorv;
    this.focusLightView = focusLightView;
    this.focusView = focusView;
    this.fullFragmentContainer = fullFragmentContainer;
    this.guideline = guideline;
    this.handleContaner = handleContaner;
    this.ivApplyVideo = ivApplyVideo;
    this.ivBack = ivBack;
    this.ivDeleteVideo = ivDeleteVideo;
    this.ivFlash = ivFlash;
    this.ivFlip = ivFlip;
    this.ivRatio = ivRatio;
    this.ivTimer = ivTimer;
    this.lightChangeBar = lightChangeBar;
    this.linePhoto = linePhoto;
    this.lineVideo = lineVideo;
    this.notchPlaceholder = notchPlaceholder;
    this.pbLoading = pbLoading;
    this.root = root;
    this.rvRatio = rvRatio;
    this.topFragmentContainer = topFragmentContainer;
    this.tvBtnCamera = tvBtnCamera;
    this.tvBtnVideo = tvBtnVideo;
    this.tvCutdown = tvCutdown;
    this.tvRecordtime = tvRecordtime;
    this.unlockContainer = unlockContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root itself; parent is used only to
    // supply layout params for the root.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      // The attachment is done here by hand, so it happens before bind runs. If bind then fails,
      // the root has already been added to parent.
      parent.addView(root);
    }
    // The binding reflects whatever layout was actually inflated, so a layout variant without one
    // of the ids fails here rather than at inflation.
    return bind(root);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id kept for the error message.
    int id;
    // Each break leaves this block and skips the final return, landing on the error path with id
    // still holding the id that was just looked up.
    missingId: {
      id = R.id.blac_bgview;
      View blacBgview = AppUtils6.findViewByIdInChildren(id, rootView);
      if (blacBgview == null) {
        break missingId;
      }

      id = R.id.camera_view_container;
      // The cast happens before the null check. Casting null is allowed, so an absent view still
      // reaches the check, but a view of the wrong type throws ClassCastException instead of
      // producing the missing-id message.
      FrameLayout cameraViewContainer = (FrameLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (cameraViewContainer == null) {
        break missingId;
      }

      id = R.id.container_ratiorv;
      FrameLayout containerRatiorv = (FrameLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (containerRatiorv == null) {
        break missingId;
      }

      id = R.id.focusLightView;
      ConstraintLayout focusLightView = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (focusLightView == null) {
        break missingId;
      }

      id = R.id.focusView;
      AppCompatImageView focusView = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (focusView == null) {
        break missingId;
      }

      id = R.id.full_fragment_container;
      FrameLayout fullFragmentContainer = (FrameLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (fullFragmentContainer == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) AppUtils6.findViewByIdInChildren(id, rootView);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.handle_contaner;
      ConstraintLayout handleContaner = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (handleContaner == null) {
        break missingId;
      }

      id = R.id.iv_apply_video;
      FrameLayout ivApplyVideo = (FrameLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivApplyVideo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete_video;
      AppCompatImageView ivDeleteVideo = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivDeleteVideo == null) {
        break missingId;
      }

      id = R.id.iv_flash;
      AppCompatImageView ivFlash = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.iv_flip;
      AppCompatImageView ivFlip = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivFlip == null) {
        break missingId;
      }

      id = R.id.iv_ratio;
      AppCompatImageView ivRatio = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivRatio == null) {
        break missingId;
      }

      id = R.id.iv_timer;
      AppCompatImageView ivTimer = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivTimer == null) {
        break missingId;
      }

      id = R.id.lightChangeBar;
      CameraLightChangeBar lightChangeBar = (CameraLightChangeBar) AppUtils6.findViewByIdInChildren(id, rootView);
      if (lightChangeBar == null) {
        break missingId;
      }

      id = R.id.line_photo;
      View linePhoto = AppUtils6.findViewByIdInChildren(id, rootView);
      if (linePhoto == null) {
        break missingId;
      }

      id = R.id.line_video;
      View lineVideo = AppUtils6.findViewByIdInChildren(id, rootView);
      if (lineVideo == null) {
        break missingId;
      }

      id = R.id.notch_placeholder;
      NotchPlaceholderSpace notchPlaceholder = (NotchPlaceholderSpace) AppUtils6.findViewByIdInChildren(id, rootView);
      if (notchPlaceholder == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = (ProgressBar) AppUtils6.findViewByIdInChildren(id, rootView);
      if (pbLoading == null) {
        break missingId;
      }

      // No id is assigned here, so a failure in this cast surfaces as a ClassCastException and not
      // through the labeled block. The id variable is reassigned on the next lookup, so this step
      // never affects which id an error names.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rv_ratio;
      RecyclerView rvRatio = (RecyclerView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (rvRatio == null) {
        break missingId;
      }

      id = R.id.top_fragment_container;
      FrameLayout topFragmentContainer = (FrameLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (topFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tv_btn_camera;
      AppCompatTextView tvBtnCamera = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvBtnCamera == null) {
        break missingId;
      }

      id = R.id.tv_btn_video;
      AppCompatTextView tvBtnVideo = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvBtnVideo == null) {
        break missingId;
      }

      id = R.id.tv_cutdown;
      AppCompatTextView tvCutdown = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvCutdown == null) {
        break missingId;
      }

      id = R.id.tv_recordtime;
      TextView tvRecordtime = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvRecordtime == null) {
        break missingId;
      }

      id = R.id.unlock_container;
      FrameLayout unlockContainer = (FrameLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (unlockContainer == null) {
        break missingId;
      }

      // The root is passed twice, once as the private rootView and once as the public root, so the
      // two fields always refer to one object.
      return new ActivityCameraBinding((ConstraintLayout) rootView, blacBgview, cameraViewContainer,
          containerRatiorv, focusLightView, focusView, fullFragmentContainer, guideline,
          handleContaner, ivApplyVideo, ivBack, ivDeleteVideo, ivFlash, ivFlip, ivRatio, ivTimer,
          lightChangeBar, linePhoto, lineVideo, notchPlaceholder, pbLoading, root, rvRatio,
          topFragmentContainer, tvBtnCamera, tvBtnVideo, tvCutdown, tvRecordtime, unlockContainer);
    }
    // The id is turned into a full resource name of the form package:id/pb_loading, so the message
    // names the entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if Preconditions3.fail returns normally. In that case the method yields null
    // despite its NonNull annotation.
    return null;
  }
}
