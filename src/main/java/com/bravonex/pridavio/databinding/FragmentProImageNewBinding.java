/*
 * Holds typed references to the views that bind requires from the fragment_pro_image_new layout,
 * plus the layout's root. Both inflate overloads inflate that layout and hand the result to bind.
 * bind looks up each required view by ID under the root in a fixed order and builds the object
 * only when all are found. The private constructor just stores what bind found, so each instance
 * reflects one view tree and no field changes after construction. getRoot exposes the root for the
 * HasRootView contract.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bravonex.pridavio.widget.normal.TimeDownTextView;
import com.bravonex.pridavio.widget.proview.ItemGroupView;
import com.bravonex.pridavio.widget.widget_imageview.RoundedImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

/**
 * All public fields are final and set once in the constructor, so a binding cannot be pointed at
 * other views afterwards; to bind a different tree, call bind or inflate again and use the new
 * instance.
 */
public final class FragmentProImageNewBinding implements HasRootView {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the bound root to that type;
   * getRoot is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animBtnJoinNow;

  /**
   * A Barrier is a ConstraintLayout helper that draws nothing and only gives constraints a
   * position derived from other views, so it is looked up like any view but holds no content.
   */
  @NonNull
  public final Barrier barrierYearTitleEnd;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final FrameLayout btProNow;

  /**
   * Space views take room in the layout without drawing, so what this field and proBgimageSpace
   * offer is their bounds.
   */
  @NonNull
  public final Space contentBounds;

  @NonNull
  public final View gradientBg;

  @NonNull
  public final ImageView iconProTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivOff;

  @NonNull
  public final AppCompatImageView ivOffBg;

  @NonNull
  public final RoundedImageView ivProBgimage;

  @NonNull
  public final ImageView ivQA;

  @NonNull
  public final AppCompatImageView ivSuccessLogo;

  @NonNull
  public final AppCompatImageView ivWeekState;

  @NonNull
  public final AppCompatImageView ivYearState;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final FrameLayout layoutOff;

  @NonNull
  public final ConstraintLayout layoutProduct;

  @NonNull
  public final ConstraintLayout layoutSuccess;

  @NonNull
  public final ConstraintLayout layoutWeek;

  @NonNull
  public final ConstraintLayout layoutYear;

  @NonNull
  public final Space proBgimageSpace;

  @NonNull
  public final ItemGroupView rvProDescriber;

  @NonNull
  public final AppCompatTextView tvHolidayName;

  @NonNull
  public final TextView tvProDetail;

  @NonNull
  public final TextView tvProNow;

  @NonNull
  public final TextView tvRestoreTitle;

  @NonNull
  public final TextView tvSuccessTitle;

  @NonNull
  public final TimeDownTextView tvTimedown;

  @NonNull
  public final TextView tvWeekPrice;

  @NonNull
  public final TextView tvWeekTitle;

  @NonNull
  public final TextView tvWeeklySave;

  @NonNull
  public final View tvWeeklySaveBg;

  @NonNull
  public final TextView tvYearDes;

  @NonNull
  public final TextView tvYearOriginalPrice;

  @NonNull
  public final TextView tvYearPrice;

  @NonNull
  public final TextView tvYearTitle;

  /**
   * Private so instances come only from bind, which passes views it has already checked for null.
   * The argument order must match the order bind uses when it calls here: many parameters share a
   * type, such as the TextViews, so a swap would still compile and silently bind the wrong view.
   */
  private FragmentProImageNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animBtnJoinNow, @NonNull Barrier barrierYearTitleEnd,
      @NonNull View bottomBg, @NonNull FrameLayout btProNow, @NonNull Space contentBounds,
      @NonNull View gradientBg, @NonNull ImageView iconProTitle, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivOff, @NonNull AppCompatImageView ivOffBg,
      @NonNull RoundedImageView ivProBgimage, @NonNull ImageView ivQA,
      @NonNull AppCompatImageView ivSuccessLogo, @NonNull AppCompatImageView ivWeekState,
      @NonNull AppCompatImageView ivYearState, @NonNull ConstraintLayout layoutContent,
      @NonNull FrameLayout layoutOff, @NonNull ConstraintLayout layoutProduct,
      @NonNull ConstraintLayout layoutSuccess, @NonNull ConstraintLayout layoutWeek,
      @NonNull ConstraintLayout layoutYear, @NonNull Space proBgimageSpace,
      @NonNull ItemGroupView rvProDescriber, @NonNull AppCompatTextView tvHolidayName,
      @NonNull TextView tvProDetail, @NonNull TextView tvProNow, @NonNull TextView tvRestoreTitle,
      @NonNull TextView tvSuccessTitle, @NonNull TimeDownTextView tvTimedown,
      @NonNull TextView tvWeekPrice, @NonNull TextView tvWeekTitle, @NonNull TextView tvWeeklySave,
      @NonNull View tvWeeklySaveBg, @NonNull TextView tvYearDes,
      @NonNull TextView tvYearOriginalPrice, @NonNull TextView tvYearPrice,
      @NonNull TextView tvYearTitle) {
    this.rootView = rootView;
    this.animBtnJoinNow = animBtnJoinNow;
    this.barrierYearTitleEnd = barrierYearTitleEnd;
    this.bottomBg = bottomBg;
    this.btProNow = btProNow;
    this.contentBounds = contentBounds;
    this.gradientBg = gradientBg;
    this.iconProTitle = iconProTitle;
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
    this.proBgimageSpace = proBgimageSpace;
    this.rvProDescriber = rvProDescriber;
    this.tvHolidayName = tvHolidayName;
    this.tvProDetail = tvProDetail;
    this.tvProNow = tvProNow;
    this.tvRestoreTitle = tvRestoreTitle;
    this.tvSuccessTitle = tvSuccessTitle;
    this.tvTimedown = tvTimedown;
    this.tvWeekPrice = tvWeekPrice;
    this.tvWeekTitle = tvWeekTitle;
    this.tvWeeklySave = tvWeeklySave;
    this.tvWeeklySaveBg = tvWeeklySaveBg;
    this.tvYearDes = tvYearDes;
    this.tvYearOriginalPrice = tvYearOriginalPrice;
    this.tvYearPrice = tvYearPrice;
    this.tvYearTitle = tvYearTitle;
  }

  /**
   * Returns the same ConstraintLayout on every call; it is the view that inflate produced or that
   * was handed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent LayoutParams and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static FragmentProImageNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a null parent the root's layout_ attributes have no parent to resolve against. When
   * attachToParent is true, parent is dereferenced directly and must be non-null.
   */
  @NonNull
  public static FragmentProImageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the inflated layout's own root rather than the
    // parent, which bind needs; a non-null parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_pro_image_new, parent, false);
    // Attaching by hand after inflating gives the same end state as attachToRoot true, while the
    // returned view stays the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so the missing-view check also covers freshly inflated trees.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a ConstraintLayout. Lookups run in the order
   * below and the first null ends the search, so later IDs are never queried once one is missing.
   */
  @NonNull
  public static FragmentProImageNewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed, which the message below names.
    int id;
    // The label lets each failed check jump straight past the constructor call to the failure
    // path, with no flag variable or nested ifs.
    missingId: {
      id = R.id.anim_btn_join_now;
      // Each cast assumes the view found for this ID has the declared class. A view of another
      // class under the same ID makes the cast throw ClassCastException instead of reaching the
      // missing-view message.
      LottieAnimationView animBtnJoinNow = (LottieAnimationView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (animBtnJoinNow == null) {
        // Example: if no view with ID anim_btn_join_now is found, control leaves the block with id
        // still set to R.id.anim_btn_join_now, and none of the other 36 lookups run.
        break missingId;
      }

      id = R.id.barrierYearTitleEnd;
      Barrier barrierYearTitleEnd = (Barrier) AppUtils6.findViewByIdInChildren(id, rootView);
      if (barrierYearTitleEnd == null) {
        break missingId;
      }

      id = R.id.bottom_bg;
      // There is no cast for plain View fields like this one, gradientBg and tvWeeklySaveBg, so
      // any view class under these IDs is accepted.
      View bottomBg = AppUtils6.findViewByIdInChildren(id, rootView);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.btProNow;
      FrameLayout btProNow = (FrameLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (btProNow == null) {
        break missingId;
      }

      id = R.id.content_bounds;
      Space contentBounds = (Space) AppUtils6.findViewByIdInChildren(id, rootView);
      if (contentBounds == null) {
        break missingId;
      }

      id = R.id.gradient_bg;
      View gradientBg = AppUtils6.findViewByIdInChildren(id, rootView);
      if (gradientBg == null) {
        break missingId;
      }

      id = R.id.icon_pro_title;
      ImageView iconProTitle = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (iconProTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivOff;
      AppCompatImageView ivOff = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivOff == null) {
        break missingId;
      }

      id = R.id.ivOffBg;
      AppCompatImageView ivOffBg = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivOffBg == null) {
        break missingId;
      }

      id = R.id.iv_pro_bgimage;
      RoundedImageView ivProBgimage = (RoundedImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivProBgimage == null) {
        break missingId;
      }

      id = R.id.iv_q_a;
      ImageView ivQA = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivQA == null) {
        break missingId;
      }

      id = R.id.ivSuccessLogo;
      AppCompatImageView ivSuccessLogo = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivSuccessLogo == null) {
        break missingId;
      }

      id = R.id.ivWeekState;
      AppCompatImageView ivWeekState = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivWeekState == null) {
        break missingId;
      }

      id = R.id.ivYearState;
      AppCompatImageView ivYearState = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivYearState == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutOff;
      FrameLayout layoutOff = (FrameLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (layoutOff == null) {
        break missingId;
      }

      id = R.id.layoutProduct;
      ConstraintLayout layoutProduct = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (layoutProduct == null) {
        break missingId;
      }

      id = R.id.layoutSuccess;
      ConstraintLayout layoutSuccess = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (layoutSuccess == null) {
        break missingId;
      }

      id = R.id.layoutWeek;
      ConstraintLayout layoutWeek = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (layoutWeek == null) {
        break missingId;
      }

      id = R.id.layoutYear;
      ConstraintLayout layoutYear = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (layoutYear == null) {
        break missingId;
      }

      id = R.id.pro_bgimage_space;
      Space proBgimageSpace = (Space) AppUtils6.findViewByIdInChildren(id, rootView);
      if (proBgimageSpace == null) {
        break missingId;
      }

      id = R.id.rv_pro_describer;
      // Custom view classes such as ItemGroupView go through the same lookup; only the cast ties
      // this ID to that class.
      ItemGroupView rvProDescriber = (ItemGroupView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (rvProDescriber == null) {
        break missingId;
      }

      id = R.id.tvHolidayName;
      AppCompatTextView tvHolidayName = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvHolidayName == null) {
        break missingId;
      }

      id = R.id.tvProDetail;
      TextView tvProDetail = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvProDetail == null) {
        break missingId;
      }

      id = R.id.tvProNow;
      TextView tvProNow = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvProNow == null) {
        break missingId;
      }

      id = R.id.tvRestoreTitle;
      TextView tvRestoreTitle = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvRestoreTitle == null) {
        break missingId;
      }

      id = R.id.tvSuccessTitle;
      TextView tvSuccessTitle = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvSuccessTitle == null) {
        break missingId;
      }

      id = R.id.tvTimedown;
      TimeDownTextView tvTimedown = (TimeDownTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvTimedown == null) {
        break missingId;
      }

      id = R.id.tvWeekPrice;
      TextView tvWeekPrice = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvWeekPrice == null) {
        break missingId;
      }

      id = R.id.tvWeekTitle;
      TextView tvWeekTitle = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvWeekTitle == null) {
        break missingId;
      }

      id = R.id.tvWeeklySave;
      TextView tvWeeklySave = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvWeeklySave == null) {
        break missingId;
      }

      id = R.id.tvWeeklySaveBg;
      View tvWeeklySaveBg = AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvWeeklySaveBg == null) {
        break missingId;
      }

      id = R.id.tvYearDes;
      TextView tvYearDes = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvYearDes == null) {
        break missingId;
      }

      id = R.id.tvYearOriginalPrice;
      TextView tvYearOriginalPrice = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvYearOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvYearPrice;
      TextView tvYearPrice = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvYearPrice == null) {
        break missingId;
      }

      id = R.id.tvYearTitle;
      TextView tvYearTitle = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      // Getting past this check means all 37 lookups returned non-null views, which is what lets
      // the constructor's @NonNull fields hold.
      if (tvYearTitle == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so a root of another class fails here with
      // ClassCastException even after all child lookups succeed.
      return new FragmentProImageNewBinding((ConstraintLayout) rootView, animBtnJoinNow,
          barrierYearTitleEnd, bottomBg, btProNow, contentBounds, gradientBg, iconProTitle, ivBack,
          ivOff, ivOffBg, ivProBgimage, ivQA, ivSuccessLogo, ivWeekState, ivYearState, layoutContent,
          layoutOff, layoutProduct, layoutSuccess, layoutWeek, layoutYear, proBgimageSpace,
          rvProDescriber, tvHolidayName, tvProDetail, tvProNow, tvRestoreTitle, tvSuccessTitle,
          tvTimedown, tvWeekPrice, tvWeekTitle, tvWeeklySave, tvWeeklySaveBg, tvYearDes,
          tvYearOriginalPrice, tvYearPrice, tvYearTitle);
    }
    // Reached only through a break, so id is the first required ID that was not found;
    // getResourceName turns it into its package-qualified resource name for the message.
    Preconditions3.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // If Preconditions3.fail returns normally, bind returns null here, so the missing-view path
    // ends either in whatever fail does or in a null result.
    return null;
  }
}
