/*
 * Binds R.layout.item_consume_purchases_layout, a layout whose root is itself an
 * AppCompatTextView, so no child lookups are needed. The inflate methods inflate the layout,
 * optionally add it to the parent, and hand it to bind.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class ItemConsumePurchasesLayoutBinding implements HasRootView {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView purchasesTextView;

  private ItemConsumePurchasesLayoutBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView purchasesTextView) {
    this.rootView = rootView;
    this.purchasesTextView = purchasesTextView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsumePurchasesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsumePurchasesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(R.layout.item_consume_purchases_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsumePurchasesLayoutBinding bind(@NonNull View rootView) {
    // There are no child IDs to search, so the only input check is for a null root. The failure
    // message is just the parameter name.
    if (rootView == null) {
      Preconditions3.fail("rootView");
      return null;
    }

    // The whole layout is this single text view, so purchasesTextView and rootView refer to the
    // same object. A root of any other type fails this cast with ClassCastException.
    AppCompatTextView purchasesTextView = (AppCompatTextView) rootView;

    return new ItemConsumePurchasesLayoutBinding((AppCompatTextView) rootView, purchasesTextView);
  }
}
