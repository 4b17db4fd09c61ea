/*
 * Holds typed references to the views of the pro_un_purchased_image_new layout so callers can
 * reach them without repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods or hand an already-inflated root to bind. Both paths end in bind, which resolves
 * the required children by ID in a fixed order and builds the instance through the private
 * constructor. The first missing child stops the lookup, and its resource name is passed to
 * Preconditions3.fail. Every view field is final and assigned once, so a binding describes one
 * inflated view tree.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravonex.pridavio.widget.normal.SlantedSplitView;
import com.bravonex.pridavio.widget.normal.TimeDownTextView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

/**
 * Implements HasRootView so generic code can reach the inflated root through getRoot without
 * knowing the concrete binding type.
 */
public final class ProUnPurchasedImageNewBinding implements HasRootView {
  /**
   * The top-level view of the inflated tree; bind casts it to ConstraintLayout, so a root of
   * another type throws ClassCastException before any instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgLine;

  @NonNull
  public final ConstraintLayout btnLifetime;

  @NonNull
  public final ConstraintLayout btnSubDiscount;

  @NonNull
  public final ConstraintLayout btnSubPurchase;

  @NonNull
  public final ConstraintLayout btnWeekly;

  @NonNull
  public final ConstraintLayout btnYearly;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout containerBottomAll;

  @NonNull
  public final ConstraintLayout containerFreeTry;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Declared as the platform Switch rather than an AppCompat type; bind's cast requires the view
   * under it_switch to be a Switch or a subclass.
   */
  @NonNull
  public final Switch itSwitch;

  @NonNull
  public final AppCompatImageView ivSubDiscount;

  @NonNull
  public final AppCompatImageView ivSubDiscountBg;

  @NonNull
  public final AppCompatImageView ivTimedown;

  @NonNull
  public final AppCompatImageView ivTimedownBg;

  @NonNull
  public final Space proBgimageSpace;

  @NonNull
  public final SlantedSplitView splitView;

  @NonNull
  public final AppCompatTextView tvDiscountBtnBottom;

  @NonNull
  public final AppCompatTextView tvDiscountBtnTop;

  @NonNull
  public final AppCompatTextView tvFreeTryBottom;

  @NonNull
  public final AppCompatTextView tvFreeTryTop;

  @NonNull
  public final AppCompatTextView tvHolidayName;

  @NonNull
  public final AppCompatTextView tvLifetimeBtnBottom;

  @NonNull
  public final AppCompatTextView tvLifetimeBtnTop;

  @NonNull
  public final TextView tvProDetail;

  @NonNull
  public final TextView tvRestorePurchases;

  /**
   * Custom widget type; bind casts the view found under tv_timedown to it, so the layout must
   * declare that class or a subclass.
   */
  @NonNull
  public final TimeDownTextView tvTimedown;

  @NonNull
  public final AppCompatTextView tvWeeklyBtnBottom;

  @NonNull
  public final AppCompatTextView tvWeeklyBtnTop;

  @NonNull
  public final AppCompatTextView tvWeeklySave;

  @NonNull
  public final AppCompatTextView tvYearBtnBottom;

  @NonNull
  public final AppCompatTextView tvYearBtnTop;

  /**
   * Private so that instances come only from bind, which passes each argument only after its
   * lookup returned non-null; the constructor does no checking of its own and only stores the
   * references.
   */
  private ProUnPurchasedImageNewBinding(@NonNull ConstraintLayout rootView, @NonNull View bgLine,
      @NonNull ConstraintLayout btnLifetime, @NonNull ConstraintLayout btnSubDiscount,
      @NonNull ConstraintLayout btnSubPurchase, @NonNull ConstraintLayout btnWeekly,
      @NonNull ConstraintLayout btnYearly, @NonNull ConstraintLayout containerBottomAll,
      @NonNull ConstraintLayout containerFreeTry, @NonNull ConstraintLayout content,
      @NonNull Switch itSwitch, @NonNull AppCompatImageView ivSubDiscount,
      @NonNull AppCompatImageView ivSubDiscountBg, @NonNull AppCompatImageView ivTimedown,
      @NonNull AppCompatImageView ivTimedownBg, @NonNull Space proBgimageSpace,
      @NonNull SlantedSplitView splitView, @NonNull AppCompatTextView tvDiscountBtnBottom,
      @NonNull AppCompatTextView tvDiscountBtnTop, @NonNull AppCompatTextView tvFreeTryBottom,
      @NonNull AppCompatTextView tvFreeTryTop, @NonNull AppCompatTextView tvHolidayName,
      @NonNull AppCompatTextView tvLifetimeBtnBottom, @NonNull AppCompatTextView tvLifetimeBtnTop,
      @NonNull TextView tvProDetail, @NonNull TextView tvRestorePurchases,
      @NonNull TimeDownTextView tvTimedown, @NonNull AppCompatTextView tvWeeklyBtnBottom,
      @NonNull AppCompatTextView tvWeeklyBtnTop, @NonNull AppCompatTextView tvWeeklySave,
      @NonNull AppCompatTextView tvYearBtnBottom, @NonNull AppCompatTextView tvYearBtnTop) {
    this.rootView = rootView;
    this.bgLine = bgLine;
    this.btnLifetime = btnLifetime;
    this.btnSubDiscount = btnSubDiscount;
    this.btnSubPurchase = btnSubPurchase;
    this.btnWeekly = btnWeekly;
    this.btnYearly = btnYearly;
    this.containerBottomAll = containerBottomAll;
    this.containerFreeTry = containerFreeTry;
    this.content = content;
    this.itSwitch = itSwitch;
    this.ivSubDiscount = ivSubDiscount;
    this.ivSubDiscountBg = ivSubDiscountBg;
    this.ivTimedown = ivTimedown;
    this.ivTimedownBg = ivTimedownBg;
    this.proBgimageSpace = proBgimageSpace;
    this.splitView = splitView;
    this.tvDiscountBtnBottom = tvDiscountBtnBottom;
    this.tvDiscountBtnTop = tvDiscountBtnTop;
    this.tvFreeTryBottom = tvFreeTryBottom;
    this.tvFreeTryTop = tvFreeTryTop;
    this.tvHolidayName = tvHolidayName;
    this.tvLifetimeBtnBottom = tvLifetimeBtnBottom;
    this.tvLifetimeBtnTop = tvLifetimeBtnTop;
    this.tvProDetail = tvProDetail;
    this.tvRestorePurchases = tvRestorePurchases;
    this.tvTimedown = tvTimedown;
    this.tvWeeklyBtnBottom = tvWeeklyBtnBottom;
    this.tvWeeklyBtnTop = tvWeeklyBtnTop;
    this.tvWeeklySave = tvWeeklySave;
    this.tvYearBtnBottom = tvYearBtnBottom;
    this.tvYearBtnTop = tvYearBtnTop;
  }

  /**
   * Returns the root captured at bind time; for this layout it is also the object held in
   * containerBottomAll.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a standalone tree: no parent is passed, so the root gets no layout
   * parameters from a parent and is not attached anywhere.
   */
  @NonNull
  public static ProUnPurchasedImageNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since addView is called on
   * it directly. Passing a parent with attachToParent false still lets the inflater build layout
   * parameters for the root from that parent.
   */
  @NonNull
  public static ProUnPurchasedImageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for it; attaching is
    // done by hand below so the view returned here is the layout's own root rather than the
    // parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.pro_un_purchased_image_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether attached or not, the same root is bound, so both inflate paths share bind's lookup
    // and failure behavior.
    return bind(root);
  }

  /**
   * Resolves the required children of rootView one by one and returns the populated binding. Each
   * lookup goes through AppUtils6.findViewByIdInChildren, and a null result counts as missing. A
   * view that exists under the expected ID but has another class throws ClassCastException at its
   * cast instead of being reported as missing.
   */
  @NonNull
  public static ProUnPurchasedImageNewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; it is set before each lookup so that, when control
    // breaks out, it names exactly the view that was not found.
    int id;
    // Labeled block used as the single exit for every failed lookup: each null check breaks here,
    // skipping the remaining lookups and the constructor call, and lands on the error path after
    // the block.
    missingId: {
      id = R.id.bg_line;
      View bgLine = AppUtils6.findViewByIdInChildren(id, rootView);
      if (bgLine == null) {
        break missingId;
      }

      id = R.id.btn_lifetime;
      ConstraintLayout btnLifetime = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (btnLifetime == null) {
        break missingId;
      }

      // Example of the order rule: if bg_line and btn_lifetime are found but btn_sub_discount is
      // not, id still holds R.id.btn_sub_discount at the break, so the message names that view,
      // and btn_sub_purchase and everything after it are never searched.
      id = R.id.btn_sub_discount;
      ConstraintLayout btnSubDiscount = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (btnSubDiscount == null) {
        break missingId;
      }

      id = R.id.btn_sub_purchase;
      ConstraintLayout btnSubPurchase = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (btnSubPurchase == null) {
        break missingId;
      }

      id = R.id.btn_weekly;
      ConstraintLayout btnWeekly = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (btnWeekly == null) {
        break missingId;
      }

      id = R.id.btn_yearly;
      ConstraintLayout btnYearly = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (btnYearly == null) {
        break missingId;
      }

      // The root itself fills containerBottomAll, with no search and no update to id, so this step
      // cannot take the missing-ID path; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout containerBottomAll = (ConstraintLayout) rootView;

      id = R.id.container_free_try;
      ConstraintLayout containerFreeTry = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (containerFreeTry == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (content == null) {
        break missingId;
      }

      id = R.id.it_switch;
      Switch itSwitch = (Switch) AppUtils6.findViewByIdInChildren(id, rootView);
      if (itSwitch == null) {
        break missingId;
      }

      id = R.id.iv_sub_discount;
      AppCompatImageView ivSubDiscount = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivSubDiscount == null) {
        break missingId;
      }

      id = R.id.iv_sub_discount_bg;
      AppCompatImageView ivSubDiscountBg = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivSubDiscountBg == null) {
        break missingId;
      }

      id = R.id.iv_timedown;
      AppCompatImageView ivTimedown = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivTimedown == null) {
        break missingId;
      }

      id = R.id.iv_timedown_bg;
      AppCompatImageView ivTimedownBg = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivTimedownBg == null) {
        break missingId;
      }

      id = R.id.pro_bgimage_space;
      Space proBgimageSpace = (Space) AppUtils6.findViewByIdInChildren(id, rootView);
      if (proBgimageSpace == null) {
        break missingId;
      }

      id = R.id.splitView;
      SlantedSplitView splitView = (SlantedSplitView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (splitView == null) {
        break missingId;
      }

      id = R.id.tv_discount_btn_bottom;
      AppCompatTextView tvDiscountBtnBottom = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvDiscountBtnBottom == null) {
        break missingId;
      }

      id = R.id.tv_discount_btn_top;
      AppCompatTextView tvDiscountBtnTop = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvDiscountBtnTop == null) {
        break missingId;
      }

      id = R.id.tv_free_try_bottom;
      AppCompatTextView tvFreeTryBottom = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvFreeTryBottom == null) {
        break missingId;
      }

      id = R.id.tv_free_try_top;
      AppCompatTextView tvFreeTryTop = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvFreeTryTop == null) {
        break missingId;
      }

      id = R.id.tv_holiday_name;
      AppCompatTextView tvHolidayName = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvHolidayName == null) {
        break missingId;
      }

      id = R.id.tv_lifetime_btn_bottom;
      AppCompatTextView tvLifetimeBtnBottom = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvLifetimeBtnBottom == null) {
        break missingId;
      }

      id = R.id.tv_lifetime_btn_top;
      AppCompatTextView tvLifetimeBtnTop = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvLifetimeBtnTop == null) {
        break missingId;
      }

      id = R.id.tv_pro_detail;
      TextView tvProDetail = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvProDetail == null) {
        break missingId;
      }

      id = R.id.tv_restore_purchases;
      TextView tvRestorePurchases = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvRestorePurchases == null) {
        break missingId;
      }

      id = R.id.tv_timedown;
      TimeDownTextView tvTimedown = (TimeDownTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvTimedown == null) {
        break missingId;
      }

      id = R.id.tv_weekly_btn_bottom;
      AppCompatTextView tvWeeklyBtnBottom = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvWeeklyBtnBottom == null) {
        break missingId;
      }

      id = R.id.tv_weekly_btn_top;
      AppCompatTextView tvWeeklyBtnTop = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvWeeklyBtnTop == null) {
        break missingId;
      }

      id = R.id.tv_weekly_save;
      AppCompatTextView tvWeeklySave = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvWeeklySave == null) {
        break missingId;
      }

      id = R.id.tv_year_btn_bottom;
      AppCompatTextView tvYearBtnBottom = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvYearBtnBottom == null) {
        break missingId;
      }

      id = R.id.tv_year_btn_top;
      AppCompatTextView tvYearBtnTop = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvYearBtnTop == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded; the root is cast again for the private
      // rootView field, and containerBottomAll receives that same object.
      return new ProUnPurchasedImageNewBinding((ConstraintLayout) rootView, bgLine, btnLifetime,
          btnSubDiscount, btnSubPurchase, btnWeekly, btnYearly, containerBottomAll,
          containerFreeTry, content, itSwitch, ivSubDiscount, ivSubDiscountBg, ivTimedown,
          ivTimedownBg, proBgimageSpace, splitView, tvDiscountBtnBottom, tvDiscountBtnTop,
          tvFreeTryBottom, tvFreeTryTop, tvHolidayName, tvLifetimeBtnBottom, tvLifetimeBtnTop,
          tvProDetail, tvRestorePurchases, tvTimedown, tvWeeklyBtnBottom, tvWeeklyBtnTop,
          tvWeeklySave, tvYearBtnBottom, tvYearBtnTop);
    }
    // Converts the integer ID left over from the failed lookup into its resource name so the
    // message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to a fixed prefix and the message is handed to
    // Preconditions3.fail.
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Only reached if Preconditions3.fail returns normally, in which case bind returns null and no
    // binding is built.
    return null;
  }
}
