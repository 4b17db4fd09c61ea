/*
 * Gives typed access to the views of the item_tattoo_edit_eraser layout. Both inflate overloads
 * build the layout and pass its root to bind. bind looks for brush, divider, guide, pen and text
 * under the root, in that order, and reuses the root as eraser. The first lookup that returns null
 * stops the search and names that view in the failure message.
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

public final class ItemTattooEditEraserBinding implements HasRootView {
  private final ConstraintLayout rootView;

  public final ImageView brush;

  public final ImageView divider;

  /**
   * Same object as rootView: bind casts the layout root once and stores it in both fields.
   */
  public final ConstraintLayout eraser;

  public final Guideline guide;

  public final ImageView pen;

  public final TextView text;

  private ItemTattooEditEraserBinding(ConstraintLayout rootView, ImageView brush,
      ImageView divider, ConstraintLayout eraser, Guideline guide, ImageView pen, TextView text) {
    this.rootView = rootView;
    this.brush = brush;
    this.divider = divider;
    this.eraser = eraser;
    this.guide = guide;
    this.pen = pen;
    this.text = text;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemTattooEditEraserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTattooEditEraserBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, so
    // bind always gets the root it expects. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.item_tattoo_edit_eraser, parent, false);
    // A true flag needs a non-null parent. The one-argument inflate passes null with false, so it
    // never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTattooEditEraserBinding bind(View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.brush;
      ImageView brush = (ImageView) AppUtils6.findViewByIdInChildren(R.id.brush, rootView);
      if (brush == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = (ImageView) AppUtils6.findViewByIdInChildren(R.id.divider, rootView);
      if (divider == null) {
        break missingId;
      }

      // No lookup here: the root itself is the eraser, and the cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      ConstraintLayout eraser = (ConstraintLayout) rootView;

      id = R.id.guide;
      Guideline guide = (Guideline) AppUtils6.findViewByIdInChildren(R.id.guide, rootView);
      if (guide == null) {
        break missingId;
      }

      id = R.id.pen;
      ImageView pen = (ImageView) AppUtils6.findViewByIdInChildren(R.id.pen, rootView);
      if (pen == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) AppUtils6.findViewByIdInChildren(R.id.text, rootView);
      if (text == null) {
        break missingId;
      }

      return new ItemTattooEditEraserBinding((ConstraintLayout) rootView, brush, divider, eraser,
          guide, pen, text);
    }
    // Reached only by a break, so id holds the view that was not found. For example, if brush and
    // divider exist but guide does not, id is R.id.guide.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if Preconditions3.fail returns normally, in which case the caller gets null
    // instead of a binding.
    return null;
  }
}
