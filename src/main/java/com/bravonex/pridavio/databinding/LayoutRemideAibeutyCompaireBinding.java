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

public final class LayoutRemideAibeutyCompaireBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView hintArrowImage;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final ConstraintLayout root;

  private LayoutRemideAibeutyCompaireBinding(@NonNull ConstraintLayout rootView,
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

  public static LayoutRemideAibeutyCompaireBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  public static LayoutRemideAibeutyCompaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.layout_remide_aibeuty_compaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutRemideAibeutyCompaireBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set. This skips the constructor
    // and falls through to the error path below.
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

      // root needs no lookup because it is the root view itself. It carries the same
      // ConstraintLayout cast requirement as the first constructor argument.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new LayoutRemideAibeutyCompaireBinding((ConstraintLayout) rootView, hintArrowImage,
          hintText, root);
    }
    String missingId1 = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId1));
    // Null comes back only if Preconditions3.fail returns normally.
    return null;
  }
}
