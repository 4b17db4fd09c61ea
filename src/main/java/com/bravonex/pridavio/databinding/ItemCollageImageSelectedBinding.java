/*
 * Gives typed access to two views of the item_collage_image_selected layout: an AppCompatImageView
 * under iv_delete and a ShapeableImageView under iv_selectd_image. inflate builds the view tree
 * and optionally adds it to a parent, then calls bind. bind finds both views by id and constructs
 * the binding only if neither is missing. Otherwise it passes the missing id's resource name to
 * Preconditions3.fail.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class ItemCollageImageSelectedBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final ShapeableImageView ivSelectdImage;

  private ItemCollageImageSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull ShapeableImageView ivSelectdImage) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivSelectdImage = ivSelectdImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollageImageSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollageImageSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attach stays false so that bind receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_collage_image_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollageImageSelectedBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block with id still naming the lookup that returned null; the code after
    // the block turns that id into the message.
    missingId: {
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_selectd_image;
      // A view found under this id that is not a ShapeableImageView throws ClassCastException here
      // rather than producing the missing-view message.
      ShapeableImageView ivSelectdImage =
          (ShapeableImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivSelectdImage == null) {
        break missingId;
      }

      return new ItemCollageImageSelectedBinding((ConstraintLayout) rootView, ivDelete,
          ivSelectdImage);
    }
    // For example, if iv_delete is found but iv_selectd_image is not, id still holds
    // R.id.iv_selectd_image, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
