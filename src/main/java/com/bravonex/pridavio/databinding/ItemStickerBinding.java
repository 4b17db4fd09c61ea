/*
 * Binds the item_sticker layout, a RelativeLayout root holding an ItemDownloadView and an image
 * view, to typed final fields. Both inflate overloads inflate the layout unattached and hand the
 * result to bind. bind looks up download_view and then iv_icon, and builds the binding only when
 * both are found. A null lookup sends control to a failure call that names the missing id.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bravonex.pridavio.widget.recycleview.ItemDownloadView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class ItemStickerBinding implements HasRootView {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ItemDownloadView downloadView;

  @NonNull
  public final AppCompatImageView ivIcon;

  private ItemStickerBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemDownloadView downloadView, @NonNull AppCompatImageView ivIcon) {
    this.rootView = rootView;
    this.downloadView = downloadView;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params without attaching. The
    // manual addView below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // id is updated before each lookup, so a break leaves it on the first missing view. With
    // download_view missing, iv_icon is never searched.
    missingId: {
      id = R.id.download_view;
      ItemDownloadView downloadView = (ItemDownloadView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivIcon == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ItemStickerBinding((RelativeLayout) rootView, downloadView, ivIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
