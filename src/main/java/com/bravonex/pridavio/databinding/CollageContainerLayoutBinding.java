/*
 * Binds the collage_container_layout layout, which holds one RecyclerView. inflate builds the
 * tree, and bind finds rv_layout and stores it with the root ConstraintLayout. A missing rv_layout
 * leads to Preconditions3.fail with its resource name.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;
import unnamed.AppUtils6;

public final class CollageContainerLayoutBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLayout;

  private CollageContainerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLayout) {
    this.rootView = rootView;
    this.rvLayout = rvLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollageContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollageContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted for layout parameters only. Passing true with a null parent would reach
    // addView on null.
    View root = inflater.inflate(R.layout.collage_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollageContainerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any exit from this block means rv_layout was not found under rootView.
    missingId: {
      id = R.id.rv_layout;
      RecyclerView rvLayout = (RecyclerView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (rvLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new CollageContainerLayoutBinding((ConstraintLayout) rootView, rvLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
