/*
 * Turns the item_import_font_header_layout layout into an object with typed fields for its two
 * child views. inflate builds the tree and calls bind, which looks up backParentDirectory and then
 * llFolderHeaderLayout. bind exits at the first lookup that returns null and reports that id by
 * resource name. Once both are found, bind casts the root to a FrameLayout and passes everything
 * to the private constructor.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class ItemImportFontHeaderLayoutBinding implements HasRootView {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as AppCompatTextView; the view under this id must be of that type or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView backParentDirectory;

  @NonNull
  public final LinearLayout llFolderHeaderLayout;

  private ItemImportFontHeaderLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView backParentDirectory,
      @NonNull LinearLayout llFolderHeaderLayout) {
    this.rootView = rootView;
    this.backParentDirectory = backParentDirectory;
    this.llFolderHeaderLayout = llFolderHeaderLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImportFontHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImportFontHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes the layout params; a true attachToParent
    // needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_import_font_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImportFontHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Left early with the id of the first child view that is missing.
    missingId: {
      // These ids are camel case, unlike the snake-case ids in the other layouts, so the R.id
      // names here must match them exactly. If backParentDirectory is found and
      // llFolderHeaderLayout is not, id holds R.id.llFolderHeaderLayout when the block is left.
      id = R.id.backParentDirectory;
      AppCompatTextView backParentDirectory = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.backParentDirectory, rootView);
      if (backParentDirectory == null) {
        break missingId;
      }

      id = R.id.llFolderHeaderLayout;
      LinearLayout llFolderHeaderLayout = (LinearLayout) AppUtils6.findViewByIdInChildren(R.id.llFolderHeaderLayout, rootView);
      if (llFolderHeaderLayout == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a root that is not a FrameLayout
      // throws ClassCastException here.
      return new ItemImportFontHeaderLayoutBinding((FrameLayout) rootView, backParentDirectory,
          llFolderHeaderLayout);
    }
    // getResourceName reports the failing id as "package:type/name"; the null return is reached
    // only if fail returns normally.
    Preconditions3.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
