/*
 * Binds a layout that exposes no child fields, only its ConstraintLayout root. Inflate produces
 * the activity_share_entry root and passes it to bind, which wraps it after a single null check on
 * the root.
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

public final class ActivityShareEntryBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityShareEntryBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareEntryBinding bind(@NonNull View rootView) {
    // NonNull annotations are not enforced at run time, so a null root is checked explicitly. It
    // is reported through Preconditions3.fail, and null is returned if that call returns.
    if (rootView == null) {
      Preconditions3.fail("rootView");
      return null;
    }

    // No child lookups are made, so the only failure left is a ClassCastException when the root is
    // not a ConstraintLayout.
    return new ActivityShareEntryBinding((ConstraintLayout) rootView);
  }
}
