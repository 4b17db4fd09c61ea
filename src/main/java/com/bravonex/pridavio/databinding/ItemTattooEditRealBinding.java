/*
 * Binds the item_tattoo_edit_real layout. Unlike the eraser, flip and mirror bindings, no field
 * here repeats the root. bind looks up guide, icon, iv_pro_tag and text under the root in that
 * order. The first null result aborts with that view's resource name, and inflate always routes
 * through bind.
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

public final class ItemTattooEditRealBinding implements HasRootView {
  private final ConstraintLayout rootView;

  public final Guideline guide;

  public final ImageView icon;

  /**
   * Bound from R.id.iv_pro_tag; like the other three views, it must exist or binding fails.
   */
  public final ImageView ivProTag;

  public final TextView text;

  private ItemTattooEditRealBinding(ConstraintLayout rootView, Guideline guide, ImageView icon,
      ImageView ivProTag, TextView text) {
    this.rootView = rootView;
    this.guide = guide;
    this.icon = icon;
    this.ivProTag = ivProTag;
    this.text = text;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemTattooEditRealBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTattooEditRealBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root. The
    // caller's flag decides separately whether it is added to parent.
    View root = inflater.inflate(R.layout.item_tattoo_edit_real, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTattooEditRealBinding bind(View rootView) {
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

      // Before each lookup id is set, so a null here leaves id at R.id.iv_pro_tag for the message.
      id = R.id.iv_pro_tag;
      ImageView ivProTag = (ImageView) AppUtils6.findViewByIdInChildren(R.id.iv_pro_tag, rootView);
      if (ivProTag == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) AppUtils6.findViewByIdInChildren(R.id.text, rootView);
      if (text == null) {
        break missingId;
      }

      return new ItemTattooEditRealBinding((ConstraintLayout) rootView, guide, icon, ivProTag,
          text);
    }
    // For example, a layout that has guide and icon but no iv_pro_tag produces the message for
    // R.id.iv_pro_tag, and text is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if the fail call returns; the caller then gets null.
    return null;
  }
}
