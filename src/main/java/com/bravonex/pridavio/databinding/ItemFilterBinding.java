/*
 * Binds the item_filter layout, a FrameLayout root, to five looked-up children and to the root
 * itself a second time as itemFilterContainer. inflate creates the root without attaching it, adds
 * it to the parent when asked and calls bind. bind searches in declaration order, casting each
 * result to its declared type, and builds the binding only when every search returns non-null; on
 * the first miss it passes that id's resource name to Preconditions3.fail.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bravonex.pridavio.widget.recycleview.ItemDownloadView;
import com.bravonex.pridavio.widget.recycleview.NormalItemCustomView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;
import unnamed.AppUtils6;

public final class ItemFilterBinding implements HasRootView {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ItemDownloadView downloadView;

  @NonNull
  public final AppCompatImageView imgAd;

  @NonNull
  public final ImageView imgPro;

  /**
   * Same object as rootView; bind assigns it from the root instead of a lookup.
   */
  @NonNull
  public final FrameLayout itemFilterContainer;

  @NonNull
  public final NormalItemCustomView ivFilterView;

  @NonNull
  public final View viewRedpoint;

  private ItemFilterBinding(@NonNull FrameLayout rootView, @NonNull ItemDownloadView downloadView,
      @NonNull AppCompatImageView imgAd, @NonNull ImageView imgPro,
      @NonNull FrameLayout itemFilterContainer, @NonNull NormalItemCustomView ivFilterView,
      @NonNull View viewRedpoint) {
    this.rootView = rootView;
    this.downloadView = downloadView;
    this.imgAd = imgAd;
    this.imgPro = imgPro;
    this.itemFilterContainer = itemFilterContainer;
    this.ivFilterView = ivFilterView;
    this.viewRedpoint = viewRedpoint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind; attaching happens
    // through addView.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // After a break id names the failed lookup; e.g. with download_view and imgAd present but
    // imgPro absent, the error names imgPro and the last two lookups are skipped.
    missingId: {
      id = R.id.download_view;
      ItemDownloadView downloadView =
          (ItemDownloadView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.imgAd;
      AppCompatImageView imgAd = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (imgAd == null) {
        break missingId;
      }

      id = R.id.imgPro;
      ImageView imgPro = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (imgPro == null) {
        break missingId;
      }

      // This cast runs after three children are found, so a root that is not a FrameLayout throws
      // ClassCastException here rather than at construction.
      FrameLayout itemFilterContainer = (FrameLayout) rootView;

      id = R.id.iv_filter_view;
      NormalItemCustomView ivFilterView =
          (NormalItemCustomView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivFilterView == null) {
        break missingId;
      }

      id = R.id.view_redpoint;
      View viewRedpoint = AppUtils6.findViewByIdInChildren(id, rootView);
      if (viewRedpoint == null) {
        break missingId;
      }

      return new ItemFilterBinding((FrameLayout) rootView, downloadView, imgAd, imgPro,
          itemFilterContainer, ivFilterView, viewRedpoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if Preconditions3.fail returns normally.
    return null;
  }
}
