/*
 * Binds the collage_container_border layout. inflate builds the tree, and bind resolves seven
 * children: an icon, three LinearLayout rows and three CustomSeekBar sliders for corners, inner
 * border and outer border. They are stored with the root ConstraintLayout and exposed as public
 * final fields. Lookups run in declaration order, and the first absent ID stops the sequence and
 * is passed by resource name to Preconditions3.fail.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;
import unnamed.AppUtils6;

public final class CollageContainerBorderBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconAdjustInnerBorder;

  @NonNull
  public final LinearLayout llContainerInnerBorder;

  @NonNull
  public final LinearLayout llContainerOuterBorder;

  /**
   * The field keeps the spelling of the ll_container_raduis ID it is looked up by in bind.
   */
  @NonNull
  public final LinearLayout llContainerRaduis;

  /**
   * CollageFreestyleBorderBinding looks up the same sb_corners ID, but each bind searches only its
   * own rootView, so the two never mix.
   */
  @NonNull
  public final CustomSeekBar sbCorners;

  @NonNull
  public final CustomSeekBar sbInnerBorder;

  @NonNull
  public final CustomSeekBar sbOuterBorder;

  private CollageContainerBorderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconAdjustInnerBorder,
      @NonNull LinearLayout llContainerInnerBorder,
      @NonNull LinearLayout llContainerOuterBorder,
      @NonNull LinearLayout llContainerRaduis, @NonNull CustomSeekBar sbCorners,
      @NonNull CustomSeekBar sbInnerBorder, @NonNull CustomSeekBar sbOuterBorder) {
    this.rootView = rootView;
    this.iconAdjustInnerBorder = iconAdjustInnerBorder;
    this.llContainerInnerBorder = llContainerInnerBorder;
    this.llContainerOuterBorder = llContainerOuterBorder;
    this.llContainerRaduis = llContainerRaduis;
    this.sbCorners = sbCorners;
    this.sbInnerBorder = sbInnerBorder;
    this.sbOuterBorder = sbOuterBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollageContainerBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollageContainerBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters. A true attachToParent needs a non-null parent for
    // the addView call.
    View root = inflater.inflate(R.layout.collage_container_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollageContainerBorderBinding bind(@NonNull View rootView) {
    int id;
    // If only sb_inner_border is missing, the first five lookups succeed and id is set to
    // R.id.sb_inner_border at the sixth. The break then reports that ID, and sb_outer_border is
    // never searched.
    missingId: {
      id = R.id.icon_adjust_inner_border;
      AppCompatImageView iconAdjustInnerBorder = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (iconAdjustInnerBorder == null) {
        break missingId;
      }

      id = R.id.ll_container_inner_border;
      LinearLayout llContainerInnerBorder = (LinearLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (llContainerInnerBorder == null) {
        break missingId;
      }

      id = R.id.ll_container_outer_border;
      LinearLayout llContainerOuterBorder = (LinearLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (llContainerOuterBorder == null) {
        break missingId;
      }

      id = R.id.ll_container_raduis;
      LinearLayout llContainerRaduis = (LinearLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (llContainerRaduis == null) {
        break missingId;
      }

      id = R.id.sb_corners;
      CustomSeekBar sbCorners = (CustomSeekBar) AppUtils6.findViewByIdInChildren(id, rootView);
      if (sbCorners == null) {
        break missingId;
      }

      id = R.id.sb_inner_border;
      CustomSeekBar sbInnerBorder = (CustomSeekBar) AppUtils6.findViewByIdInChildren(id, rootView);
      if (sbInnerBorder == null) {
        break missingId;
      }

      id = R.id.sb_outer_border;
      CustomSeekBar sbOuterBorder = (CustomSeekBar) AppUtils6.findViewByIdInChildren(id, rootView);
      if (sbOuterBorder == null) {
        break missingId;
      }

      // The root cast runs last and throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new CollageContainerBorderBinding((ConstraintLayout) rootView, iconAdjustInnerBorder,
          llContainerInnerBorder, llContainerOuterBorder, llContainerRaduis, sbCorners, sbInnerBorder,
          sbOuterBorder);
    }
    // The message names the view whose lookup triggered the break, not the whole set of missing
    // views.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
