/*
 * Wraps an inflated dialog_enhance_progress layout in typed references to its ConstraintLayout
 * root and eleven required children. inflate creates the tree and hands it to bind. bind looks
 * each child up by resource ID in declaration order. At the first lookup that returns null, it
 * breaks out of a labeled block and reports that ID's resource name through Preconditions3.fail.
 * Only when all eleven are found does bind call the private constructor, which stores the views
 * unchanged.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class DialogEnhanceProgressBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found via R.id.icon_pro_title. item_pro_purchase, iv_back, tv_gradient_free_try and
   * tv_then_pre_year are the other snake_case IDs behind camelCase fields. layoutPro, tvCancel,
   * tvProTips, tvProgress, tvTip and viewLottie use the field name itself as the ID.
   */
  @NonNull
  public final ImageView iconProTitle;

  @NonNull
  public final ConstraintLayout itemProPurchase;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ConstraintLayout layoutPro;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGradientFreeTry;

  @NonNull
  public final TextView tvProTips;

  @NonNull
  public final TextView tvProgress;

  /**
   * The only field typed AppCompatTextView; the other text fields are plain TextView. The view
   * with R.id.tv_then_pre_year must be an AppCompatTextView or a subclass for the cast in bind to
   * pass.
   */
  @NonNull
  public final AppCompatTextView tvThenPreYear;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final LottieAnimationView viewLottie;

  private DialogEnhanceProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconProTitle, @NonNull ConstraintLayout itemProPurchase,
      @NonNull AppCompatImageView ivBack, @NonNull ConstraintLayout layoutPro,
      @NonNull TextView tvCancel, @NonNull TextView tvGradientFreeTry, @NonNull TextView tvProTips,
      @NonNull TextView tvProgress, @NonNull AppCompatTextView tvThenPreYear,
      @NonNull TextView tvTip, @NonNull LottieAnimationView viewLottie) {
    this.rootView = rootView;
    this.iconProTitle = iconProTitle;
    this.itemProPurchase = itemProPurchase;
    this.ivBack = ivBack;
    this.layoutPro = layoutPro;
    this.tvCancel = tvCancel;
    this.tvGradientFreeTry = tvGradientFreeTry;
    this.tvProTips = tvProTips;
    this.tvProgress = tvProgress;
    this.tvThenPreYear = tvThenPreYear;
    this.tvTip = tvTip;
    this.viewLottie = viewLottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and false, so the root is left
   * unattached.
   */
  @NonNull
  public static DialogEnhanceProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is always called with attachToRoot false. When attachToParent is true, the root is
   * then added with parent.addView, so the inflated view passed to bind is the root itself and not
   * the parent.
   */
  @NonNull
  public static DialogEnhanceProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_enhance_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnhanceProgressBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its value survives a break. If layoutPro is missing, the
    // first three lookups succeed, id is set to R.id.layoutPro, and the message names layoutPro.
    // The seven later lookups never run.
    int id;
    missingId: {
      id = R.id.icon_pro_title;
      ImageView iconProTitle = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (iconProTitle == null) {
        break missingId;
      }

      id = R.id.item_pro_purchase;
      ConstraintLayout itemProPurchase = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (itemProPurchase == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutPro;
      ConstraintLayout layoutPro = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (layoutPro == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_gradient_free_try;
      TextView tvGradientFreeTry = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvGradientFreeTry == null) {
        break missingId;
      }

      id = R.id.tvProTips;
      TextView tvProTips = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvProTips == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_then_pre_year;
      AppCompatTextView tvThenPreYear = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvThenPreYear == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.viewLottie;
      LottieAnimationView viewLottie = (LottieAnimationView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (viewLottie == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new DialogEnhanceProgressBinding((ConstraintLayout) rootView, iconProTitle,
          itemProPurchase, ivBack, layoutPro, tvCancel, tvGradientFreeTry, tvProTips, tvProgress,
          tvThenPreYear, tvTip, viewLottie);
    }
    // Reached only through a break, so id names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
