/*
 * Binds the item_tattoo_edit_color layout, a ConstraintLayout holding a Guideline, an ImageView
 * and a TextView, to typed final fields. Callers inflate through either overload, which both
 * delegate to bind, or bind an existing view. bind searches guide, then icon, then text, and
 * returns a binding only when every search succeeds. Otherwise the first missing id's resource
 * name goes into the failure message.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class ItemTattooEditColorBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private ItemTattooEditColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guide, @NonNull ImageView icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.guide = guide;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTattooEditColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTattooEditColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand through addView below rather than by the inflater, so a
    // true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_tattoo_edit_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTattooEditColorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Leaving this labeled block on a null lookup skips the constructor. If guide is missing,
    // neither icon nor text is searched.
    missingId: {
      id = R.id.guide;
      Guideline guide = (Guideline) AppUtils6.findViewByIdInChildren(id, rootView);
      if (guide == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (text == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here.
      return new ItemTattooEditColorBinding((ConstraintLayout) rootView, guide, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
