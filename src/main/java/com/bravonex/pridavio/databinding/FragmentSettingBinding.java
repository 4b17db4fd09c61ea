/*
 * Holds typed references to the views of the fragment_setting layout, so callers reach them
 * without repeated lookups. A caller gets an instance from inflate, which inflates the layout and
 * passes the root to bind, or calls bind directly on a tree that is already inflated. bind looks
 * up each required id in a fixed order and wraps the two included sub-layouts in their own binding
 * classes. It builds the instance only when every view is found; otherwise it reports the resource
 * name of the first id it could not find.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravonex.pridavio.widget.setting.SettingItemView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

/**
 * Every field is final and set once in the private constructor, so an instance is a fixed snapshot
 * of one inflated tree. Only rootView is private, and it is exposed through getRoot.
 */
public final class FragmentSettingBinding implements HasRootView {
  /**
   * The top of the inflated tree. bind casts it to ConstraintLayout, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingItemView itemAcknowledge;

  @NonNull
  public final SettingItemView itemAdManager;

  @NonNull
  public final SettingItemView itemDebug;

  @NonNull
  public final SettingItemView itemFeedback;

  @NonNull
  public final SettingItemView itemLanguage;

  @NonNull
  public final SettingItemView itemPolicy;

  @NonNull
  public final SettingItemView itemPro;

  @NonNull
  public final SettingItemView itemQA;

  @NonNull
  public final SettingItemView itemRedeemCode;

  @NonNull
  public final SettingItemView itemRestore;

  @NonNull
  public final SettingItemView itemShare;

  @NonNull
  public final SettingItemView itemSize;

  @NonNull
  public final SettingItemView itemTerms;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Not a view but the binding of the included layout with id layout_pro_item, created in bind.
   * Its own fields reach the views inside that include.
   */
  @NonNull
  public final SettingProItemBinding layoutProItem;

  /**
   * The binding of the include with id promotion_banner, built the same way as layoutProItem.
   */
  @NonNull
  public final SettingPromotionItemBinding promotionBanner;

  /**
   * bind assigns the root itself here, with no lookup, so this field always refers to the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout rootSetting;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvSteeing;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * Private, so instances come only from bind, which has already checked that each looked-up
   * argument is non-null.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemView itemAcknowledge, @NonNull SettingItemView itemAdManager,
      @NonNull SettingItemView itemDebug, @NonNull SettingItemView itemFeedback,
      @NonNull SettingItemView itemLanguage, @NonNull SettingItemView itemPolicy,
      @NonNull SettingItemView itemPro, @NonNull SettingItemView itemQA,
      @NonNull SettingItemView itemRedeemCode, @NonNull SettingItemView itemRestore,
      @NonNull SettingItemView itemShare, @NonNull SettingItemView itemSize,
      @NonNull SettingItemView itemTerms, @NonNull AppCompatImageView ivBack,
      @NonNull SettingProItemBinding layoutProItem,
      @NonNull SettingPromotionItemBinding promotionBanner,
      @NonNull ConstraintLayout rootSetting, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView tvSteeing, @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.itemAcknowledge = itemAcknowledge;
    this.itemAdManager = itemAdManager;
    this.itemDebug = itemDebug;
    this.itemFeedback = itemFeedback;
    this.itemLanguage = itemLanguage;
    this.itemPolicy = itemPolicy;
    this.itemPro = itemPro;
    this.itemQA = itemQA;
    this.itemRedeemCode = itemRedeemCode;
    this.itemRestore = itemRestore;
    this.itemShare = itemShare;
    this.itemSize = itemSize;
    this.itemTerms = itemTerms;
    this.ivBack = ivBack;
    this.layoutProItem = layoutProItem;
    this.promotionBanner = promotionBanner;
    this.rootSetting = rootSetting;
    this.scrollView = scrollView;
    this.tvSteeing = tvSteeing;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no parent from which to build layout params, and
   * it is left unattached.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent. Attaching is done by hand below, so bind always receives the layout's own root
    // rather than parent. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only if all nineteen looked-up ids resolve to views. The checks stop at the
   * first id that is absent.
   */
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it names exactly the view that was missing.
    int id;
    // The labelled block gives every missing view a single exit: break missingId skips the
    // constructor call and lands on the error report below the block.
    missingId: {
      id = R.id.item_acknowledge;
      // The cast trusts the layout: if a view with this id exists but is not a SettingItemView, a
      // ClassCastException is thrown here instead of the missing-view report.
      SettingItemView itemAcknowledge = (SettingItemView) AppUtils6.findViewByIdInChildren(R.id.item_acknowledge, rootView);
      if (itemAcknowledge == null) {
        break missingId;
      }

      id = R.id.item_ad_manager;
      SettingItemView itemAdManager = (SettingItemView) AppUtils6.findViewByIdInChildren(R.id.item_ad_manager, rootView);
      if (itemAdManager == null) {
        break missingId;
      }

      id = R.id.item_debug;
      SettingItemView itemDebug = (SettingItemView) AppUtils6.findViewByIdInChildren(R.id.item_debug, rootView);
      if (itemDebug == null) {
        break missingId;
      }

      id = R.id.item_feedback;
      SettingItemView itemFeedback = (SettingItemView) AppUtils6.findViewByIdInChildren(R.id.item_feedback, rootView);
      if (itemFeedback == null) {
        break missingId;
      }

      id = R.id.item_language;
      SettingItemView itemLanguage = (SettingItemView) AppUtils6.findViewByIdInChildren(R.id.item_language, rootView);
      if (itemLanguage == null) {
        break missingId;
      }

      id = R.id.item_policy;
      SettingItemView itemPolicy = (SettingItemView) AppUtils6.findViewByIdInChildren(R.id.item_policy, rootView);
      if (itemPolicy == null) {
        break missingId;
      }

      id = R.id.item_pro;
      SettingItemView itemPro = (SettingItemView) AppUtils6.findViewByIdInChildren(R.id.item_pro, rootView);
      if (itemPro == null) {
        break missingId;
      }

      id = R.id.item_q_a;
      SettingItemView itemQA = (SettingItemView) AppUtils6.findViewByIdInChildren(R.id.item_q_a, rootView);
      if (itemQA == null) {
        break missingId;
      }

      id = R.id.item_redeem_code;
      SettingItemView itemRedeemCode = (SettingItemView) AppUtils6.findViewByIdInChildren(R.id.item_redeem_code, rootView);
      if (itemRedeemCode == null) {
        break missingId;
      }

      id = R.id.item_restore;
      SettingItemView itemRestore = (SettingItemView) AppUtils6.findViewByIdInChildren(R.id.item_restore, rootView);
      if (itemRestore == null) {
        break missingId;
      }

      id = R.id.item_share;
      SettingItemView itemShare = (SettingItemView) AppUtils6.findViewByIdInChildren(R.id.item_share, rootView);
      if (itemShare == null) {
        break missingId;
      }

      id = R.id.itemSize;
      SettingItemView itemSize = (SettingItemView) AppUtils6.findViewByIdInChildren(R.id.itemSize, rootView);
      if (itemSize == null) {
        break missingId;
      }

      id = R.id.item_terms;
      SettingItemView itemTerms = (SettingItemView) AppUtils6.findViewByIdInChildren(R.id.item_terms, rootView);
      if (itemTerms == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.iv_back, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_pro_item;
      View layoutProItem = AppUtils6.findViewByIdInChildren(R.id.layout_pro_item, rootView);
      if (layoutProItem == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, so any failure inside
      // SettingProItemBinding.bind happens before the remaining ids here are checked.
      SettingProItemBinding binding_layoutProItem = SettingProItemBinding.bind(layoutProItem);

      id = R.id.promotion_banner;
      View promotionBanner = AppUtils6.findViewByIdInChildren(R.id.promotion_banner, rootView);
      if (promotionBanner == null) {
        break missingId;
      }
      SettingPromotionItemBinding binding_promotionBanner = SettingPromotionItemBinding.bind(promotionBanner);

      // This step has no lookup and no id assignment; it reuses the root directly, so it can never
      // take the missing path.
      ConstraintLayout rootSetting = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) AppUtils6.findViewByIdInChildren(R.id.scrollView, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_steeing;
      AppCompatTextView tvSteeing = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tv_steeing, rootView);
      if (tvSteeing == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tv_version, rootView);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast again here for
      // the private rootView field.
      return new FragmentSettingBinding((ConstraintLayout) rootView, itemAcknowledge, itemAdManager,
          itemDebug, itemFeedback, itemLanguage, itemPolicy, itemPro, itemQA, itemRedeemCode,
          itemRestore, itemShare, itemSize, itemTerms, ivBack, binding_layoutProItem,
          binding_promotionBanner, rootSetting, scrollView, tvSteeing, tvVersion);
    }
    // id still holds the value set just before the failed lookup. For example, if only item_debug
    // is absent, the first three checks pass and id is R.id.item_debug at the break. The message
    // then ends with that id's full name in Resources' package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only when Preconditions3.fail returns; in that case bind, and inflate through it,
    // hand back null.
    return null;
  }
}
