/*
 * Binds R.layout.item_curve_config to typed fields: the root ConstraintLayout, exposed also as
 * itemCurveContainer, and one NormalItemCustomView child. The inflate methods inflate the layout
 * without letting the inflater attach it, optionally add it to the parent, and then call bind.
 * bind casts the root, finds the custom view by ID, and builds the instance only when that view
 * exists.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravonex.pridavio.widget.recycleview.NormalItemCustomView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class ItemCurveConfigBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemCurveContainer;

  @NonNull
  public final NormalItemCustomView ivCurveView;

  private ItemCurveConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemCurveContainer, @NonNull NormalItemCustomView ivCurveView) {
    this.rootView = rootView;
    this.itemCurveContainer = itemCurveContainer;
    this.ivCurveView = ivCurveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurveConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurveConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(R.layout.item_curve_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurveConfigBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // The container is the root itself, cast before any lookup. This cast never sets id, so it
      // cannot be the subject of a missing-view message.
      ConstraintLayout itemCurveContainer = (ConstraintLayout) rootView;

      id = R.id.iv_curve_view;
      // The cast assumes the layout declares iv_curve_view as a NormalItemCustomView or a subclass
      // of it. A different type found under that ID throws ClassCastException here instead of
      // taking the missing-view path.
      NormalItemCustomView ivCurveView = (NormalItemCustomView) AppUtils6.findViewByIdInChildren(R.id.iv_curve_view, rootView);
      if (ivCurveView == null) {
        break missingId;
      }

      return new ItemCurveConfigBinding((ConstraintLayout) rootView, itemCurveContainer, ivCurveView);
    }
    // id can only hold R.id.iv_curve_view at this point, because that is the only lookup that can
    // break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
