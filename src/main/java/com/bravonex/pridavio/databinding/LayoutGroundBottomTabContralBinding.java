/*
 * Binds the layout_ground_bottom_tab_contral layout, whose only required child is a Material
 * TabLayout under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind
 * returns the holder when the tab layout is found, and otherwise reports its ID and returns null.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class LayoutGroundBottomTabContralBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tablayout;

  private LayoutGroundBottomTabContralBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tablayout) {
    this.rootView = rootView;
    this.tablayout = tablayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static LayoutGroundBottomTabContralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static LayoutGroundBottomTabContralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the parent is used only for layout params. Attaching is done below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ground_bottom_tab_contral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static LayoutGroundBottomTabContralBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one lookup, so a failure can only ever report tablayout.
      id = R.id.tablayout;
      TabLayout tablayout = (TabLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tablayout == null) {
        break missingId;
      }

      // The root cast happens only after the TabLayout is found. A root of the wrong type
      // therefore throws ClassCastException here rather than earlier.
      return new LayoutGroundBottomTabContralBinding((ConstraintLayout) rootView, tablayout);
    }
    // Builds the failure message from the absent ID's full resource name. null is returned after
    // Preconditions3.fail comes back.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
