/*
 * Binds the views of the fragment_background_basic layout, two lists and a text view under a
 * ConstraintLayout root. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up each child by id, in order, and either returns an instance holding them or throws.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import unnamed.HasRootView;
import unnamed.AppUtils6;

import lornenor.pictureeditor.photoeditor.R;

public final class FragmentBackgroundBasicBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBlur;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final TextView textColor;

  private FragmentBackgroundBasicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBlur, @NonNull RecyclerView rvColor, @NonNull TextView textColor) {
    this.rootView = rootView;
    this.rvBlur = rvBlur;
    this.rvColor = rvColor;
    this.textColor = textColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackgroundBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackgroundBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses the parent to make layout params; attaching,
    // when asked for, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_background_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackgroundBasicBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the view that was
    // not found, so the one throw after the block can name it.
    missingId: {
      id = R.id.rv_blur;
      RecyclerView rvBlur = AppUtils6.findViewByIdInChildren(id, rootView);
      if (rvBlur == null) {
        break missingId;
      }

      id = R.id.rv_Color;
      RecyclerView rvColor = AppUtils6.findViewByIdInChildren(id, rootView);
      if (rvColor == null) {
        break missingId;
      }

      id = R.id.text_color;
      TextView textColor = AppUtils6.findViewByIdInChildren(id, rootView);
      if (textColor == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root fails
      // here with a ClassCastException.
      return new FragmentBackgroundBasicBinding((ConstraintLayout) rootView, rvBlur, rvColor,
          textColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
