/*
 * Wraps an item layout that exposes only its ConstraintLayout root, with no child references.
 * inflate creates the view, optionally adds it to the parent and passes it to bind, which checks
 * the view against null and casts it.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class ItemEffectNoneBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemEffectNoneBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEffectNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEffectNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_effect_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEffectNoneBinding bind(@NonNull View rootView) {
    // A null root goes to Preconditions3.fail with the text rootView; the null return happens only
    // if that call returns.
    if (rootView == null) {
      Preconditions3.fail("rootView");
      return null;
    }

    // A non-null root of another type throws ClassCastException.
    return new ItemEffectNoneBinding((ConstraintLayout) rootView);
  }
}
