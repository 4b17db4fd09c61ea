/*
 * Wraps the item_hsl_layout layout, whose root is itself an HslCircleView. The binding exposes
 * that one view twice, through getRoot and through hslColorView, and does no child lookups.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravonex.pridavio.widget.normal.HslCircleView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class ItemHslLayoutBinding implements HasRootView {
  @NonNull
  private final HslCircleView rootView;

  /**
   * The same object as rootView; bind fills it by casting the root, not by searching the tree.
   */
  @NonNull
  public final HslCircleView hslColorView;

  private ItemHslLayoutBinding(@NonNull HslCircleView rootView,
      @NonNull HslCircleView hslColorView) {
    this.rootView = rootView;
    this.hslColorView = hslColorView;
  }

  @Override
  @NonNull
  public HslCircleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHslLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHslLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes the layout params; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_hsl_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHslLayoutBinding bind(@NonNull View rootView) {
    // Only a null root is rejected here. The message is the parameter name, because there is no
    // resource id to report; a root of the wrong type fails at the cast instead.
    if (rootView == null) {
      Preconditions3.fail("rootView");
      return null;
    }
    HslCircleView hslColorView = (HslCircleView) rootView;

    return new ItemHslLayoutBinding((HslCircleView) rootView, hslColorView);
  }
}
