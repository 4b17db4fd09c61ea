/*
 * Wraps the item_home_page layout, whose root is a single AppCompatImageView with no child views,
 * so bind only null-checks the root and casts it.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class ItemHomePageBinding implements HasRootView {
  @NonNull
  private final AppCompatImageView rootView;

  /**
   * Holds only the root, because this layout has no child fields to fill.
   */
  private ItemHomePageBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached only when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageBinding bind(@NonNull View rootView) {
    // The null check runs before the cast. A non-null root that is not an AppCompatImageView
    // throws ClassCastException on the next line instead.
    if (rootView == null) {
      Preconditions3.fail("rootView");
      return null;
    }
    return new ItemHomePageBinding((AppCompatImageView) rootView);
  }
}
