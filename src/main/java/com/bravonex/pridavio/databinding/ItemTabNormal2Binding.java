/*
 * Binds the item_tab_normal2 layout, a ConstraintLayout with a TextView and a plain View, to typed
 * final fields. Both inflate overloads inflate without attaching and call bind, which finds
 * tv_tab_name and then view_redpoint. The binding is created only when both are present. Otherwise
 * the resource name of the first missing id is passed to the failure call.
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

public final class ItemTabNormal2Binding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTabName;

  @NonNull
  public final View viewRedpoint;

  private ItemTabNormal2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTabName,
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
  public static ItemTabNormal2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabNormal2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params from it. The addView below
    // attaches by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tab_normal2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabNormal2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Lookup order decides which id is reported: if both views are missing, only tv_tab_name is
    // named.
    missingId: {
      id = R.id.tv_tab_name;
      TextView tvTabName = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvTabName == null) {
        break missingId;
      }

      id = R.id.view_redpoint;
      // No cast is applied, so view_redpoint may be any View type.
      View viewRedpoint = AppUtils6.findViewByIdInChildren(id, rootView);
      if (viewRedpoint == null) {
        break missingId;
      }

      return new ItemTabNormal2Binding((ConstraintLayout) rootView, tvTabName, viewRedpoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
