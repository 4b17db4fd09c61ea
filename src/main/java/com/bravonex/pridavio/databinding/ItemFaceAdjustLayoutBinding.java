/*
 * Binds the item_face_adjust_layout layout, a ConstraintLayout root, to five required children: an
 * icon, a name label, a tag image and two plain views. inflate creates the root without attaching
 * it, adds it to the parent when requested and passes it to bind. bind looks up the five ids in a
 * fixed order and constructs the binding only when all are found; the first null aborts the
 * remaining lookups and its resource name goes to Preconditions3.fail.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;
import unnamed.AppUtils6;

public final class ItemFaceAdjustLayoutBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView adjustItemIcon;

  @NonNull
  public final AppCompatTextView adjustItemName;

  @NonNull
  public final ImageView ivProTag;

  @NonNull
  public final View viewGraypoint;

  @NonNull
  public final View viewRedpoint;

  private ItemFaceAdjustLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView adjustItemIcon, @NonNull AppCompatTextView adjustItemName,
      @NonNull ImageView ivProTag, @NonNull View viewGraypoint, @NonNull View viewRedpoint) {
    this.rootView = rootView;
    this.adjustItemIcon = adjustItemIcon;
    this.adjustItemName = adjustItemName;
    this.ivProTag = ivProTag;
    this.viewGraypoint = viewGraypoint;
    this.viewRedpoint = viewRedpoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaceAdjustLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are derived for the root and nothing is attached; the
    // caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaceAdjustLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind expects; attaching
    // is done by addView below.
    View root = inflater.inflate(R.layout.item_face_adjust_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaceAdjustLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The two plain views are checked last, view_graypoint before view_redpoint; if view_graypoint
    // is missing the message names it and view_redpoint is not searched.
    missingId: {
      id = R.id.adjust_item_icon;
      AppCompatImageView adjustItemIcon =
          (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (adjustItemIcon == null) {
        break missingId;
      }

      id = R.id.adjust_item_name;
      AppCompatTextView adjustItemName =
          (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (adjustItemName == null) {
        break missingId;
      }

      id = R.id.iv_pro_tag;
      ImageView ivProTag = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivProTag == null) {
        break missingId;
      }

      id = R.id.view_graypoint;
      View viewGraypoint = AppUtils6.findViewByIdInChildren(id, rootView);
      if (viewGraypoint == null) {
        break missingId;
      }

      id = R.id.view_redpoint;
      View viewRedpoint = AppUtils6.findViewByIdInChildren(id, rootView);
      if (viewRedpoint == null) {
        break missingId;
      }

      // The root is cast only after all five children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemFaceAdjustLayoutBinding((ConstraintLayout) rootView, adjustItemIcon,
          adjustItemName, ivProTag, viewGraypoint, viewRedpoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if Preconditions3.fail returns normally.
    return null;
  }
}
