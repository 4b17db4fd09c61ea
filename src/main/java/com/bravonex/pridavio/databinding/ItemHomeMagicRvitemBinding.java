/*
 * Turns the item_home_magic_rvitem layout into an object with one typed field per view. inflate
 * builds the view tree and passes its root to bind. bind casts the root to a ConstraintLayout,
 * then looks up five children by id in a fixed order and stops at the first lookup that returns
 * null. If all five are found, the private constructor stores every reference once, so inflate and
 * bind are the only ways to get an instance.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravonex.pridavio.widget.widget_imageview.RoundedImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class ItemHomeMagicRvitemBinding implements HasRootView {
  /**
   * The root of the inflated tree, returned by getRoot; bind stores the same object in
   * itemContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind fills this by casting the root itself rather than by looking up a child, so this field
   * can never be reported as missing.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ImageView itemHomeIvFunNew;

  @NonNull
  public final ImageView ivMagic;

  @NonNull
  public final ConstraintLayout placeholder;

  @NonNull
  public final RoundedImageView roundImageView;

  @NonNull
  public final AppCompatTextView tvMagic;

  private ItemHomeMagicRvitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemContainer, @NonNull ImageView itemHomeIvFunNew,
      @NonNull ImageView ivMagic, @NonNull ConstraintLayout placeholder,
      @NonNull RoundedImageView roundImageView, @NonNull AppCompatTextView tvMagic) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.itemHomeIvFunNew = itemHomeIvFunNew;
    this.ivMagic = ivMagic;
    this.placeholder = placeholder;
    this.roundImageView = roundImageView;
    this.tvMagic = tvMagic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMagicRvitemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater creates no layout params from a parent and the root
    // comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMagicRvitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot set to false, which lets it create layout
    // params that suit the parent's type. Adding the view is left to the check below. A true
    // attachToParent therefore needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_home_magic_rvitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMagicRvitemBinding bind(@NonNull View rootView) {
    int id;
    // Left early with the id of the first child view that is missing.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      // id is set before each lookup so that a break leaves it holding the id that just failed.
      // For example, if item_home_iv_fun_new is found but iv_magic is not, id equals R.id.iv_magic
      // when the block is left.
      id = R.id.item_home_iv_fun_new;
      ImageView itemHomeIvFunNew = (ImageView) AppUtils6.findViewByIdInChildren(R.id.item_home_iv_fun_new, rootView);
      if (itemHomeIvFunNew == null) {
        break missingId;
      }

      id = R.id.iv_magic;
      ImageView ivMagic = (ImageView) AppUtils6.findViewByIdInChildren(R.id.iv_magic, rootView);
      if (ivMagic == null) {
        break missingId;
      }

      id = R.id.placeholder;
      ConstraintLayout placeholder = (ConstraintLayout) AppUtils6.findViewByIdInChildren(R.id.placeholder, rootView);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.round_image_view;
      RoundedImageView roundImageView = (RoundedImageView) AppUtils6.findViewByIdInChildren(R.id.round_image_view, rootView);
      if (roundImageView == null) {
        break missingId;
      }

      id = R.id.tv_magic;
      AppCompatTextView tvMagic = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tv_magic, rootView);
      if (tvMagic == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; rootView is passed twice, once as
      // the root and once as itemContainer.
      return new ItemHomeMagicRvitemBinding((ConstraintLayout) rootView, itemContainer,
          itemHomeIvFunNew, ivMagic, placeholder, roundImageView, tvMagic);
    }
    // getResourceName turns the numeric id into its "package:type/name" form, so the message reads
    // like "...:id/tv_magic" rather than a raw integer. The null return is reached only if fail
    // returns normally.
    Preconditions3.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
