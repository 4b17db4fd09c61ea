/*
 * Binds the item_text_tab layout: a FrameLayout root with a favourite icon and a tab name text.
 * inflate builds the tree and passes its root to bind, which resolves both children by id and
 * throws, naming the first one missing.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.HasRootView;
import unnamed.AppUtils6;

import lornenor.pictureeditor.photoeditor.R;

public final class ItemTextTabBinding implements HasRootView {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final TextView tvTabName;

  private ItemTextTabBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivFavorite,
      @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.ivFavorite = ivFavorite;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes the layout params; adding the view to the
    // parent happens below, and only when asked for.
    View root = inflater.inflate(R.layout.item_text_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextTabBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of the labeled block with id left on the missing view, so the
    // throw after the block can name it.
    missingId: {
      id = R.id.iv_favorite;
      ImageView ivFavorite = AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      TextView tvTabName = AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvTabName == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; both children must already have been found
      // for this line to run.
      return new ItemTextTabBinding((FrameLayout) rootView, ivFavorite, tvTabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
