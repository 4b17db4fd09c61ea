/*
 * Binds the setting_promotion_item layout: one required image found by ID, img_discount, and the
 * ConstraintLayout root, which is stored as both rootView and the public root field. Both inflate
 * overloads end in bind.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class SettingPromotionItemBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgDiscount;

  /**
   * Same object as getRoot(); bind never searches for it.
   */
  @NonNull
  public final ConstraintLayout root;

  private SettingPromotionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgDiscount, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.imgDiscount = imgDiscount;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingPromotionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingPromotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself; a true attachToParent leads to parent.addView, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.setting_promotion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingPromotionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_discount;
      AppCompatImageView imgDiscount = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      // A null result breaks out with id still at R.id.img_discount, and the error path reports
      // that resource name through Preconditions3.fail.
      if (imgDiscount == null) {
        break missingId;
      }

      // Cast without a lookup; a root that is not a ConstraintLayout throws ClassCastException
      // here rather than reaching the missing-ID path.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new SettingPromotionItemBinding((ConstraintLayout) rootView, imgDiscount, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
