/*
 * Turns the item_image_edit_bottom layout into an object with typed fields for its four child
 * views. inflate builds the tree and calls bind, which looks up each child by id in a fixed order.
 * bind exits at the first lookup that returns null and reports that id by resource name. The root
 * is cast to a ConstraintLayout only after every child has been found.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class ItemImageEditBottomBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivProTag;

  @NonNull
  public final AppCompatTextView tvNavigationName;

  /**
   * Typed as a plain View, so bind stores the lookup result without casting it.
   */
  @NonNull
  public final View viewRedpoint;

  private ItemImageEditBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivProTag,
      @NonNull AppCompatTextView tvNavigationName, @NonNull View viewRedpoint) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivProTag = ivProTag;
    this.tvNavigationName = tvNavigationName;
    this.viewRedpoint = viewRedpoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageEditBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageEditBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens below, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image_edit_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageEditBottomBinding bind(@NonNull View rootView) {
    int id;
    // Left early with the id of the first child view that is missing.
    missingId: {
      // The lookups run in the order iv_icon, iv_pro_tag, tv_navigation_name, view_redpoint. If
      // the first two are found and tv_navigation_name is not, id holds R.id.tv_navigation_name
      // when the block is left.
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) AppUtils6.findViewByIdInChildren(R.id.iv_icon, rootView);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_pro_tag;
      ImageView ivProTag = (ImageView) AppUtils6.findViewByIdInChildren(R.id.iv_pro_tag, rootView);
      if (ivProTag == null) {
        break missingId;
      }

      id = R.id.tv_navigation_name;
      AppCompatTextView tvNavigationName = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tv_navigation_name, rootView);
      if (tvNavigationName == null) {
        break missingId;
      }

      id = R.id.view_redpoint;
      // There is no cast because the field type is View, so any view found under this id is
      // accepted.
      View viewRedpoint = AppUtils6.findViewByIdInChildren(R.id.view_redpoint, rootView);
      if (viewRedpoint == null) {
        break missingId;
      }

      // The root is cast only after all four children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemImageEditBottomBinding((ConstraintLayout) rootView, ivIcon, ivProTag,
          tvNavigationName, viewRedpoint);
    }
    // The message names the missing id in "package:type/name" form through getResourceName;
    // returning null is reached only if fail returns normally.
    Preconditions3.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
