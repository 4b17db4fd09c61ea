/*
 * Gives typed access to the views of the fragment_size layout, among them a back icon, a
 * RecyclerView and two text views. inflate builds the tree and hands its root to bind. bind looks
 * the views up in a fixed order and either builds the binding or reports the first missing id by
 * its resource name.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentSizeBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final TextView tvTip;

  private FragmentSizeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconBack,
      @NonNull RecyclerView rvLanguage, @NonNull AppCompatTextView titleTv,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.rvLanguage = rvLanguage;
    this.titleTv = titleTv;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_size, parent, false);
    // Inflation uses parent only for layout params. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks icon_back, rv_language, title_tv and tvTip in that order. The first null breaks out
   * with id still set to that view. So if rv_language is missing, the error names it and title_tv
   * is never searched.
   */
  public static FragmentSizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_back;
      ImageView iconBack = (ImageView) AppUtils6.findViewByIdInChildren(R.id.icon_back, rootView);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.rv_language;
      RecyclerView rvLanguage = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.rv_language, rootView);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.title_tv, rootView);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = (TextView) AppUtils6.findViewByIdInChildren(R.id.tvTip, rootView);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups succeed. A root of
      // another type would throw ClassCastException at this point.
      return new FragmentSizeBinding((ConstraintLayout) rootView, iconBack, rvLanguage, titleTv,
          tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
