/*
 * Wraps the close_card_ad_layout layout, whose root is itself the image view. No child lookup is
 * needed, and closeCardAdButton and getRoot() refer to the same object. inflate builds the view,
 * and bind null-checks it and casts it.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class CloseCardAdLayoutBinding implements HasRootView {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView closeCardAdButton;

  private CloseCardAdLayoutBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView closeCardAdButton) {
    this.rootView = rootView;
    this.closeCardAdButton = closeCardAdButton;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseCardAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseCardAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.close_card_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseCardAdLayoutBinding bind(@NonNull View rootView) {
    // A null root goes to Preconditions3.fail with the parameter name, since there is no resource
    // ID to report, and null is returned if that call comes back.
    if (rootView == null) {
      Preconditions3.fail("rootView");
      return null;
    }


    // The cast throws ClassCastException unless the root is an AppCompatImageView.
    AppCompatImageView closeCardAdButton = (AppCompatImageView) rootView;

    return new CloseCardAdLayoutBinding((AppCompatImageView) rootView, closeCardAdButton);
  }
}
