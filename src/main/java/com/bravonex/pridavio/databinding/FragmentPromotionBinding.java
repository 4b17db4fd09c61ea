/*
 * Wraps the view tree of the fragment_promotion layout in an object with one final field per
 * required child view, so callers reach each view without repeated lookups. Both inflate overloads
 * inflate the layout and hand its root to bind. bind looks up forty child IDs in a fixed order and
 * stops at the first one that comes back null. When all are found, bind passes the root and the
 * views to the private constructor; otherwise it reports the resource name of the missing ID.
 * getRoot returns the root that bind received, cast to ConstraintLayout.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bravonex.pridavio.widget.normal.TimeDownTextView;
import com.bravonex.pridavio.widget.proview.ItemGroupView;
import com.bravonex.pridavio.widget.widget_imageview.RoundedImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

/**
 * Implements HasRootView through getRoot; instances are made only by bind, since the constructor
 * is private.
 */
public final class FragmentPromotionBinding implements HasRootView {
  /**
   * Root of the inflated layout; kept private and exposed through getRoot, with the field type
   * matching the cast done in bind.
   */
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and set once in the constructor from a lookup result that
   * bind has already checked against null, so a built binding never holds a null view.
   */
  public final LottieAnimationView animBtnJoinNow;

  /**
   * A ConstraintLayout Barrier is a layout helper object rather than a drawn view, yet it is still
   * looked up and null-checked like the others.
   */
  public final Barrier barrierYearTitleEnd;

  public final View bottomBg;

  public final FrameLayout btProNow;

  public final Space contentBounds;

  public final View gradientBg;

  public final AppCompatImageView imgDiscount;

  public final AppCompatImageView imgTop;

  public final ImageView ivBack;

  public final AppCompatImageView ivOff;

  public final AppCompatImageView ivOffBg;

  public final RoundedImageView ivProBgimage;

  public final ImageView ivQA;

  public final AppCompatImageView ivSuccessLogo;

  public final AppCompatImageView ivWeekState;

  public final AppCompatImageView ivYearState;

  public final ConstraintLayout layoutContent;

  public final FrameLayout layoutOff;

  public final ConstraintLayout layoutProduct;

  public final ConstraintLayout layoutSuccess;

  public final ConstraintLayout layoutWeek;

  public final ConstraintLayout layoutYear;

  public final TextView privacy;

  public final Space proBgimageSpace;

  public final LinearLayout purchaseGroup;

  public final ItemGroupView rvProDescriber;

  public final TextView terms;

  public final TextView tvProDetail;

  public final TextView tvProNow;

  public final TextView tvRestoreTitle;

  public final TextView tvSave;

  public final View tvSaveBg;

  public final TextView tvSuccessTitle;

  public final TimeDownTextView tvTimedown;

  public final TextView tvWeekPrice;

  public final TextView tvWeekTitle;

  public final TextView tvYearDes;

  public final TextView tvYearOriginalPrice;

  public final TextView tvYearPrice;

  public final TextView tvYearTitle;

  /**
   * Takes the root first and then the views in the same order as the field declarations; bind must
   * pass its arguments in this order, because many adjacent parameters share a type and a swap
   * would compile but store the wrong views.
   */
  private FragmentPromotionBinding(ConstraintLayout rootView, LottieAnimationView animBtnJoinNow,
      Barrier barrierYearTitleEnd, View bottomBg, FrameLayout btProNow, Space contentBounds,
      View gradientBg, AppCompatImageView imgDiscount, AppCompatImageView imgTop, ImageView ivBack,
      AppCompatImageView ivOff, AppCompatImageView ivOffBg, RoundedImageView ivProBgimage,
      ImageView ivQA, AppCompatImageView ivSuccessLogo, AppCompatImageView ivWeekState,
      AppCompatImageView ivYearState, ConstraintLayout layoutContent, FrameLayout layoutOff,
      ConstraintLayout layoutProduct, ConstraintLayout layoutSuccess, ConstraintLayout layoutWeek,
      ConstraintLayout layoutYear, TextView privacy, Space proBgimageSpace,
      LinearLayout purchaseGroup, ItemGroupView rvProDescriber, TextView terms,
      TextView tvProDetail, TextView tvProNow, TextView tvRestoreTitle, TextView tvSave,
      View tvSaveBg, TextView tvSuccessTitle, TimeDownTextView tvTimedown, TextView tvWeekPrice,
      TextView tvWeekTitle, TextView tvYearDes, TextView tvYearOriginalPrice, TextView tvYearPrice,
      TextView tvYearTitle) {
    // Assigns every parameter unchanged with no checks, so the non-null guarantee rests on bind,
    // the only caller.
    this.rootView = rootView;
    this.animBtnJoinNow = animBtnJoinNow;
    this.barrierYearTitleEnd = barrierYearTitleEnd;
    this.bottomBg = bottomBg;
    this.btProNow = btProNow;
    this.contentBounds = contentBounds;
    this.gradientBg = gradientBg;
    this.imgDiscount = imgDiscount;
    this.imgTop = imgTop;
    this.ivBack = ivBack;
    this.ivOff = ivOff;
    this.ivOffBg = ivOffBg;
    this.ivProBgimage = ivProBgimage;
    this.ivQA = ivQA;
    this.ivSuccessLogo = ivSuccessLogo;
    this.ivWeekState = ivWeekState;
    this.ivYearState = ivYearState;
    this.layoutContent = layoutContent;
    this.layoutOff = layoutOff;
    this.layoutProduct = layoutProduct;
    this.layoutSuccess = layoutSuccess;
    this.layoutWeek = layoutWeek;
    this.layoutYear = layoutYear;
    this.privacy = privacy;
    this.proBgimageSpace = proBgimageSpace;
    this.purchaseGroup = purchaseGroup;
    this.rvProDescriber = rvProDescriber;
    this.terms = terms;
    this.tvProDetail = tvProDetail;
    this.tvProNow = tvProNow;
    this.tvRestoreTitle = tvRestoreTitle;
    this.tvSave = tvSave;
    this.tvSaveBg = tvSaveBg;
    this.tvSuccessTitle = tvSuccessTitle;
    this.tvTimedown = tvTimedown;
    this.tvWeekPrice = tvWeekPrice;
    this.tvWeekTitle = tvWeekTitle;
    this.tvYearDes = tvYearDes;
    this.tvYearOriginalPrice = tvYearOriginalPrice;
    this.tvYearPrice = tvYearPrice;
    this.tvYearTitle = tvYearTitle;
  }

  /**
   * Returns the same root instance on every call; it was narrowed to ConstraintLayout in bind.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * the caller must add it to a view tree itself.
   */
  public static FragmentPromotionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since parent.addView is
   * then called on it.
   */
  public static FragmentPromotionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build layout params from parent while leaving
    // the view detached; attaching is done separately on the next lines.
    View root = inflater.inflate(R.layout.fragment_promotion, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind fails for a missing ID the root is already
      // attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPromotionBinding bind(View rootView) {
    // Holds the ID being looked up; it is set before each lookup so that a break leaves it naming
    // the view that was not found.
    int id;
    // Labeled block: a break jumps past the return to the error path, and the block can never
    // simply fall through because it ends in a return.
    missingId: {
      id = R.id.anim_btn_join_now;
      // Each lookup passes the ID and rootView to AppUtils6.findViewByIdInChildren and casts the
      // result; a view of an incompatible class throws ClassCastException here, before the null
      // check.
      LottieAnimationView animBtnJoinNow = (LottieAnimationView) AppUtils6.findViewByIdInChildren(R.id.anim_btn_join_now, rootView);
      // A null result ends binding at once: the later IDs are not looked up, so only the first
      // missing ID is ever reported.
      if (animBtnJoinNow == null) {
        break missingId;
      }

      // The id assignment comes before each lookup; placing it after the null check would make a
      // failure report the previous view's ID.
      id = R.id.barrierYearTitleEnd;
      Barrier barrierYearTitleEnd = (Barrier) AppUtils6.findViewByIdInChildren(R.id.barrierYearTitleEnd, rootView);
      if (barrierYearTitleEnd == null) {
        break missingId;
      }

      id = R.id.bottom_bg;
      // Views typed as plain View need no cast, so only a null result can reject them.
      View bottomBg = AppUtils6.findViewByIdInChildren(R.id.bottom_bg, rootView);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.btProNow;
      FrameLayout btProNow = (FrameLayout) AppUtils6.findViewByIdInChildren(R.id.btProNow, rootView);
      if (btProNow == null) {
        break missingId;
      }

      id = R.id.content_bounds;
      Space contentBounds = (Space) AppUtils6.findViewByIdInChildren(R.id.content_bounds, rootView);
      if (contentBounds == null) {
        break missingId;
      }

      id = R.id.gradient_bg;
      View gradientBg = AppUtils6.findViewByIdInChildren(R.id.gradient_bg, rootView);
      if (gradientBg == null) {
        break missingId;
      }

      id = R.id.img_discount;
      AppCompatImageView imgDiscount = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.img_discount, rootView);
      if (imgDiscount == null) {
        break missingId;
      }

      id = R.id.img_top;
      AppCompatImageView imgTop = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.img_top, rootView);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) AppUtils6.findViewByIdInChildren(R.id.iv_back, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivOff;
      AppCompatImageView ivOff = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.ivOff, rootView);
      if (ivOff == null) {
        break missingId;
      }

      id = R.id.ivOffBg;
      AppCompatImageView ivOffBg = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.ivOffBg, rootView);
      if (ivOffBg == null) {
        break missingId;
      }

      id = R.id.iv_pro_bgimage;
      // The layout must declare RoundedImageView, ItemGroupView and TimeDownTextView, or
      // subclasses of them, at these IDs for the casts to succeed.
      RoundedImageView ivProBgimage = (RoundedImageView) AppUtils6.findViewByIdInChildren(R.id.iv_pro_bgimage, rootView);
      if (ivProBgimage == null) {
        break missingId;
      }

      id = R.id.iv_q_a;
      ImageView ivQA = (ImageView) AppUtils6.findViewByIdInChildren(R.id.iv_q_a, rootView);
      if (ivQA == null) {
        break missingId;
      }

      id = R.id.ivSuccessLogo;
      AppCompatImageView ivSuccessLogo = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.ivSuccessLogo, rootView);
      if (ivSuccessLogo == null) {
        break missingId;
      }

      id = R.id.ivWeekState;
      AppCompatImageView ivWeekState = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.ivWeekState, rootView);
      if (ivWeekState == null) {
        break missingId;
      }

      id = R.id.ivYearState;
      AppCompatImageView ivYearState = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.ivYearState, rootView);
      if (ivYearState == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = (ConstraintLayout) AppUtils6.findViewByIdInChildren(R.id.layoutContent, rootView);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutOff;
      FrameLayout layoutOff = (FrameLayout) AppUtils6.findViewByIdInChildren(R.id.layoutOff, rootView);
      if (layoutOff == null) {
        break missingId;
      }

      id = R.id.layoutProduct;
      ConstraintLayout layoutProduct = (ConstraintLayout) AppUtils6.findViewByIdInChildren(R.id.layoutProduct, rootView);
      if (layoutProduct == null) {
        break missingId;
      }

      id = R.id.layoutSuccess;
      ConstraintLayout layoutSuccess = (ConstraintLayout) AppUtils6.findViewByIdInChildren(R.id.layoutSuccess, rootView);
      if (layoutSuccess == null) {
        break missingId;
      }

      id = R.id.layoutWeek;
      ConstraintLayout layoutWeek = (ConstraintLayout) AppUtils6.findViewByIdInChildren(R.id.layoutWeek, rootView);
      if (layoutWeek == null) {
        break missingId;
      }

      id = R.id.layoutYear;
      ConstraintLayout layoutYear = (ConstraintLayout) AppUtils6.findViewByIdInChildren(R.id.layoutYear, rootView);
      if (layoutYear == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = (TextView) AppUtils6.findViewByIdInChildren(R.id.privacy, rootView);
      if (privacy == null) {
        break missingId;
      }

      // Space entries are required like any other view; a missing spacer fails binding just as a
      // missing text view would.
      id = R.id.pro_bgimage_space;
      Space proBgimageSpace = (Space) AppUtils6.findViewByIdInChildren(R.id.pro_bgimage_space, rootView);
      if (proBgimageSpace == null) {
        break missingId;
      }

      id = R.id.purchase_group;
      LinearLayout purchaseGroup = (LinearLayout) AppUtils6.findViewByIdInChildren(R.id.purchase_group, rootView);
      if (purchaseGroup == null) {
        break missingId;
      }

      id = R.id.rv_pro_describer;
      ItemGroupView rvProDescriber = (ItemGroupView) AppUtils6.findViewByIdInChildren(R.id.rv_pro_describer, rootView);
      if (rvProDescriber == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = (TextView) AppUtils6.findViewByIdInChildren(R.id.terms, rootView);
      if (terms == null) {
        break missingId;
      }

      id = R.id.tvProDetail;
      TextView tvProDetail = (TextView) AppUtils6.findViewByIdInChildren(R.id.tvProDetail, rootView);
      if (tvProDetail == null) {
        break missingId;
      }

      id = R.id.tvProNow;
      TextView tvProNow = (TextView) AppUtils6.findViewByIdInChildren(R.id.tvProNow, rootView);
      if (tvProNow == null) {
        break missingId;
      }

      id = R.id.tvRestoreTitle;
      TextView tvRestoreTitle = (TextView) AppUtils6.findViewByIdInChildren(R.id.tvRestoreTitle, rootView);
      if (tvRestoreTitle == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = (TextView) AppUtils6.findViewByIdInChildren(R.id.tvSave, rootView);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSaveBg;
      View tvSaveBg = AppUtils6.findViewByIdInChildren(R.id.tvSaveBg, rootView);
      if (tvSaveBg == null) {
        break missingId;
      }

      id = R.id.tvSuccessTitle;
      TextView tvSuccessTitle = (TextView) AppUtils6.findViewByIdInChildren(R.id.tvSuccessTitle, rootView);
      if (tvSuccessTitle == null) {
        break missingId;
      }

      id = R.id.tvTimedown;
      TimeDownTextView tvTimedown = (TimeDownTextView) AppUtils6.findViewByIdInChildren(R.id.tvTimedown, rootView);
      if (tvTimedown == null) {
        break missingId;
      }

      id = R.id.tvWeekPrice;
      TextView tvWeekPrice = (TextView) AppUtils6.findViewByIdInChildren(R.id.tvWeekPrice, rootView);
      if (tvWeekPrice == null) {
        break missingId;
      }

      id = R.id.tvWeekTitle;
      TextView tvWeekTitle = (TextView) AppUtils6.findViewByIdInChildren(R.id.tvWeekTitle, rootView);
      if (tvWeekTitle == null) {
        break missingId;
      }

      id = R.id.tvYearDes;
      TextView tvYearDes = (TextView) AppUtils6.findViewByIdInChildren(R.id.tvYearDes, rootView);
      if (tvYearDes == null) {
        break missingId;
      }

      id = R.id.tvYearOriginalPrice;
      TextView tvYearOriginalPrice = (TextView) AppUtils6.findViewByIdInChildren(R.id.tvYearOriginalPrice, rootView);
      if (tvYearOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvYearPrice;
      TextView tvYearPrice = (TextView) AppUtils6.findViewByIdInChildren(R.id.tvYearPrice, rootView);
      if (tvYearPrice == null) {
        break missingId;
      }

      // Last lookup: getting past this check means all forty IDs resolved.
      id = R.id.tvYearTitle;
      TextView tvYearTitle = (TextView) AppUtils6.findViewByIdInChildren(R.id.tvYearTitle, rootView);
      if (tvYearTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all children are found, so a root of
      // another class throws ClassCastException even though every lookup succeeded.
      return new FragmentPromotionBinding((ConstraintLayout) rootView, animBtnJoinNow,
          barrierYearTitleEnd, bottomBg, btProNow, contentBounds, gradientBg, imgDiscount, imgTop,
          ivBack, ivOff, ivOffBg, ivProBgimage, ivQA, ivSuccessLogo, ivWeekState, ivYearState,
          layoutContent, layoutOff, layoutProduct, layoutSuccess, layoutWeek, layoutYear, privacy,
          proBgimageSpace, purchaseGroup, rvProDescriber, terms, tvProDetail, tvProNow,
          tvRestoreTitle, tvSave, tvSaveBg, tvSuccessTitle, tvTimedown, tvWeekPrice, tvWeekTitle,
          tvYearDes, tvYearOriginalPrice, tvYearPrice, tvYearTitle);
    }
    // Turns the numeric ID into its resource name, for example package:id/img_top when the img_top
    // lookup returned null, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to that name, e.g. Missing required view with ID:
    // followed by package:id/img_top.
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if Preconditions3.fail returns normally; callers then receive null instead of a
    // binding.
    return null;
  }
}
