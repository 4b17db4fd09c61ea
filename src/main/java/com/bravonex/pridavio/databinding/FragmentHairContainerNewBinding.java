/*
 * Binds the fragment_hair_container_new layout to typed fields: an apply/cancel bar, a pick-face
 * panel, a content container, undo, redo and compare icons, and a ViewPager2. inflate either
 * builds the layout or attaches it, then passes the root to bind. bind checks each required ID in
 * turn and jumps to one error path at the first that is absent. fragmentContainer is not looked up
 * at all; it is the root view itself.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class FragmentHairContainerNewBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding, already resolved against the apply/cancel sub-view.
   */
  @NonNull
  public final LayoutTextApplycancelBinding applyCancelCantainer;

  @NonNull
  public final LayoutPickFaceBinding clPickFace;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final AppCompatImageView imgRedo;

  @NonNull
  public final AppCompatImageView imgUndo;

  @NonNull
  public final AppCompatImageView ivCompare;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * fragmentContainer and rootView arrive as the same object, because bind passes the root for
   * both.
   */
  private FragmentHairContainerNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTextApplycancelBinding applyCancelCantainer,
      @NonNull LayoutPickFaceBinding clPickFace, @NonNull ConstraintLayout contentContainer,
      @NonNull ConstraintLayout fragmentContainer, @NonNull AppCompatImageView imgRedo,
      @NonNull AppCompatImageView imgUndo, @NonNull AppCompatImageView ivCompare,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.applyCancelCantainer = applyCancelCantainer;
    this.clPickFace = clPickFace;
    this.contentContainer = contentContainer;
    this.fragmentContainer = fragmentContainer;
    this.imgRedo = imgRedo;
    this.imgUndo = imgUndo;
    this.ivCompare = ivCompare;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHairContainerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHairContainerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attachment is decided by attachToParent below,
    // and with true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_hair_container_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHairContainerNewBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves id at the last ID tried, so the error path below names exactly the absent
    // view.
    missingId: {
      id = R.id.apply_cancel_cantainer;
      View applyCancelCantainer = AppUtils6.findViewByIdInChildren(id, rootView);
      if (applyCancelCantainer == null) {
        break missingId;
      }
      // The sub-view is wrapped only once it is known to be non-null.
      LayoutTextApplycancelBinding binding_applyCancelCantainer = LayoutTextApplycancelBinding.bind(applyCancelCantainer);

      id = R.id.cl_pick_face;
      View clPickFace = AppUtils6.findViewByIdInChildren(id, rootView);
      if (clPickFace == null) {
        break missingId;
      }
      LayoutPickFaceBinding binding_clPickFace = LayoutPickFaceBinding.bind(clPickFace);

      id = R.id.content_container;
      ConstraintLayout contentContainer =
          (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (contentContainer == null) {
        break missingId;
      }

      // This takes the root itself, with no lookup, so id is not updated and this step can never
      // be the one reported missing. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout fragmentContainer = (ConstraintLayout) rootView;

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

      id = R.id.iv_compare;
      AppCompatImageView ivCompare =
          (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivCompare == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = (ViewPager2) AppUtils6.findViewByIdInChildren(id, rootView);
      if (viewPager2 == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field, and both casts refer to the
      // same object.
      return new FragmentHairContainerNewBinding((ConstraintLayout) rootView,
          binding_applyCancelCantainer, binding_clPickFace, contentContainer, fragmentContainer,
          imgRedo, imgUndo, ivCompare, viewPager2);
    }
    // Turns the integer ID left in id into its package:id/entry name for the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
