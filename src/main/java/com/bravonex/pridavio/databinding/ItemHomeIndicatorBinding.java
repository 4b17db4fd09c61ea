/*
 * Binds the item_home_indicator layout without looking up any children: the inflated root itself
 * is exposed both through getRoot and as the public ihiRoot field. inflate inflates detached,
 * optionally attaches and passes the root to bind. bind accepts a View of any type because it
 * makes no cast.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class ItemHomeIndicatorBinding implements HasRootView {
  @NonNull
  private final View rootView;

  @NonNull
  public final View ihiRoot;

  /**
   * bind passes the same view for both parameters.
   */
  private ItemHomeIndicatorBinding(@NonNull View rootView, @NonNull View ihiRoot) {
    this.rootView = rootView;
    this.ihiRoot = ihiRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns the layout root itself. addView attaches it only when asked.
    View root = inflater.inflate(R.layout.item_home_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeIndicatorBinding bind(@NonNull View rootView) {
    // A null root is reported through Preconditions3.fail with the text "rootView" instead of a resource
    // name.
    if (rootView == null) {
      Preconditions3.fail("rootView");
      return null;
    }

    // No search is made. The layout's root view is the indicator view.
    View ihiRoot = rootView;

    return new ItemHomeIndicatorBinding(rootView, ihiRoot);
  }
}
