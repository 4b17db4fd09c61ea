/*
 * Binds the fragment_pip_outline_container layout: a top edit view, a FrameLayout, a plain
 * container view, and an included apply/cancel layout wrapped in LayoutTextApplycancelBinding.
 * bind resolves four ids in order and constructs the binding only when all of them resolve.
 * Otherwise the first missing id is passed by resource name to Preconditions3.fail.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravonex.pridavio.widget.editcontrol.EditTopView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class FragmentPipOutlineContainerBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTextApplycancelBinding layoutApplyCancel;

  /**
   * The FrameLayout found under R.id.layoutFragment; the cast in bind fixes its type.
   */
  @NonNull
  public final FrameLayout layoutFragment;

  /**
   * Found under R.id.top_view, not under R.id.topContainer as in the other pip bindings.
   */
  @NonNull
  public final EditTopView topView;

  /**
   * Held as a plain View because bind only checks that it exists and does no cast.
   */
  @NonNull
  public final View viewContainer;

  private FragmentPipOutlineContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTextApplycancelBinding layoutApplyCancel,
      @NonNull FrameLayout layoutFragment, @NonNull EditTopView topView,
      @NonNull View viewContainer) {
    this.rootView = rootView;
    this.layoutApplyCancel = layoutApplyCancel;
    this.layoutFragment = layoutFragment;
    this.topView = topView;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPipOutlineContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPipOutlineContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is returned; the parent only supplies layout
    // parameters until it is added below.
    View root = inflater.inflate(R.layout.fragment_pip_outline_container, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPipOutlineContainerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the error.
    int id;
    // Each break leaves id naming the failed lookup. For example, if layoutFragment is found but
    // top_view is not, the error names R.id.top_view.
    missingId: {
      id = R.id.layoutApplyCancel;
      View layoutApplyCancel = AppUtils6.findViewByIdInChildren(R.id.layoutApplyCancel, rootView);
      if (layoutApplyCancel == null) {
        break missingId;
      }
      // Wrapped only after the null check above, so LayoutTextApplycancelBinding.bind never
      // receives null.
      LayoutTextApplycancelBinding binding_layoutApplyCancel = LayoutTextApplycancelBinding.bind(layoutApplyCancel);

      id = R.id.layoutFragment;
      FrameLayout layoutFragment = (FrameLayout) AppUtils6.findViewByIdInChildren(R.id.layoutFragment, rootView);
      if (layoutFragment == null) {
        break missingId;
      }

      id = R.id.top_view;
      EditTopView topView = (EditTopView) AppUtils6.findViewByIdInChildren(R.id.top_view, rootView);
      if (topView == null) {
        break missingId;
      }

      id = R.id.viewContainer;
      View viewContainer = AppUtils6.findViewByIdInChildren(R.id.viewContainer, rootView);
      if (viewContainer == null) {
        break missingId;
      }

      // Assumes a ConstraintLayout root; a root of any other type throws ClassCastException here.
      return new FragmentPipOutlineContainerBinding((ConstraintLayout) rootView,
          binding_layoutApplyCancel, layoutFragment, topView, viewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if Preconditions3.fail returns normally.
    return null;
  }
}
