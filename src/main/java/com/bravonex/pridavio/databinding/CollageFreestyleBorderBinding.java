/*
 * Binds the collage_freestyle_border layout. bind resolves a Guideline, two CustomSeekBar sliders
 * and two text views, in that order, and wraps them with the root ConstraintLayout. The first ID
 * that cannot be found ends the sequence, and its resource name goes to Preconditions3.fail.
 * inflate simply builds the tree and passes it to bind.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;
import unnamed.AppUtils6;

public final class CollageFreestyleBorderBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout helper view. It is bound like any other child, so it must
   * exist in the layout or bind fails at the very first step.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CustomSeekBar sbCorners;

  @NonNull
  public final CustomSeekBar sbThickness;

  @NonNull
  public final AppCompatTextView tvRounding;

  @NonNull
  public final AppCompatTextView tvThickness;

  private CollageFreestyleBorderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull CustomSeekBar sbCorners,
      @NonNull CustomSeekBar sbThickness, @NonNull AppCompatTextView tvRounding,
      @NonNull AppCompatTextView tvThickness) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.sbCorners = sbCorners;
    this.sbThickness = sbThickness;
    this.tvRounding = tvRounding;
    this.tvThickness = tvThickness;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollageFreestyleBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollageFreestyleBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters. A true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.collage_freestyle_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollageFreestyleBorderBinding bind(@NonNull View rootView) {
    int id;
    // For example, with guideline and sb_corners found but sb_thickness missing, id is
    // R.id.sb_thickness at the break. The message names sb_thickness, and the two text views are
    // never searched.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = (Guideline) AppUtils6.findViewByIdInChildren(id, rootView);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.sb_corners;
      CustomSeekBar sbCorners = (CustomSeekBar) AppUtils6.findViewByIdInChildren(id, rootView);
      if (sbCorners == null) {
        break missingId;
      }

      id = R.id.sb_thickness;
      CustomSeekBar sbThickness = (CustomSeekBar) AppUtils6.findViewByIdInChildren(id, rootView);
      if (sbThickness == null) {
        break missingId;
      }

      id = R.id.tv_rounding;
      AppCompatTextView tvRounding = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvRounding == null) {
        break missingId;
      }

      id = R.id.tv_thickness;
      AppCompatTextView tvThickness = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvThickness == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after all five
      // lookups succeeded.
      return new CollageFreestyleBorderBinding((ConstraintLayout) rootView, guideline, sbCorners,
          sbThickness, tvRounding, tvThickness);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
