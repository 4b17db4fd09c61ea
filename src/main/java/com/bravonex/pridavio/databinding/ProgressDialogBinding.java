/*
 * Gives typed access to the progress_dialog layout, whose only referenced view is its
 * RelativeLayout root; both inflate methods funnel into bind, which needs no ID lookups.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class ProgressDialogBinding implements HasRootView {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind assigns the root itself to both fields.
   */
  @NonNull
  public final RelativeLayout rlPopuproot;

  private ProgressDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlPopuproot) {
    this.rootView = rootView;
    this.rlPopuproot = rlPopuproot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    // The only check in this bind is for a null root, reported by parameter name through
    // Preconditions3.fail; a root that is not a RelativeLayout throws ClassCastException at the
    // cast below.
    if (rootView == null) {
      Preconditions3.fail("rootView");
      return null;
    }

    RelativeLayout rlPopuproot = (RelativeLayout) rootView;

    return new ProgressDialogBinding((RelativeLayout) rootView, rlPopuproot);
  }
}
