/*
 * Wraps the layout_fragment_template layout, which exposes no child views. The holder keeps only
 * its ConstraintLayout root, so bind does no ID lookups: it guards against a null root and casts
 * it.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class LayoutFragmentTemplateBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutFragmentTemplateBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root. attachToParent true adds the root by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static LayoutFragmentTemplateBinding bind(@NonNull View rootView) {
    // In place of missing-ID checks, bind only tests for a null root. It passes the literal
    // "rootView" to Preconditions3.fail and returns null once that call comes back.
    if (rootView == null) {
      Preconditions3.fail("rootView");
      return null;
    }

    // A non-null root of another type throws ClassCastException here.
    return new LayoutFragmentTemplateBinding((ConstraintLayout) rootView);
  }
}
