/*
 * Binds a menu item layout with a ConstraintLayout root to seven child views plus the root itself
 * exposed a second time as itemEnhanceContainer. inflate inflates without attaching, adds the root
 * to the parent when asked and calls bind. bind performs the seven lookups in declaration order,
 * casting each result to its declared type, and builds the binding only if all of them are
 * non-null; the first null stops the search and its resource name is passed to
 * Preconditions3.fail.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;
import unnamed.AppUtils6;

public final class ItemEnhanceMenuBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgAd;

  @NonNull
  public final AppCompatImageView imgPro;

  @NonNull
  public final AppCompatImageView imgRetry;

  /**
   * Holds the same object as rootView, assigned in bind from the cast root rather than from a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout itemEnhanceContainer;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final CardView ivIconWrap;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final View vSelectedRing;

  private ItemEnhanceMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgAd, @NonNull AppCompatImageView imgPro,
      @NonNull AppCompatImageView imgRetry, @NonNull ConstraintLayout itemEnhanceContainer,
      @NonNull AppCompatImageView ivIcon, @NonNull CardView ivIconWrap, @NonNull TextView tvLabel,
      @NonNull View vSelectedRing) {
    this.rootView = rootView;
    this.imgAd = imgAd;
    this.imgPro = imgPro;
    this.imgRetry = imgRetry;
    this.itemEnhanceContainer = itemEnhanceContainer;
    this.ivIcon = ivIcon;
    this.ivIconWrap = ivIconWrap;
    this.tvLabel = tvLabel;
    this.vSelectedRing = vSelectedRing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnhanceMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnhanceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the inflater returns the layout root itself for
    // bind; addView attaches it afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.item_enhance_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnhanceMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id tracks the current lookup; e.g. if iv_icon_wrap is missing, the block exits after imgAd,
    // imgPro, imgRetry and iv_icon were found, and tv_label and v_selected_ring are never
    // searched.
    missingId: {
      id = R.id.imgAd;
      AppCompatImageView imgAd = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (imgAd == null) {
        break missingId;
      }

      id = R.id.imgPro;
      AppCompatImageView imgPro =
          (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (imgPro == null) {
        break missingId;
      }

      id = R.id.imgRetry;
      AppCompatImageView imgRetry =
          (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (imgRetry == null) {
        break missingId;
      }

      // This cast runs only after the first three children are found, so a root of the wrong type
      // fails with ClassCastException at this point rather than at construction.
      ConstraintLayout itemEnhanceContainer = (ConstraintLayout) rootView;

      id = R.id.iv_icon;
      AppCompatImageView ivIcon =
          (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_wrap;
      CardView ivIconWrap = (CardView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivIconWrap == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.v_selected_ring;
      View vSelectedRing = AppUtils6.findViewByIdInChildren(id, rootView);
      if (vSelectedRing == null) {
        break missingId;
      }

      return new ItemEnhanceMenuBinding((ConstraintLayout) rootView, imgAd, imgPro, imgRetry,
          itemEnhanceContainer, ivIcon, ivIconWrap, tvLabel, vSelectedRing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if Preconditions3.fail returns normally.
    return null;
  }
}
