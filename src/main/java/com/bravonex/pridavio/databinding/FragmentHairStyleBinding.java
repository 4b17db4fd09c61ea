/*
 * Binds the fragment_hair_style layout to its two RecyclerViews and to eraserLayout, which is
 * simply the root view. inflate creates the layout and optionally attaches it, then passes it to
 * bind. bind fails through the missing-ID path if either list is absent.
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

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class FragmentHairStyleBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This refers to the same object as rootView; bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout eraserLayout;

  @NonNull
  public final RecyclerView rvHairStyle;

  @NonNull
  public final RecyclerView rvTabHairStyle;

  private FragmentHairStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout eraserLayout, @NonNull RecyclerView rvHairStyle,
      @NonNull RecyclerView rvTabHairStyle) {
    this.rootView = rootView;
    this.eraserLayout = eraserLayout;
    this.rvHairStyle = rvHairStyle;
    this.rvTabHairStyle = rvTabHairStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHairStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHairStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hair_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHairStyleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup takes place here, and id stays unset. This is valid only because every path that
      // reaches the error report assigns id before breaking.
      ConstraintLayout eraserLayout = (ConstraintLayout) rootView;

      id = R.id.rv_hair_style;
      RecyclerView rvHairStyle = (RecyclerView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (rvHairStyle == null) {
        break missingId;
      }

      id = R.id.rv_tab_hair_style;
      RecyclerView rvTabHairStyle = (RecyclerView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (rvTabHairStyle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout has already thrown at the earlier cast, so this cast
      // cannot fail.
      return new FragmentHairStyleBinding((ConstraintLayout) rootView, eraserLayout, rvHairStyle,
          rvTabHairStyle);
    }
    // id here is rv_hair_style or rv_tab_hair_style, whichever lookup found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
