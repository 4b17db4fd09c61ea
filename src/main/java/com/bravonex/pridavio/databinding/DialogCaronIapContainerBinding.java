/*
 * Wraps an inflated dialog_caron_iap_container layout whose root is a FrameLayout. bind does no
 * child lookups and stores the root twice: once as the private root and once as the public
 * container field.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class DialogCaronIapContainerBinding implements HasRootView {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private DialogCaronIapContainerBinding(@NonNull FrameLayout rootView,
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
  public static DialogCaronIapContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaronIapContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_caron_iap_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks only for a null root. If the layout root is not a FrameLayout, the cast below throws
   * ClassCastException.
   */
  @NonNull
  public static DialogCaronIapContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      Preconditions3.fail("rootView");
      return null;
    }

    // container is the root itself, not a child, so getRoot() and container return the same
    // FrameLayout.
    FrameLayout container = (FrameLayout) rootView;

    return new DialogCaronIapContainerBinding((FrameLayout) rootView, container);
  }
}
