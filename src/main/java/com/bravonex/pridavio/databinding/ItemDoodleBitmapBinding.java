/*
 * Binds a small item layout with a ConstraintLayout root to an image view and a second plain view.
 * inflate creates the root without attaching it, adds it to the parent when asked, and passes it
 * to bind, which looks up both children and either builds the binding or reports the first missing
 * id through Preconditions3.fail.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;
import unnamed.AppUtils6;

public final class ItemDoodleBitmapBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBitmap;

  @NonNull
  public final View viewPoint;

  private ItemDoodleBitmapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBitmap,
      @NonNull View viewPoint) {
    this.rootView = rootView;
    this.imgBitmap = imgBitmap;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoodleBitmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoodleBitmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_doodle_bitmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoodleBitmapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in order imgBitmap then viewPoint; when imgBitmap is missing, viewPoint is
    // not searched and the error names imgBitmap.
    missingId: {
      id = R.id.imgBitmap;
      ImageView imgBitmap = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (imgBitmap == null) {
        break missingId;
      }

      id = R.id.viewPoint;
      View viewPoint = AppUtils6.findViewByIdInChildren(id, rootView);
      if (viewPoint == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing child is reported before
      // a wrong root type could fail the cast.
      return new ItemDoodleBitmapBinding((ConstraintLayout) rootView, imgBitmap, viewPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
