/*
 * Binds the item_color_pic_vertical layout, exposing an AppCompatImageView under CircleView and a
 * View under viewPoint. The inflate overloads build the layout and hand its root to bind. bind
 * constructs the binding only after both lookups succeed. Otherwise it passes the resource name of
 * the first missing id to Preconditions3.fail.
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

public final class ItemColorPicVerticalBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView CircleView;

  @NonNull
  public final View viewPoint;

  private ItemColorPicVerticalBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemColorPicVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorPicVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root; the parent only supplies layout params
    // unless attachToParent adds it below.
    View root = inflater.inflate(R.layout.item_color_pic_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorPicVerticalBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup exits the block with id still holding that lookup's id.
    missingId: {
      id = R.id.CircleView;
      AppCompatImageView CircleView = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (CircleView == null) {
        break missingId;
      }

      id = R.id.viewPoint;
      View viewPoint = AppUtils6.findViewByIdInChildren(id, rootView);
      if (viewPoint == null) {
        break missingId;
      }

      // Both views were found. This root is cast to ConstraintLayout, unlike the LinearLayout root
      // of the default vertical binding.
      return new ItemColorPicVerticalBinding((ConstraintLayout) rootView, CircleView, viewPoint);
    }
    // With CircleView absent, id remains R.id.CircleView and viewPoint is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
