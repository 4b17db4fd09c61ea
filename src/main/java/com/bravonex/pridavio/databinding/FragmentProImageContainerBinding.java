/*
 * Binds the fragment_pro_image_container layout, whose root FrameLayout is itself the container,
 * so bind does no child lookup.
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

public final class FragmentProImageContainerBinding implements HasRootView {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final FrameLayout container;

  private FragmentProImageContainerBinding(@NonNull FrameLayout rootView,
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
  public static FragmentProImageContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProImageContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attach is false; addView below needs a non-null parent when
    // attaching.
    View root = inflater.inflate(R.layout.fragment_pro_image_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProImageContainerBinding bind(@NonNull View rootView) {
    // The only check in this bind. There is no id to name, so the message is just the parameter
    // name.
    if (rootView == null) {
      Preconditions3.fail("rootView");
      return null;
    }

    FrameLayout container = (FrameLayout) rootView;

    // Both constructor arguments are the same view. A root that is not a FrameLayout throws
    // ClassCastException at the cast above.
    return new FragmentProImageContainerBinding((FrameLayout) rootView, container);
  }
}
