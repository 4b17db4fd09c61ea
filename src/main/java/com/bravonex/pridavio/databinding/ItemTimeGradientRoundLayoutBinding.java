/*
 * Binds the item_time_gradient_round_layout layout, whose root is a FrameLayout. bind reuses the
 * root as bgGradientLayout and then looks up gradientRoundView and viewPoint beneath it in that
 * order. If either lookup returns null, bind stops and reports that view by its resource name.
 * Both inflate overloads inflate without attaching, optionally add the root to the parent, and
 * then call bind.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bravonex.pridavio.widget.widget_imageview.RoundedImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class ItemTimeGradientRoundLayoutBinding implements HasRootView {
  private final FrameLayout rootView;

  /**
   * Same object as rootView, cast once in bind.
   */
  public final FrameLayout bgGradientLayout;

  public final RoundedImageView gradientRoundView;

  /**
   * Kept as a plain View, so no cast is needed and the layout may use any View type for
   * R.id.viewPoint.
   */
  public final View viewPoint;

  private ItemTimeGradientRoundLayoutBinding(FrameLayout rootView, FrameLayout bgGradientLayout,
      RoundedImageView gradientRoundView, View viewPoint) {
    this.rootView = rootView;
    this.bgGradientLayout = bgGradientLayout;
    this.gradientRoundView = gradientRoundView;
    this.viewPoint = viewPoint;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemTimeGradientRoundLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTimeGradientRoundLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Not attaching here keeps the returned view equal to the layout root. A true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_time_gradient_round_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTimeGradientRoundLayoutBinding bind(View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Cast before the lookups: a root that is not a FrameLayout throws before any missing view
      // is reported.
      FrameLayout bgGradientLayout = (FrameLayout) rootView;

      id = R.id.gradientRoundView;
      RoundedImageView gradientRoundView = (RoundedImageView) AppUtils6.findViewByIdInChildren(R.id.gradientRoundView, rootView);
      if (gradientRoundView == null) {
        break missingId;
      }

      id = R.id.viewPoint;
      View viewPoint = AppUtils6.findViewByIdInChildren(R.id.viewPoint, rootView);
      if (viewPoint == null) {
        break missingId;
      }

      return new ItemTimeGradientRoundLayoutBinding((FrameLayout) rootView, bgGradientLayout,
          gradientRoundView, viewPoint);
    }
    // id is the lookup that came back null; if gradientRoundView is found but viewPoint is not,
    // this resolves R.id.viewPoint.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Only reached if Preconditions3.fail returns; the caller gets null.
    return null;
  }
}
