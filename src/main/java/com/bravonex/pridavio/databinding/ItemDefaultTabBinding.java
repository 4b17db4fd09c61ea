/*
 * Holds typed references to the root and three child views of one inflated item layout, so callers
 * reach them without repeated lookups. inflate inflates the layout, optionally adds it to a parent
 * and then hands the root to bind; bind can also be used on a view that was inflated elsewhere.
 * bind searches for the children in a fixed order and builds an instance only when every search
 * returns non-null; otherwise it reports the first missing id through Preconditions3.fail.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;
import unnamed.AppUtils6;

public final class ItemDefaultTabBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final TextView tvTabName;

  @NonNull
  public final View viewRedpoint;

  private ItemDefaultTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFavorite,
      @NonNull TextView tvTabName, @NonNull View viewRedpoint) {
    this.rootView = rootView;
    this.ivFavorite = ivFavorite;
    this.tvTabName = tvTabName;
    this.viewRedpoint = viewRedpoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefaultTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefaultTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent is passed only so LayoutInflater can create layout
    // params for the root, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.item_default_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefaultTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null result breaks out with id still holding the failed lookup, so later lookups are
    // skipped: if tv_tab_name is absent, view_redpoint is never searched and the message names
    // tv_tab_name.
    missingId: {
      id = R.id.iv_favorite;
      ImageView ivFavorite = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      TextView tvTabName = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvTabName == null) {
        break missingId;
      }

      id = R.id.view_redpoint;
      View viewRedpoint = AppUtils6.findViewByIdInChildren(id, rootView);
      if (viewRedpoint == null) {
        break missingId;
      }

      return new ItemDefaultTabBinding((ConstraintLayout) rootView, ivFavorite, tvTabName,
          viewRedpoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
