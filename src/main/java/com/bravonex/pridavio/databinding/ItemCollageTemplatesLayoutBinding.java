/*
 * Binds the item_collage_templates_layout layout, exposing an AppCompatImageView under
 * collageTemplateImageView and an ImageView under imgPro. inflate creates the layout, optionally
 * adds it to a parent, and hands the root to bind. bind resolves both ids in order and constructs
 * the binding only when both views exist. Otherwise it passes the resource name of the first
 * missing id to Preconditions3.fail.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class ItemCollageTemplatesLayoutBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView collageTemplateImageView;

  @NonNull
  public final ImageView imgPro;

  private ItemCollageTemplatesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView collageTemplateImageView, @NonNull ImageView imgPro) {
    this.rootView = rootView;
    this.collageTemplateImageView = collageTemplateImageView;
    this.imgPro = imgPro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollageTemplatesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollageTemplatesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root instead of the parent. Attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.item_collage_templates_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollageTemplatesLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order is collageTemplateImageView, then imgPro. The first null ends the search, so a
    // single message names at most one missing id.
    missingId: {
      id = R.id.collageTemplateImageView;
      AppCompatImageView collageTemplateImageView =
          (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (collageTemplateImageView == null) {
        break missingId;
      }

      id = R.id.imgPro;
      ImageView imgPro = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (imgPro == null) {
        break missingId;
      }

      // Both child views have been found. The root must be a ConstraintLayout for this cast to
      // succeed.
      return new ItemCollageTemplatesLayoutBinding((ConstraintLayout) rootView,
          collageTemplateImageView, imgPro);
    }
    // With collageTemplateImageView present and imgPro absent, id remains R.id.imgPro and the
    // message ends in id/imgPro.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
