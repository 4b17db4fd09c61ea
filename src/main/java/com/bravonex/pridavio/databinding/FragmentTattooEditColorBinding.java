/*
 * Binds the colour panel: two child ConstraintLayout groups, a ColorCircleView and three
 * RoundedImageView swatches, an indicator image, a delete image and a CustomSeekBar. inflate
 * builds the layout and hands its root to bind. bind looks up each child ID in a fixed order, with
 * the root cast placed after the first two lookups, and it reports the first ID that is absent. A
 * binding is constructed only when all nine children are found.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravonex.pridavio.widget.normal.ColorCircleView;
import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;
import com.bravonex.pridavio.widget.widget_imageview.RoundedImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class FragmentTattooEditColorBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID as a child of the root, unlike frameContent, which is the root itself;
   * colorProgress is found the same way.
   */
  @NonNull
  public final ConstraintLayout colorInt;

  @NonNull
  public final ConstraintLayout colorProgress;

  @NonNull
  public final ConstraintLayout frameContent;

  /**
   * Unlike the red, green and blue swatches, this one is typed ColorCircleView, so bind casts it
   * differently from the RoundedImageView entries.
   */
  @NonNull
  public final ColorCircleView ivBlack;

  @NonNull
  public final RoundedImageView ivBlue;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final RoundedImageView ivGreen;

  @NonNull
  public final RoundedImageView ivIndicator;

  @NonNull
  public final RoundedImageView ivRed;

  @NonNull
  public final CustomSeekBar seekBarColor;

  private FragmentTattooEditColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout colorInt, @NonNull ConstraintLayout colorProgress,
      @NonNull ConstraintLayout frameContent, @NonNull ColorCircleView ivBlack,
      @NonNull RoundedImageView ivBlue, @NonNull AppCompatImageView ivDelete,
      @NonNull RoundedImageView ivGreen, @NonNull RoundedImageView ivIndicator,
      @NonNull RoundedImageView ivRed, @NonNull CustomSeekBar seekBarColor) {
    this.rootView = rootView;
    this.colorInt = colorInt;
    this.colorProgress = colorProgress;
    this.frameContent = frameContent;
    this.ivBlack = ivBlack;
    this.ivBlue = ivBlue;
    this.ivDelete = ivDelete;
    this.ivGreen = ivGreen;
    this.ivIndicator = ivIndicator;
    this.ivRed = ivRed;
    this.seekBarColor = seekBarColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentTattooEditColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTattooEditColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root comes back and a given parent only supplies
    // layout params; attaching is done below when requested.
    View root = inflater.inflate(R.layout.fragment_tattoo_edit_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTattooEditColorBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor and leaves id set to the ID that failed. For example, if
    // color_int, color_progress, iv_black and iv_blue are found but iv_delete is not, id is
    // R.id.iv_delete.
    missingId: {
      id = R.id.color_int;
      ConstraintLayout colorInt = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (colorInt == null) {
        break missingId;
      }

      id = R.id.color_progress;
      ConstraintLayout colorProgress = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (colorProgress == null) {
        break missingId;
      }

      // This cast runs after color_int and color_progress are found, so a root that is not a
      // ConstraintLayout throws ClassCastException here, not on the missing-ID path.
      ConstraintLayout frameContent = (ConstraintLayout) rootView;

      id = R.id.iv_black;
      // The cast is checked against the found view. A view with this ID of another type throws
      // ClassCastException; it is not reported as missing, and the same applies to the other typed
      // lookups below.
      ColorCircleView ivBlack = (ColorCircleView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivBlack == null) {
        break missingId;
      }

      id = R.id.iv_blue;
      RoundedImageView ivBlue = (RoundedImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivBlue == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_green;
      RoundedImageView ivGreen = (RoundedImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivGreen == null) {
        break missingId;
      }

      id = R.id.iv_indicator;
      RoundedImageView ivIndicator = (RoundedImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.iv_red;
      RoundedImageView ivRed = (RoundedImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.seek_bar_color;
      CustomSeekBar seekBarColor = (CustomSeekBar) AppUtils6.findViewByIdInChildren(id, rootView);
      if (seekBarColor == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; frameContent and the root argument are the same
      // view.
      return new FragmentTattooEditColorBinding((ConstraintLayout) rootView, colorInt,
          colorProgress, frameContent, ivBlack, ivBlue, ivDelete, ivGreen, ivIndicator, ivRed,
          seekBarColor);
    }
    // Turns the failed numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Returned only if fail returns, giving the caller null.
    return null;
  }
}
