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

public final class LayoutRemideAutoAibeutyBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView hintArrowImage;

  @NonNull
  public final AppCompatTextView hintText;

  /**
   * This holds the same instance that getRoot() returns. Both come from casting the view given to
   * bind.
   */
  @NonNull
  public final ConstraintLayout root;

  private LayoutRemideAutoAibeutyBinding(@NonNull ConstraintLayout rootView,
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

  public static LayoutRemideAutoAibeutyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutRemideAutoAibeutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. attachToRoot
    // stays false so the root itself comes back for bind.
    final View root = inflater.inflate(R.layout.layout_remide_auto_aibeuty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutRemideAutoAibeutyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. If both children are missing, only the arrow image's ID is
      // reported, since the first failure breaks out before the text is checked.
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

      return new LayoutRemideAutoAibeutyBinding((ConstraintLayout) rootView, hintArrowImage,
          hintText, root);
    }
    // The lookup of the resource name happens before fail is called. If id cannot be resolved,
    // Resources throws NotFoundException here instead.
    String missingId1 = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId1));
    // Reached only when Preconditions3.fail returns, in which case the caller receives null.
    return null;
  }
}
