/*
 * Wraps the item_image_size layout, whose root is itself a SettingItemView. The binding exposes
 * that one view both through getRoot and as itemSize, and does no child lookups.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravonex.pridavio.widget.setting.SettingItemView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class ItemImageSizeBinding implements HasRootView {
  @NonNull
  private final SettingItemView rootView;

  /**
   * The same object as rootView; bind fills it by casting the root rather than by searching for an
   * id.
   */
  @NonNull
  public final SettingItemView itemSize;

  private ItemImageSizeBinding(@NonNull SettingItemView rootView,
      @NonNull SettingItemView itemSize) {
    this.rootView = rootView;
    this.itemSize = itemSize;
  }

  @Override
  @NonNull
  public SettingItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_image_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageSizeBinding bind(@NonNull View rootView) {
    // Only a null root is rejected, with the parameter name as the message. A non-null root that
    // is not a SettingItemView throws ClassCastException at the cast below.
    if (rootView == null) {
      Preconditions3.fail("rootView");
      return null;
    }
    SettingItemView itemSize = (SettingItemView) rootView;

    return new ItemImageSizeBinding((SettingItemView) rootView, itemSize);
  }
}
