/*
 * Wraps the inflated fragment_rate_fivestar layout in an object that holds typed references to its
 * named child views, so callers reach each widget through a final field instead of repeated
 * lookups. Either inflate overload builds the view tree and hands it to bind. bind looks up every
 * required child in a fixed order, casts it and passes them all to the private constructor. If a
 * lookup comes back null, bind stops at that id, resolves its resource name and reports it through
 * Preconditions3.fail. An instance is built only after every child was found, so all fields are
 * set together and never change afterwards.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentRateFivestarBinding implements HasRootView {
  /**
   * Kept private and exposed through getRoot; bind casts the passed root to ConstraintLayout
   * before construction, so a layout with another root type cannot produce an instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRate;

  /**
   * Declared as a plain View, so bind applies no cast and accepts any view type carrying this id;
   * vStar5BreathingLight below is held the same way.
   */
  @NonNull
  public final View fullMaskLayout;

  @NonNull
  public final AppCompatImageView ivRateEmoje;

  /**
   * Each of the five star animations has its own field, and bind looks them up from lav_star1 to
   * lav_star5 in that order. So if lav_star3 and lav_star5 were both absent, only lav_star3 would
   * be named in the failure message.
   */
  @NonNull
  public final LottieAnimationView lavStar1;

  @NonNull
  public final LottieAnimationView lavStar2;

  @NonNull
  public final LottieAnimationView lavStar3;

  @NonNull
  public final LottieAnimationView lavStar4;

  @NonNull
  public final LottieAnimationView lavStar5;

  @NonNull
  public final ConstraintLayout llConfirmExit;

  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final AppCompatImageView rateHand;

  @NonNull
  public final RelativeLayout rateHandLayout;

  @NonNull
  public final TextView rateResultTip1;

  @NonNull
  public final TextView rateResultTip2;

  @NonNull
  public final RelativeLayout rateTipLayout;

  @NonNull
  public final LinearLayout starLayout;

  @NonNull
  public final View vStar5BreathingLight;

  /**
   * Private, so within this class bind is the only path that creates an instance; it receives
   * views already checked for null and only stores them.
   */
  private FragmentRateFivestarBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRate,
      @NonNull View fullMaskLayout, @NonNull AppCompatImageView ivRateEmoje,
      @NonNull LottieAnimationView lavStar1, @NonNull LottieAnimationView lavStar2,
      @NonNull LottieAnimationView lavStar3, @NonNull LottieAnimationView lavStar4,
      @NonNull LottieAnimationView lavStar5, @NonNull ConstraintLayout llConfirmExit,
      @NonNull ConstraintLayout llContainer, @NonNull AppCompatImageView rateHand,
      @NonNull RelativeLayout rateHandLayout, @NonNull TextView rateResultTip1,
      @NonNull TextView rateResultTip2, @NonNull RelativeLayout rateTipLayout,
      @NonNull LinearLayout starLayout, @NonNull View vStar5BreathingLight) {
    this.rootView = rootView;
    this.btnRate = btnRate;
    this.fullMaskLayout = fullMaskLayout;
    this.ivRateEmoje = ivRateEmoje;
    this.lavStar1 = lavStar1;
    this.lavStar2 = lavStar2;
    this.lavStar3 = lavStar3;
    this.lavStar4 = lavStar4;
    this.lavStar5 = lavStar5;
    this.llConfirmExit = llConfirmExit;
    this.llContainer = llContainer;
    this.rateHand = rateHand;
    this.rateHandLayout = rateHandLayout;
    this.rateResultTip1 = rateResultTip1;
    this.rateResultTip2 = rateResultTip2;
    this.rateTipLayout = rateTipLayout;
    this.starLayout = starLayout;
    this.vStar5BreathingLight = vStar5BreathingLight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact root passed to bind, the top of the tree that every public field belongs
    // to.
    return rootView;
  }

  @NonNull
  public static FragmentRateFivestarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateFivestarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater with attachToRoot false so it can supply layout params
    // for the root, and the view is then added by hand only when asked. With attachToParent true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_rate_fivestar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so the returned object refers to the same views whether or
    // not they were attached.
    return bind(root);
  }

  public static FragmentRateFivestarBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return at its end and lands on the failure path
    // below. The block never falls through, because its last statement returns.
    missingId: {
      // Each step stores the id before the lookup, so when a null result breaks out, id still
      // holds the one that failed. For example, if every view up to rate_hand is found but
      // rate_hand_layout is not, id equals R.id.rate_hand_layout on the failure path.
      id = R.id.btn_rate;
      // The cast follows the lookup, so a view of the wrong type under this id throws
      // ClassCastException here instead of being reported as missing.
      Button btnRate = (Button) AppUtils6.findViewByIdInChildren(id, rootView);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.full_mask_layout;
      View fullMaskLayout = AppUtils6.findViewByIdInChildren(id, rootView);
      if (fullMaskLayout == null) {
        break missingId;
      }

      id = R.id.iv_rate_emoje;
      AppCompatImageView ivRateEmoje = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivRateEmoje == null) {
        break missingId;
      }

      id = R.id.lav_star1;
      LottieAnimationView lavStar1 = (LottieAnimationView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (lavStar1 == null) {
        break missingId;
      }

      id = R.id.lav_star2;
      LottieAnimationView lavStar2 = (LottieAnimationView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (lavStar2 == null) {
        break missingId;
      }

      id = R.id.lav_star3;
      LottieAnimationView lavStar3 = (LottieAnimationView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (lavStar3 == null) {
        break missingId;
      }

      id = R.id.lav_star4;
      LottieAnimationView lavStar4 = (LottieAnimationView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (lavStar4 == null) {
        break missingId;
      }

      id = R.id.lav_star5;
      LottieAnimationView lavStar5 = (LottieAnimationView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (lavStar5 == null) {
        break missingId;
      }

      id = R.id.ll_confirm_exit;
      ConstraintLayout llConfirmExit = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (llConfirmExit == null) {
        break missingId;
      }

      id = R.id.ll_container;
      ConstraintLayout llContainer = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rate_hand;
      AppCompatImageView rateHand = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (rateHand == null) {
        break missingId;
      }

      id = R.id.rate_hand_layout;
      RelativeLayout rateHandLayout = (RelativeLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (rateHandLayout == null) {
        break missingId;
      }

      id = R.id.rate_result_tip1;
      TextView rateResultTip1 = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (rateResultTip1 == null) {
        break missingId;
      }

      id = R.id.rate_result_tip2;
      TextView rateResultTip2 = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (rateResultTip2 == null) {
        break missingId;
      }

      id = R.id.rate_tip_layout;
      RelativeLayout rateTipLayout = (RelativeLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (rateTipLayout == null) {
        break missingId;
      }

      id = R.id.star_layout;
      LinearLayout starLayout = (LinearLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (starLayout == null) {
        break missingId;
      }

      id = R.id.v_star5_breathing_light;
      View vStar5BreathingLight = AppUtils6.findViewByIdInChildren(id, rootView);
      if (vStar5BreathingLight == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root is cast to ConstraintLayout
      // here.
      return new FragmentRateFivestarBinding((ConstraintLayout) rootView, btnRate, fullMaskLayout,
          ivRateEmoje, lavStar1, lavStar2, lavStar3, lavStar4, lavStar5, llConfirmExit, llContainer,
          rateHand, rateHandLayout, rateResultTip1, rateResultTip2, rateTipLayout, starLayout,
          vStar5BreathingLight);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // names the view; it throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // If Preconditions3.fail returns, bind ends with null on this path, and both inflate overloads
    // pass that null on to their callers.
    return null;
  }
}
