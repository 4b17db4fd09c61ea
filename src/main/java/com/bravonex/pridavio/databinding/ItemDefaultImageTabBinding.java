/*
 * Binds R.layout.item_default_image_tab, whose root is a RelativeLayout, to an icon image and a
 * red point view. The inflate methods inflate the layout without letting the inflater attach it,
 * optionally add it to the parent, and call bind. bind finds both children in order and reports
 * the first absent one by resource name.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class ItemDefaultImageTabBinding implements HasRootView {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final View viewRedpoint;

  private ItemDefaultImageTabBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull View viewRedpoint) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.viewRedpoint = viewRedpoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefaultImageTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefaultImageTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(R.layout.item_default_image_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefaultImageTabBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // iv_icon is checked before view_redpoint. With both missing, id holds R.id.iv_icon when the
    // block is left early.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.iv_icon, rootView);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.view_redpoint;
      // Stored as a plain View without a cast, so any view type declared under view_redpoint is
      // accepted.
      View viewRedpoint = AppUtils6.findViewByIdInChildren(R.id.view_redpoint, rootView);
      if (viewRedpoint == null) {
        break missingId;
      }

      // This cast is the only place the root's RelativeLayout type is checked. It runs after both
      // lookups have succeeded.
      return new ItemDefaultImageTabBinding((RelativeLayout) rootView, ivIcon, viewRedpoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
