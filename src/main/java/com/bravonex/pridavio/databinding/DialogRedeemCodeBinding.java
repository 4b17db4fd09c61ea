/*
 * Holds typed references to the views of the dialog_redeem_code layout: the code input, the
 * not-now and submit texts, the progress and success containers, the success toast text, a
 * LottieAnimationView and the title. inflate builds the tree from the layout and hands its root to
 * bind, and bind can also be called on a tree inflated elsewhere. Each of the eight children must
 * be found under the root before the constructor runs, so no field is null on a returned object.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class DialogRedeemCodeBinding implements HasRootView {
  /**
   * Same object that bind received; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView notNowBtn;

  @NonNull
  public final LinearLayout progress;

  @NonNull
  public final LinearLayout redeemSuccess;

  @NonNull
  public final TextView redeemSuccessToast;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final LottieAnimationView successAnimate;

  @NonNull
  public final TextView tvTitle;

  private DialogRedeemCodeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etCode,
      @NonNull TextView notNowBtn, @NonNull LinearLayout progress,
      @NonNull LinearLayout redeemSuccess, @NonNull TextView redeemSuccessToast,
      @NonNull TextView submitBtn, @NonNull LottieAnimationView successAnimate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.notNowBtn = notNowBtn;
    this.progress = progress;
    this.redeemSuccess = redeemSuccess;
    this.redeemSuccessToast = redeemSuccessToast;
    this.submitBtn = submitBtn;
    this.successAnimate = successAnimate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a standalone tree. With parent null and attachToParent false, the root
   * gets no layout params from any container and is attached nowhere.
   */
  public static DialogRedeemCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogRedeemCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by hand in the next step, so the
    // returned root is the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.dialog_redeem_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRedeemCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so if both et_code and tv_title are absent the failure names
      // et_code, the first one tried.
      id = R.id.et_code;
      EditText etCode = AppUtils6.findViewByIdInChildren(id, rootView);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.not_now_btn;
      TextView notNowBtn = AppUtils6.findViewByIdInChildren(id, rootView);
      if (notNowBtn == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearLayout progress = AppUtils6.findViewByIdInChildren(id, rootView);
      if (progress == null) {
        break missingId;
      }

      id = R.id.redeem_success;
      LinearLayout redeemSuccess = AppUtils6.findViewByIdInChildren(id, rootView);
      if (redeemSuccess == null) {
        break missingId;
      }

      id = R.id.redeem_success_toast;
      TextView redeemSuccessToast = AppUtils6.findViewByIdInChildren(id, rootView);
      if (redeemSuccessToast == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      TextView submitBtn = AppUtils6.findViewByIdInChildren(id, rootView);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.success_animate;
      LottieAnimationView successAnimate = AppUtils6.findViewByIdInChildren(id, rootView);
      if (successAnimate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only when all eight lookups succeeded.
      return new DialogRedeemCodeBinding((ConstraintLayout) rootView, etCode, notNowBtn, progress,
          redeemSuccess, redeemSuccessToast, submitBtn, successAnimate, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Only reached if Preconditions3.fail returns; the caller then gets null.
    return null;
  }
}
