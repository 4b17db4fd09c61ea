/*
 * Wraps one inflated tab-item layout, holding its root ConstraintLayout, a tab-name text view and
 * a red-point view for direct access. Callers either inflate the layout or bind an already
 * inflated one, and both paths end in bind, which looks up each child by id.
 */
package com.bravonex.pridavio.databinding;

import unnamed.HasRootView;

import unnamed.AppUtils6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

public final class ItemTattooTabBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTabName;

  @NonNull
  public final View viewRedpoint;

  private ItemTattooTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTabName,
      @NonNull View viewRedpoint) {
    this.rootView = rootView;
    this.tvTabName = tvTabName;
    this.viewRedpoint = viewRedpoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTattooTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view stays detached, so the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTattooTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view below, so a non-null parent is required whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_tattoo_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTattooTabBinding bind(@NonNull View rootView) {
    int id;
    // The id variable keeps the last id tried, so a break leaves it naming the first view not
    // found.
    missingId: {
      id = R.id.tvTabName;
      TextView tvTabName = AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvTabName == null) {
        break missingId;
      }

      id = R.id.viewRedpoint;
      View viewRedpoint = AppUtils6.findViewByIdInChildren(id, rootView);
      if (viewRedpoint == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a ConstraintLayout.
      return new ItemTattooTabBinding((ConstraintLayout) rootView, tvTabName, viewRedpoint);
    }
    // If tvTabName is absent, this resolves its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
