/*
 * Binds the item_carton_tab layout, whose root view is itself the only bound TextView, so bind
 * does no child lookups. The inflate overloads create that view from the layout, optionally add it
 * to a parent, and wrap it through bind.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class ItemCartonTabBinding implements HasRootView {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTabName;

  private ItemCartonTabBinding(@NonNull TextView rootView, @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartonTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartonTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the inflated TextView, not the parent, is returned. It is
    // added to the parent afterwards when attachToParent is set.
    View root = inflater.inflate(R.layout.item_carton_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartonTabBinding bind(@NonNull View rootView) {
    // A null root is passed to Preconditions3.fail instead of reaching the cast below.
    if (rootView == null) {
      Preconditions3.fail("rootView");
      return null;
    }

    // rootView and tvTabName end up pointing at the same TextView. A layout root of any other type
    // throws ClassCastException here.
    TextView tvTabName = (TextView) rootView;

    return new ItemCartonTabBinding((TextView) rootView, tvTabName);
  }
}
