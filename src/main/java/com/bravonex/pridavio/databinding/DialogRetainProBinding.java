/*
 * Binds the dialog_retain_pro layout: a text view and a Lottie animation view under a
 * ConstraintLayout root. Both inflate overloads funnel into bind, which requires both children to
 * be present before creating the binding, and getRoot returns the root.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class DialogRetainProBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final LottieAnimationView viewLottie;

  private DialogRetainProBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView message, @NonNull LottieAnimationView viewLottie) {
    this.rootView = rootView;
    this.message = message;
    this.viewLottie = viewLottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRetainProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the view to parent only when attachToParent is true, which then
   * needs a non-null parent.
   */
  @NonNull
  public static DialogRetainProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_retain_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRetainProBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // message is checked before viewLottie, so when both are missing the reported ID is message's.
    missingId: {
      id = R.id.message;
      AppCompatTextView message = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (message == null) {
        break missingId;
      }

      id = R.id.viewLottie;
      LottieAnimationView viewLottie = (LottieAnimationView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (viewLottie == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even when both
      // children were found.
      return new DialogRetainProBinding((ConstraintLayout) rootView, message, viewLottie);
    }
    // The ID left from the failed step is resolved to its resource name for the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
