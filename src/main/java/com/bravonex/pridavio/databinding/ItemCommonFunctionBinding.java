/*
 * Binds the child views of one list item inflated from R.layout.item_common_function to typed
 * public fields, so callers can reach the icon, label, badge images, selection ring and red point
 * without their own lookups. Both inflate methods end in bind, and bind can also be called
 * directly on a view that is already inflated. bind looks up each child by ID, casts it, and
 * passes all of them to the private constructor. As a result, an instance exists only when every
 * listed view was found. The root view is stored twice, once as rootView and once as
 * itemContainer.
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

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class ItemCommonFunctionBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgAd;

  @NonNull
  public final AppCompatImageView imgPro;

  @NonNull
  public final AppCompatImageView imgRetry;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final CardView ivIconWrap;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final View vSelectedRing;

  @NonNull
  public final View viewRedpoint;

  /**
   * Private, so bind is the only path that builds an instance, and it does so only after each
   * child lookup has succeeded.
   */
  private ItemCommonFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgAd, @NonNull AppCompatImageView imgPro,
      @NonNull AppCompatImageView imgRetry, @NonNull ConstraintLayout itemContainer,
      @NonNull AppCompatImageView ivIcon, @NonNull CardView ivIconWrap, @NonNull TextView tvLabel,
      @NonNull View vSelectedRing, @NonNull View viewRedpoint) {
    this.rootView = rootView;
    this.imgAd = imgAd;
    this.imgPro = imgPro;
    this.imgRetry = imgRetry;
    this.itemContainer = itemContainer;
    this.ivIcon = ivIcon;
    this.ivIconWrap = ivIconWrap;
    this.tvLabel = tvLabel;
    this.vSelectedRing = vSelectedRing;
    this.viewRedpoint = viewRedpoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout parameters from a parent and is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view. A non-null parent only supplies layout
    // parameters for the root, and the addView call below does the attaching, so bind receives the
    // layout's own root either way.
    @NonNull
    View root = inflater.inflate(R.layout.item_common_function, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonFunctionBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Each step sets id before it searches, so a break leaves id naming the view that was not
    // found. For example, if imgAd and imgPro exist but imgRetry does not, the message names
    // R.id.imgRetry.
    missingId: {
      id = R.id.imgAd;
      AppCompatImageView imgAd = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.imgAd, rootView);
      if (imgAd == null) {
        break missingId;
      }

      id = R.id.imgPro;
      AppCompatImageView imgPro = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.imgPro, rootView);
      if (imgPro == null) {
        break missingId;
      }

      id = R.id.imgRetry;
      AppCompatImageView imgRetry = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.imgRetry, rootView);
      if (imgRetry == null) {
        break missingId;
      }

      // The root is cast rather than looked up and is reused as itemContainer. The layout's top
      // element must therefore be a ConstraintLayout, or the cast throws ClassCastException.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.iv_icon, rootView);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_wrap;
      CardView ivIconWrap = (CardView) AppUtils6.findViewByIdInChildren(R.id.iv_icon_wrap, rootView);
      if (ivIconWrap == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) AppUtils6.findViewByIdInChildren(R.id.tv_label, rootView);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.v_selected_ring;
      View vSelectedRing = AppUtils6.findViewByIdInChildren(R.id.v_selected_ring, rootView);
      if (vSelectedRing == null) {
        break missingId;
      }

      id = R.id.view_redpoint;
      View viewRedpoint = AppUtils6.findViewByIdInChildren(R.id.view_redpoint, rootView);
      if (viewRedpoint == null) {
        break missingId;
      }

      return new ItemCommonFunctionBinding((ConstraintLayout) rootView, imgAd, imgPro, imgRetry,
          itemContainer, ivIcon, ivIconWrap, tvLabel, vSelectedRing, viewRedpoint);
    }
    // getResourceName turns the numeric ID into its full resource name, which makes the failure
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
