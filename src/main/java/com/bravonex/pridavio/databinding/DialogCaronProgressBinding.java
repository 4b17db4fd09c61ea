/*
 * Wraps an inflated dialog_caron_progress layout. inflate builds the tree from the resource and
 * hands it to bind. bind looks up six required children by ID under a ConstraintLayout root and
 * reports the first missing one through Preconditions3.fail instead of building the binding.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class DialogCaronProgressBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.app_ad_layout. Together with containerNativeAd, from
   * R.id.container_native_ad, these are the only two snake_case IDs in this binding.
   */
  @NonNull
  public final CardView appAdLayout;

  @NonNull
  public final ScrollView containerNativeAd;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final LottieAnimationView viewLottie;

  private DialogCaronProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView appAdLayout, @NonNull ScrollView containerNativeAd,
      @NonNull TextView tvCancel, @NonNull TextView tvProgress, @NonNull TextView tvTip,
      @NonNull LottieAnimationView viewLottie) {
    this.rootView = rootView;
    this.appAdLayout = appAdLayout;
    this.containerNativeAd = containerNativeAd;
    this.tvCancel = tvCancel;
    this.tvProgress = tvProgress;
    this.tvTip = tvTip;
    this.viewLottie = viewLottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaronProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so a given parent only supplies LayoutParams. The root is
   * added by hand when attachToParent is true, and bind runs on it either way.
   */
  @NonNull
  public static DialogCaronProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_caron_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaronProgressBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the first missing view. If tvCancel
    // is absent, appAdLayout and containerNativeAd are found, id becomes R.id.tvCancel, and the
    // later lookups are skipped.
    int id;
    missingId: {
      id = R.id.app_ad_layout;
      CardView appAdLayout = (CardView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (appAdLayout == null) {
        break missingId;
      }

      id = R.id.container_native_ad;
      ScrollView containerNativeAd = (ScrollView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (containerNativeAd == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvProgress == null) {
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

      // Runs only when all six lookups succeed. The root must be a ConstraintLayout or this cast
      // throws.
      return new DialogCaronProgressBinding((ConstraintLayout) rootView, appAdLayout,
          containerNativeAd, tvCancel, tvProgress, tvTip, viewLottie);
    }
    // Turns the int ID into its package:type/entry name so the message names the view rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
