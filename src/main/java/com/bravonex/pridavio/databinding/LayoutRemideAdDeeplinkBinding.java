package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;
import unnamed.AppUtils6;

public final class LayoutRemideAdDeeplinkBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView hintArrowImage;

  @NonNull
  public final AppCompatTextView hintText;

  /**
   * This is the same object as rootView and getRoot(), cast from the view passed to bind. No child
   * lookup is done for it, so it cannot be the reported missing view.
   */
  @NonNull
  public final ConstraintLayout root;

  private LayoutRemideAdDeeplinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView hintArrowImage, @NonNull AppCompatTextView hintText,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.hintArrowImage = hintArrowImage;
    this.hintText = hintText;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutRemideAdDeeplinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutRemideAdDeeplinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.layout_remide_ad_deeplink, parent, false);
    // The view is added here by hand, after inflating with attachToRoot false, so attachToParent
    // true needs a non-null parent. The returned binding's root is still the inflated view, not
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutRemideAdDeeplinkBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found. For example, if the arrow image is found but the text is not, id is hint_text's ID
    // when the block exits.
    int id;
    missingId: {
      id = R.id.hint_arrow_image;
      AppCompatImageView hintArrowImage = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (hintArrowImage == null) {
        break missingId;
      }

      id = R.id.hint_text;
      AppCompatTextView hintText = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (hintText == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      return new LayoutRemideAdDeeplinkBinding((ConstraintLayout) rootView, hintArrowImage,
          hintText, root);
    }
    String missingId1 = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId1));
    // Reached only if Preconditions3.fail returns, in which case callers get null despite the required
    // fields.
    return null;
  }
}
