/*
 * Binds the item_color_pic_horizontal layout. Here the field named CircleView holds an
 * AppCompatImageView, and viewPoint holds a plain View. inflate creates the layout, optionally
 * attaches it, and calls bind. bind looks up both ids and constructs the binding only when both
 * are present. The first missing id's resource name is passed to Preconditions3.fail.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class ItemColorPicHorizontalBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView CircleView;

  @NonNull
  public final View viewPoint;

  private ItemColorPicHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView CircleView, @NonNull View viewPoint) {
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
  public static ItemColorPicHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorPicHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned for bind; the parent is added to
    // below only when requested.
    View root = inflater.inflate(R.layout.item_color_pic_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorPicHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so after a break it names the first missing view.
    missingId: {
      id = R.id.CircleView;
      // The view under CircleView must be an AppCompatImageView in this layout, unlike the
      // ColorCircleView used by the default-color bindings.
      AppCompatImageView CircleView = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (CircleView == null) {
        break missingId;
      }

      id = R.id.viewPoint;
      View viewPoint = AppUtils6.findViewByIdInChildren(id, rootView);
      if (viewPoint == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemColorPicHorizontalBinding((ConstraintLayout) rootView, CircleView, viewPoint);
    }
    // A missing viewPoint leaves id at R.id.viewPoint, so the message ends in id/viewPoint.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
