/*
 * Wraps the item_tattoo_edit_mirror layout in a holder with typed view fields. bind finds guide
 * and icon under the root, then takes the root itself as mirror, then finds text. The first view
 * that is missing stops binding and is reported by its resource name. Both inflate overloads end
 * in bind.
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

public final class ItemTattooEditMirrorBinding implements HasRootView {
  private final ConstraintLayout rootView;

  public final Guideline guide;

  public final ImageView icon;

  /**
   * Same object as rootView, filled by casting the root in bind.
   */
  public final ConstraintLayout mirror;

  public final TextView text;

  private ItemTattooEditMirrorBinding(ConstraintLayout rootView, Guideline guide, ImageView icon,
      ConstraintLayout mirror, TextView text) {
    this.rootView = rootView;
    this.guide = guide;
    this.icon = icon;
    this.mirror = mirror;
    this.text = text;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemTattooEditMirrorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTattooEditMirrorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the layout root itself. addView then attaches that root
    // when the caller asks for it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_tattoo_edit_mirror, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTattooEditMirrorBinding bind(View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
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

      // This cast runs only after guide and icon are found. A missing guide or icon is therefore
      // reported before a non-ConstraintLayout root could throw.
      ConstraintLayout mirror = (ConstraintLayout) rootView;

      id = R.id.text;
      TextView text = (TextView) AppUtils6.findViewByIdInChildren(R.id.text, rootView);
      if (text == null) {
        break missingId;
      }

      return new ItemTattooEditMirrorBinding((ConstraintLayout) rootView, guide, icon, mirror, text);
    }
    // The break leaves id pointing at the absent view; for example, if only text is missing, this
    // resolves R.id.text.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Returned only when Preconditions3.fail does not end the call.
    return null;
  }
}
