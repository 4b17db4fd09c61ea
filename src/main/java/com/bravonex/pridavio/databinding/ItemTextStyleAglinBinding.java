/*
 * Binds the item_text_style_aglin layout, whose only view is its root, an AppCompatImageView.
 * There are no child lookups, so bind checks only that the root is non-null and exposes it as both
 * rootView and ivIcon.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class ItemTextStyleAglinBinding implements HasRootView {
  private final AppCompatImageView rootView;

  /**
   * Same object as rootView: the layout has no children to look up.
   */
  public final AppCompatImageView ivIcon;

  private ItemTextStyleAglinBinding(AppCompatImageView rootView, AppCompatImageView ivIcon) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
  }

  @Override
  public AppCompatImageView getRoot() {
    return rootView;
  }

  public static ItemTextStyleAglinBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTextStyleAglinBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text_style_aglin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTextStyleAglinBinding bind(View rootView) {
    // A null root is the only failure case this bind checks, and the fail message names rootView.
    // If fail returns, bind returns null.
    if (rootView == null) {
      Preconditions3.fail("rootView");
      return null;
    }
    // The cast throws ClassCastException if the layout root is not an AppCompatImageView.
    AppCompatImageView ivIcon = (AppCompatImageView) rootView;

    return new ItemTextStyleAglinBinding((AppCompatImageView) rootView, ivIcon);
  }
}
