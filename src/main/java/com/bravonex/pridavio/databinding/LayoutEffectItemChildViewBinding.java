/*
 * Binds the views of the layout_effect_item_child_view layout: a RoundedImageView thumbnail and a
 * TextView name, both under a ConstraintLayout root. Both inflate overloads end in bind, and bind
 * returns one immutable holder only when both views are found.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravonex.pridavio.widget.widget_imageview.RoundedImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class LayoutEffectItemChildViewBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final TextView tvName;

  private LayoutEffectItemChildViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivThumb, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static LayoutEffectItemChildViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static LayoutEffectItemChildViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and the root
    // is attached by hand below. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_effect_item_child_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static LayoutEffectItemChildViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a labeled break leaves id naming the
    // first absent view. For example, if iv_thumb is found but tv_name is not, id ends as
    // R.id.tv_name.
    missingId: {
      id = R.id.iv_thumb;
      RoundedImageView ivThumb = (RoundedImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutEffectItemChildViewBinding((ConstraintLayout) rootView, ivThumb, tvName);
    }
    // Reached only through a break. The resource name of the absent ID, in package:type/entry
    // form, goes into the message, and null is returned once Preconditions3.fail comes back.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
