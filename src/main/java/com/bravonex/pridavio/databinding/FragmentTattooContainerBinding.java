/*
 * Wraps the fragment_tattoo_container layout, whose root FrameLayout is also exposed as container.
 * bind performs no id lookups: it only null-checks the root and casts it.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentTattooContainerBinding implements HasRootView {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private FragmentTattooContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTattooContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTattooContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tattoo_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTattooContainerBinding bind(@NonNull View rootView) {
    // A null root goes to Preconditions3.fail with the message rootView. The return null after it
    // is reached only if fail returns.
    if (rootView == null) {
      Preconditions3.fail("rootView");
      return null;
    }

    // container and rootView are the same object, so views added to container go directly under
    // the root. A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout container = (FrameLayout) rootView;

    return new FragmentTattooContainerBinding((FrameLayout) rootView, container);
  }
}
