/*
 * Binds the layout_face_side_tab_contral layout: three TextViews (both sides, left, right) and a
 * background View under a ConstraintLayout root. inflate builds the view tree and hands it to
 * bind. bind looks for the four children in a fixed order and creates the holder only when all of
 * them exist; otherwise it reports the first absent ID and returns null.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class LayoutFaceSideTabContralBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the inflated root once and passes that
   * result for both fields.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvBothSide;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final View viewBg;

  private LayoutFaceSideTabContralBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull TextView tvBothSide, @NonNull TextView tvLeft,
      @NonNull TextView tvRight, @NonNull View viewBg) {
    this.rootView = rootView;
    this.root = root;
    this.tvBothSide = tvBothSide;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static LayoutFaceSideTabContralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static LayoutFaceSideTabContralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; the parent only supplies layout params.
    // Attaching is done on the next line, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_face_side_tab_contral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static LayoutFaceSideTabContralBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any ID is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_both_side;
      TextView tvBothSide = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvBothSide == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // Kept as a plain View with no cast, so a view of any type with this ID is accepted.
      View viewBg = AppUtils6.findViewByIdInChildren(id, rootView);
      if (viewBg == null) {
        break missingId;
      }

      return new LayoutFaceSideTabContralBinding((ConstraintLayout) rootView, root, tvBothSide,
          tvLeft, tvRight, viewBg);
    }
    // id still holds the ID whose lookup broke out of the block. If tv_left is absent, for
    // instance, the message names tv_left, and tv_right and view_bg are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
