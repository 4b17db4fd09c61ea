/*
 * Binds the item_tattoo_edit_flip layout to typed fields. inflate builds the layout and passes its
 * root to bind. bind treats the root as flip and then looks up guide, icon and text beneath it in
 * that order. A missing view ends the lookups, and its resource name goes into the failure
 * message.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class ItemTattooEditFlipBinding implements HasRootView {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root for both.
   */
  public final ConstraintLayout flip;

  public final Guideline guide;

  public final ImageView icon;

  public final TextView text;

  private ItemTattooEditFlipBinding(ConstraintLayout rootView, ConstraintLayout flip,
      Guideline guide, ImageView icon, TextView text) {
    this.rootView = rootView;
    this.flip = flip;
    this.guide = guide;
    this.icon = icon;
    this.text = text;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemTattooEditFlipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTattooEditFlipBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately below, so the
    // returned view is always the layout root.
    View root = inflater.inflate(R.layout.item_tattoo_edit_flip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTattooEditFlipBinding bind(View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws before a
      // missing view can be reported.
      ConstraintLayout flip = (ConstraintLayout) rootView;

      id = R.id.guide;
      Guideline guide = (Guideline) AppUtils6.findViewByIdInChildren(R.id.guide, rootView);
      if (guide == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) AppUtils6.findViewByIdInChildren(R.id.icon, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) AppUtils6.findViewByIdInChildren(R.id.text, rootView);
      if (text == null) {
        break missingId;
      }

      return new ItemTattooEditFlipBinding((ConstraintLayout) rootView, flip, guide, icon, text);
    }
    // id still names the lookup that failed, since each step assigns id before searching; for
    // example, a missing icon is reported as R.id.icon.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Only reached if the fail call returns; callers then receive null.
    return null;
  }
}
