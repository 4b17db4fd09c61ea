/*
 * Wraps a view tree whose root must be a ConstraintLayout and exposes its one required text view
 * as a field. Both inflate overloads build the tree and pass it to bind. bind looks up the child
 * by ID and either returns a new holder or passes the missing ID's resource name to
 * Preconditions3.fail.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;
import unnamed.AppUtils6;

public final class LayoutProVideoDescribeBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDescriber;

  private LayoutProVideoDescribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDescriber) {
    this.rootView = rootView;
    this.tvDescriber = tvDescriber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutProVideoDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutProVideoDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false even when attaching. This makes inflate return
    // the layout's own root, which bind needs. The parent, if given, is still used to create the
    // root's layout params.
    final View root = inflater.inflate(R.layout.layout_pro_video_describe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutProVideoDescribeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_describer;
      AppCompatTextView tvDescriber = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvDescriber == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the inflated or supplied root is not a
      // ConstraintLayout, even when the text view was found.
      return new LayoutProVideoDescribeBinding((ConstraintLayout) rootView, tvDescriber);
    }
    String missingId1 = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId1));
    return null;
  }
}
