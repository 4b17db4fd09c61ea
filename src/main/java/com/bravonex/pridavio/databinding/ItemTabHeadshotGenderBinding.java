/*
 * Binds the item_tab_headshot_gender layout, whose root is itself a TextView, so no child lookup
 * is needed. bind checks the root for null and then uses the same view for both the root and
 * tabText.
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

public final class ItemTabHeadshotGenderBinding implements HasRootView {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tabText;

  private ItemTabHeadshotGenderBinding(@NonNull TextView rootView, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabHeadshotGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabHeadshotGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_tab_headshot_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabHeadshotGenderBinding bind(@NonNull View rootView) {
    // The failure message names the parameter rather than a view id, since nothing is looked up.
    if (rootView == null) {
      Preconditions3.fail("rootView");
      return null;
    }

    TextView textView = (TextView) rootView;

    // tabText and rootView are the same TextView object, so changes made through either field
    // affect one view.
    return new ItemTabHeadshotGenderBinding(textView, textView);
  }
}
