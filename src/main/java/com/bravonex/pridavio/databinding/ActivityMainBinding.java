/*
 * Binds the main screen's layout, resolving three child containers plus the root itself into typed
 * fields. Inflate produces the activity_main root and passes it to bind. Bind looks up each id in
 * order and stops at the first absent one, whose resource name it passes to Preconditions3.fail.
 * The private constructor is reached only when all lookups succeed.
 */
package com.bravonex.pridavio.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class ActivityMainBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fullFragmentContainer;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * The same instance as rootView, obtained by casting rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout topFragmentContainer;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fullFragmentContainer, @NonNull ProgressBar pbLoading,
      @NonNull ConstraintLayout root, @NonNull FrameLayout topFragmentContainer) {
    this.rootView = rootView;
    this.fullFragmentContainer = fullFragmentContainer;
    this.pbLoading = pbLoading;
    this.root = root;
    this.topFragmentContainer = topFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the explicit addView; parent only supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.full_fragment_container;
      FrameLayout fullFragmentContainer = (FrameLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (fullFragmentContainer == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = (ProgressBar) AppUtils6.findViewByIdInChildren(id, rootView);
      if (pbLoading == null) {
        break missingId;
      }

      // No id is assigned here, so a wrong root type fails with ClassCastException and never goes
      // through the missing-id path.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.top_fragment_container;
      FrameLayout topFragmentContainer = (FrameLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (topFragmentContainer == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, fullFragmentContainer, pbLoading,
          root, topFragmentContainer);
    }
    // For example, if pb_loading is absent, id still holds R.id.pb_loading, and the message names
    // package:id/pb_loading.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
