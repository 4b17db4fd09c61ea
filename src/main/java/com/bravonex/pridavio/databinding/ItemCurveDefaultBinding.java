/*
 * Binds R.layout.item_curve_default to typed fields: a default icon, a default text, a selection
 * view, and the root ConstraintLayout, which is also exposed as itemCurveContainer. The inflate
 * methods inflate the layout, optionally attach it to the parent, and delegate to bind. bind
 * checks the children in a fixed order and reports the first one that is absent, so a layout
 * missing several of them names only the earliest.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class ItemCurveDefaultBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView defaultIcon;

  @NonNull
  public final AppCompatTextView defaultText;

  @NonNull
  public final ConstraintLayout itemCurveContainer;

  @NonNull
  public final View selectView;

  private ItemCurveDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView defaultIcon, @NonNull AppCompatTextView defaultText,
      @NonNull ConstraintLayout itemCurveContainer, @NonNull View selectView) {
    this.rootView = rootView;
    this.defaultIcon = defaultIcon;
    this.defaultText = defaultText;
    this.itemCurveContainer = itemCurveContainer;
    this.selectView = selectView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurveDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurveDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(R.layout.item_curve_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurveDefaultBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Lookups run in the order defaultIcon, defaultText, selectView. For example, if both
    // defaultText and selectView are missing, the message names only R.id.defaultText.
    missingId: {
      id = R.id.defaultIcon;
      ImageView defaultIcon = (ImageView) AppUtils6.findViewByIdInChildren(R.id.defaultIcon, rootView);
      if (defaultIcon == null) {
        break missingId;
      }

      id = R.id.defaultText;
      AppCompatTextView defaultText = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.defaultText, rootView);
      if (defaultText == null) {
        break missingId;
      }

      // The container is the cast root rather than a looked-up child, so the check order leaves no
      // ID for it.
      ConstraintLayout itemCurveContainer = (ConstraintLayout) rootView;

      id = R.id.selectView;
      // selectView is kept as a plain View without a cast, so any view type under this ID
      // satisfies the binding.
      View selectView = AppUtils6.findViewByIdInChildren(R.id.selectView, rootView);
      if (selectView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout again here. Since the same object is passed as both
      // rootView and itemCurveContainer, the two fields can never differ.
      return new ItemCurveDefaultBinding((ConstraintLayout) rootView, defaultIcon, defaultText,
          itemCurveContainer, selectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
