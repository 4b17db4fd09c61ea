/*
 * Binds the item_color_default_horizontal layout, giving typed access to its ColorCircleView under
 * CircleView and a plain View under viewPoint. inflate builds the tree and optionally attaches it
 * to a parent, then calls bind. bind looks up both ids and constructs the binding only when both
 * are present. Otherwise it passes the first missing id's resource name to Preconditions3.fail.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravonex.pridavio.widget.normal.ColorCircleView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class ItemColorDefaultHorizontalBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorCircleView CircleView;

  @NonNull
  public final View viewPoint;

  private ItemColorDefaultHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorCircleView CircleView, @NonNull View viewPoint) {
    this.rootView = rootView;
    this.CircleView = CircleView;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorDefaultHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorDefaultHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params while
    // keeping the returned view the root itself.
    View root = inflater.inflate(R.layout.item_color_default_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorDefaultHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // id records which lookup is running, so a break carries the failing id out of the block.
    missingId: {
      id = R.id.CircleView;
      // The view under CircleView must be a ColorCircleView; another type throws
      // ClassCastException instead of producing the missing-view message.
      ColorCircleView CircleView = (ColorCircleView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (CircleView == null) {
        break missingId;
      }

      id = R.id.viewPoint;
      View viewPoint = AppUtils6.findViewByIdInChildren(id, rootView);
      if (viewPoint == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which must be the top element of this layout.
      return new ItemColorDefaultHorizontalBinding((ConstraintLayout) rootView, CircleView,
          viewPoint);
    }
    // For example, a missing viewPoint leaves id at R.id.viewPoint and yields a message ending in
    // id/viewPoint.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
