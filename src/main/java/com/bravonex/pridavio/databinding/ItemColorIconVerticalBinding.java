/*
 * Binds the item_color_icon_vertical layout, giving typed access to a RoundedImageView under
 * iv_bitmap and an AppCompatImageView under iv_icon. The inflate overloads create the layout and
 * hand its root to bind. bind resolves both ids in order and constructs the binding only when each
 * view is found. Otherwise it passes the resource name of the failing id to Preconditions3.fail.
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

public final class ItemColorIconVerticalBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivBitmap;

  @NonNull
  public final AppCompatImageView ivIcon;

  private ItemColorIconVerticalBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemColorIconVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorIconVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the inflated root is returned. Attaching to parent happens
    // separately when requested.
    View root = inflater.inflate(R.layout.item_color_icon_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorIconVerticalBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block leaves id at the lookup that returned null.
    missingId: {
      id = R.id.iv_bitmap;
      RoundedImageView ivBitmap = (RoundedImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivBitmap == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivIcon == null) {
        break missingId;
      }

      // The cast requires this layout's root to be a ConstraintLayout.
      return new ItemColorIconVerticalBinding((ConstraintLayout) rootView, ivBitmap, ivIcon);
    }
    // For example, finding iv_bitmap but not iv_icon leaves id at R.id.iv_icon, and the message
    // ends in id/iv_icon.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
