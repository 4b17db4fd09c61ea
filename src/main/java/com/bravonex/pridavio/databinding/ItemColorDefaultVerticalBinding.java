/*
 * Binds the item_color_default_vertical layout, whose root is a LinearLayout holding a
 * ColorCircleView under CircleView and a View under viewPoint. The inflate overloads create that
 * layout and route its root through bind. bind checks both ids in order before constructing the
 * binding. The first id that is not found has its resource name passed to Preconditions3.fail.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravonex.pridavio.widget.normal.ColorCircleView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class ItemColorDefaultVerticalBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorCircleView CircleView;

  @NonNull
  public final View viewPoint;

  private ItemColorDefaultVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull ColorCircleView CircleView, @NonNull View viewPoint) {
    this.rootView = rootView;
    this.CircleView = CircleView;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorDefaultVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorDefaultVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated LinearLayout is returned. It is added to the parent
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_color_default_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorDefaultVerticalBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that lookup, so the message names the first
    // missing view.
    missingId: {
      id = R.id.CircleView;
      ColorCircleView CircleView = (ColorCircleView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (CircleView == null) {
        break missingId;
      }

      id = R.id.viewPoint;
      View viewPoint = AppUtils6.findViewByIdInChildren(id, rootView);
      if (viewPoint == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, not ConstraintLayout as in the horizontal binding.
      return new ItemColorDefaultVerticalBinding((LinearLayout) rootView, CircleView, viewPoint);
    }
    // With CircleView missing, id is still R.id.CircleView and the lookup of viewPoint never runs.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
