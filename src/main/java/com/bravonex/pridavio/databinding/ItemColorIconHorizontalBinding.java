/*
 * Binds the item_color_icon_horizontal layout, exposing a RoundedImageView under iv_bitmap and an
 * AppCompatImageView under iv_icon. inflate builds the layout, optionally adds it to a parent, and
 * passes the root to bind. bind constructs the binding only after finding both views. When one is
 * missing, its id's resource name goes to Preconditions3.fail.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravonex.pridavio.widget.widget_imageview.RoundedImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class ItemColorIconHorizontalBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivBitmap;

  @NonNull
  public final AppCompatImageView ivIcon;

  private ItemColorIconHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivBitmap, @NonNull AppCompatImageView ivIcon) {
    this.rootView = rootView;
    this.ivBitmap = ivBitmap;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorIconHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorIconHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so the returned view is the inflated root that
    // bind needs.
    View root = inflater.inflate(R.layout.item_color_icon_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorIconHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup; breaking out keeps the failing id for the message
    // below.
    missingId: {
      id = R.id.iv_bitmap;
      // The view under iv_bitmap must be a RoundedImageView, or this cast throws
      // ClassCastException.
      RoundedImageView ivBitmap = (RoundedImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivBitmap == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivIcon == null) {
        break missingId;
      }

      // Both lookups succeeded. The root must be a ConstraintLayout.
      return new ItemColorIconHorizontalBinding((ConstraintLayout) rootView, ivBitmap, ivIcon);
    }
    // If iv_bitmap is absent, id stays R.id.iv_bitmap and iv_icon is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
