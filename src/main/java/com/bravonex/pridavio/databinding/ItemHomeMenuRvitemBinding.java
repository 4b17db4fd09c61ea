/*
 * Turns the item_home_menu_rvitem layout into an object with one typed field per view. inflate
 * builds the tree and calls bind, which looks up five children by id and exits the labelled block
 * at the first one that is missing. bind also reuses the root ConstraintLayout as itemContainer,
 * but it casts the root only after the first two lookups have succeeded. The private constructor
 * stores each reference, so an instance exists only after all lookups succeed.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravonex.pridavio.widget.widget_imageview.RoundedImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class ItemHomeMenuRvitemBinding implements HasRootView {
  /**
   * The root of the inflated tree, returned by getRoot; bind stores the same object in
   * itemContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the first view bind looks up, so if it is absent, bind reports its id ahead of every
   * other missing child.
   */
  @NonNull
  public final RoundedImageView blurRoundImageView;

  @NonNull
  public final ConstraintLayout homeMoreContainer;

  /**
   * bind takes this from the root, not from a lookup, so a missing id is never reported for it.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final ConstraintLayout placeholder;

  @NonNull
  public final AppCompatTextView tvMore;

  private ItemHomeMenuRvitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView blurRoundImageView,
      @NonNull ConstraintLayout homeMoreContainer, @NonNull ConstraintLayout itemContainer,
      @NonNull AppCompatImageView ivMore, @NonNull ConstraintLayout placeholder,
      @NonNull AppCompatTextView tvMore) {
    this.rootView = rootView;
    this.blurRoundImageView = blurRoundImageView;
    this.homeMoreContainer = homeMoreContainer;
    this.itemContainer = itemContainer;
    this.ivMore = ivMore;
    this.placeholder = placeholder;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMenuRvitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMenuRvitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses the parent to create layout params. A true
    // attachToParent needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_home_menu_rvitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMenuRvitemBinding bind(@NonNull View rootView) {
    int id;
    // Left early with the id of the first child view that is missing.
    missingId: {
      // The lookup order is blur_round_image_view, home_more_container, iv_more, placeholder,
      // tv_more. id always holds the id of the current lookup. So if the first two are found and
      // iv_more is not, id equals R.id.iv_more when the block is left.
      id = R.id.blur_round_image_view;
      RoundedImageView blurRoundImageView = (RoundedImageView) AppUtils6.findViewByIdInChildren(R.id.blur_round_image_view, rootView);
      if (blurRoundImageView == null) {
        break missingId;
      }

      id = R.id.home_more_container;
      ConstraintLayout homeMoreContainer = (ConstraintLayout) AppUtils6.findViewByIdInChildren(R.id.home_more_container, rootView);
      if (homeMoreContainer == null) {
        break missingId;
      }

      // This cast comes after two lookups. If one of those lookups finds nothing, bind goes to the
      // missing-id failure before the cast is tried. If both succeed and the root is not a
      // ConstraintLayout, the cast throws ClassCastException here.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.iv_more;
      AppCompatImageView ivMore = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.iv_more, rootView);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.placeholder;
      ConstraintLayout placeholder = (ConstraintLayout) AppUtils6.findViewByIdInChildren(R.id.placeholder, rootView);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView tvMore = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tv_more, rootView);
      if (tvMore == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter; it and itemContainer end up as the same
      // object.
      return new ItemHomeMenuRvitemBinding((ConstraintLayout) rootView, blurRoundImageView,
          homeMoreContainer, itemContainer, ivMore, placeholder, tvMore);
    }
    // The message names the first missing id in "package:type/name" form through getResourceName;
    // returning null is reached only if fail returns.
    Preconditions3.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
