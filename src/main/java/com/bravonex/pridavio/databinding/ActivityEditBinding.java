/*
 * Binds the edit screen's layout to typed fields, following the same inflate-then-bind path as the
 * other bindings in this package. Bind resolves each child by id in a fixed order and exits at the
 * first absent one, reporting its resource name through Preconditions3.fail. One child,
 * layout_control, is not stored as a view. Bind wraps it in a nested
 * LayoutImageEditControlBinding, so its own children are reached through that object. A binding is
 * created only after every lookup, including the nested bind, has returned.
 */
package com.bravonex.pridavio.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravonex.pridavio.opengl.AppGLSurfaceView;
import com.bravonex.pridavio.widget.normal.MarqueeTextView;
import com.bravonex.pridavio.widget.normal.NotchPlaceholderSpace;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

/**
 * All fields are final, so a binding is a fixed snapshot of the views present when bind ran.
 */
public final class ActivityEditBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout appAdLayout;

  @NonNull
  public final View bgProTop;

  @NonNull
  public final LinearLayout btnAddToGrid;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnHistory;

  @NonNull
  public final LinearLayout btnPhotoOnPhoto;

  @NonNull
  public final ConstraintLayout containerBtn;

  @NonNull
  public final ConstraintLayout editRoot;

  @NonNull
  public final FrameLayout fullFragmentContainer;

  @NonNull
  public final AppCompatImageView imgRedo;

  @NonNull
  public final AppCompatImageView imgUndo;

  @NonNull
  public final AppCompatImageView ivProToolbarTop;

  @NonNull
  public final AppCompatImageView ivSave;

  @NonNull
  public final LinearLayout layoutCollageAdd;

  /**
   * A nested binding rather than a view. Code that needs the container view itself must reach it
   * through this binding's root.
   */
  @NonNull
  public final LayoutImageEditControlBinding layoutControl;

  @NonNull
  public final MarqueeTextView marqueeTextview;

  @NonNull
  public final NotchPlaceholderSpace notchPlaceholder;

  @NonNull
  public final AppGLSurfaceView surfaceview;

  @NonNull
  public final FrameLayout topFragmentContainer;

  @NonNull
  public final ConstraintLayout topProContainer;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final FrameLayout unlockContainer;

  @NonNull
  public final FrameLayout unlockRemove;

  @NonNull
  public final View viewBgHistory;

  /**
   * Private so that only bind, after checking every view for null, can construct an instance. The
   * arguments are positional with many repeated types, so an argument-order slip would compile
   * silently.
   */
  private ActivityEditBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout appAdLayout,
      @NonNull View bgProTop, @NonNull LinearLayout btnAddToGrid,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnHistory,
      @NonNull LinearLayout btnPhotoOnPhoto, @NonNull ConstraintLayout containerBtn,
      @NonNull ConstraintLayout editRoot, @NonNull FrameLayout fullFragmentContainer,
      @NonNull AppCompatImageView imgRedo, @NonNull AppCompatImageView imgUndo,
      @NonNull AppCompatImageView ivProToolbarTop, @NonNull AppCompatImageView ivSave,
      @NonNull LinearLayout layoutCollageAdd,
      @NonNull LayoutImageEditControlBinding layoutControl,
      @NonNull MarqueeTextView marqueeTextview, @NonNull NotchPlaceholderSpace notchPlaceholder,
      @NonNull AppGLSurfaceView surfaceview, @NonNull FrameLayout topFragmentContainer,
      @NonNull ConstraintLayout topProContainer, @NonNull TextView tvRemove,
      @NonNull FrameLayout unlockContainer, @NonNull FrameLayout unlockRemove,
      @NonNull View viewBgHistory) {
    this.rootView = rootView;
    this.appAdLayout = appAdLayout;
    this.bgProTop = bgProTop;
    this.btnAddToGrid = btnAddToGrid;
    this.btnBack = btnBack;
    this.btnHistory = btnHistory;
    this.btnPhotoOnPhoto = btnPhotoOnPhoto;
    this.containerBtn = containerBtn;
    this.editRoot = editRoot;
    this.fullFragmentContainer = fullFragmentContainer;
    this.imgRedo = imgRedo;
    this.imgUndo = imgUndo;
    this.ivProToolbarTop = ivProToolbarTop;
    this.ivSave = ivSave;
    this.layoutCollageAdd = layoutCollageAdd;
    this.layoutControl = layoutControl;
    this.marqueeTextview = marqueeTextview;
    this.notchPlaceholder = notchPlaceholder;
    this.surfaceview = surfaceview;
    this.topFragmentContainer = topFragmentContainer;
    this.topProContainer = topProContainer;
    this.tvRemove = tvRemove;
    this.unlockContainer = unlockContainer;
    this.unlockRemove = unlockRemove;
    this.viewBgHistory = viewBgHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the explicit addView below; parent only provides layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_edit, parent, false);
    // A true flag requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static ActivityEditBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id kept for the error message.
    int id;
    // Every break lands on the error path below with id set to the id whose lookup came back null.
    missingId: {
      id = R.id.app_ad_layout;
      // Cast before the null test: a null result passes the cast, but a view of another type
      // throws ClassCastException rather than producing the missing-id message.
      FrameLayout appAdLayout = (FrameLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (appAdLayout == null) {
        break missingId;
      }

      id = R.id.bg_pro_top;
      View bgProTop = AppUtils6.findViewByIdInChildren(id, rootView);
      if (bgProTop == null) {
        break missingId;
      }

      id = R.id.btn_add_to_grid;
      LinearLayout btnAddToGrid = (LinearLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (btnAddToGrid == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatImageView btnBack = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_history;
      AppCompatImageView btnHistory = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_photo_on_photo;
      LinearLayout btnPhotoOnPhoto = (LinearLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (btnPhotoOnPhoto == null) {
        break missingId;
      }

      id = R.id.container_btn;
      ConstraintLayout containerBtn = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (containerBtn == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup, and id is left unchanged, so a
      // non-ConstraintLayout root fails with ClassCastException here instead of through the
      // labeled block.
      ConstraintLayout editRoot = (ConstraintLayout) rootView;

      id = R.id.full_fragment_container;
      FrameLayout fullFragmentContainer = (FrameLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (fullFragmentContainer == null) {
        break missingId;
      }

      id = R.id.imgRedo;
      AppCompatImageView imgRedo = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (imgRedo == null) {
        break missingId;
      }

      id = R.id.imgUndo;
      AppCompatImageView imgUndo = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (imgUndo == null) {
        break missingId;
      }

      id = R.id.iv_pro_toolbar_top;
      AppCompatImageView ivProToolbarTop = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivProToolbarTop == null) {
        break missingId;
      }

      id = R.id.iv_save;
      AppCompatImageView ivSave = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.layout_collage_add;
      LinearLayout layoutCollageAdd = (LinearLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (layoutCollageAdd == null) {
        break missingId;
      }

      id = R.id.layout_control;
      // Looked up as a plain View because it is handed to the nested binding, not stored directly.
      View layoutControl = AppUtils6.findViewByIdInChildren(id, rootView);
      if (layoutControl == null) {
        break missingId;
      }
      // The nested bind runs as soon as its container is found, so any failure it reports comes
      // before the remaining ids in this method are checked.
      LayoutImageEditControlBinding binding_layoutControl = LayoutImageEditControlBinding.bind(layoutControl);

      id = R.id.marquee_textview;
      MarqueeTextView marqueeTextview = (MarqueeTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (marqueeTextview == null) {
        break missingId;
      }

      id = R.id.notch_placeholder;
      NotchPlaceholderSpace notchPlaceholder = (NotchPlaceholderSpace) AppUtils6.findViewByIdInChildren(id, rootView);
      if (notchPlaceholder == null) {
        break missingId;
      }

      id = R.id.surfaceview;
      AppGLSurfaceView surfaceview = (AppGLSurfaceView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (surfaceview == null) {
        break missingId;
      }

      id = R.id.top_fragment_container;
      FrameLayout topFragmentContainer = (FrameLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (topFragmentContainer == null) {
        break missingId;
      }

      id = R.id.top_pro_container;
      ConstraintLayout topProContainer = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (topProContainer == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.unlock_container;
      FrameLayout unlockContainer = (FrameLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (unlockContainer == null) {
        break missingId;
      }

      id = R.id.unlockRemove;
      FrameLayout unlockRemove = (FrameLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (unlockRemove == null) {
        break missingId;
      }

      id = R.id.view_bg_history;
      View viewBgHistory = AppUtils6.findViewByIdInChildren(id, rootView);
      if (viewBgHistory == null) {
        break missingId;
      }

      // The root is supplied both as rootView and as editRoot, keeping the two fields on one
      // object.
      return new ActivityEditBinding((ConstraintLayout) rootView, appAdLayout, bgProTop,
          btnAddToGrid, btnBack, btnHistory, btnPhotoOnPhoto, containerBtn, editRoot,
          fullFragmentContainer, imgRedo, imgUndo, ivProToolbarTop, ivSave, layoutCollageAdd,
          binding_layoutControl, marqueeTextview, notchPlaceholder, surfaceview, topFragmentContainer,
          topProContainer, tvRemove, unlockContainer, unlockRemove, viewBgHistory);
    }
    // Turns the failing id into its full resource name, for example package:id/surfaceview, for
    // the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Runs only if Preconditions3.fail returns normally, in which case the NonNull method returns
    // null.
    return null;
  }
}
