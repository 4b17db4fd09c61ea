/*
 * Binds the layout R.layout.item_common_icon to typed fields: an icon image and the root
 * ConstraintLayout, which is exposed both through getRoot and through rootIcon. The inflate
 * methods inflate the layout without attaching it, optionally add it to the parent, and then call
 * bind. bind finds the one required child, or reports its resource name when it is missing.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class ItemCommonIconBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ConstraintLayout rootIcon;

  private ItemCommonIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull ConstraintLayout rootIcon) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rootIcon = rootIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(R.layout.item_common_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonIconBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Only iv_icon is looked up, so id can only hold R.id.iv_icon when the block is left early.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.iv_icon, rootView);
      if (ivIcon == null) {
        break missingId;
      }

      // rootIcon is the root view itself, cast rather than found by ID, so the layout's top
      // element has to be a ConstraintLayout.
      ConstraintLayout rootIcon = (ConstraintLayout) rootView;

      return new ItemCommonIconBinding((ConstraintLayout) rootView, ivIcon, rootIcon);
    }
    // This point is reached only through the break above, with id still holding the ID of the
    // absent child.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
