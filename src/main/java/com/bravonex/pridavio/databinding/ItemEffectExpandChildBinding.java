/*
 * Binds the child item of an expandable effect list: a FrameLayout root plus a download view, a
 * custom item view and a plain view. inflate creates the root without attaching, adds it when
 * requested and then calls bind. bind searches for three children in order, reusing the root
 * itself as itemFilterContainer, and constructs the binding only when every search succeeds;
 * otherwise the first missing id goes to Preconditions3.fail.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravonex.pridavio.widget.recycleview.EffectChildItemView;
import com.bravonex.pridavio.widget.recycleview.ItemDownloadView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;
import unnamed.AppUtils6;

public final class ItemEffectExpandChildBinding implements HasRootView {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ItemDownloadView downloadView;

  /**
   * Same object as rootView; no separate view is looked up for it.
   */
  @NonNull
  public final FrameLayout itemFilterContainer;

  @NonNull
  public final EffectChildItemView itemviewChild;

  @NonNull
  public final View viewRedpoint;

  private ItemEffectExpandChildBinding(@NonNull FrameLayout rootView,
      @NonNull ItemDownloadView downloadView, @NonNull FrameLayout itemFilterContainer,
      @NonNull EffectChildItemView itemviewChild, @NonNull View viewRedpoint) {
    this.rootView = rootView;
    this.downloadView = downloadView;
    this.itemFilterContainer = itemFilterContainer;
    this.itemviewChild = itemviewChild;
    this.viewRedpoint = viewRedpoint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEffectExpandChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEffectExpandChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens through addView below.
    View root = inflater.inflate(R.layout.item_effect_expand_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEffectExpandChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Searched first, so when download_view is absent the later lookups are skipped and the
      // message names download_view.
      id = R.id.download_view;
      ItemDownloadView downloadView =
          (ItemDownloadView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (downloadView == null) {
        break missingId;
      }

      // Placed between lookups, this cast runs only once download_view is found; a root that is
      // not a FrameLayout throws ClassCastException here.
      FrameLayout itemFilterContainer = (FrameLayout) rootView;
      id = R.id.itemview_child;
      EffectChildItemView itemviewChild =
          (EffectChildItemView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (itemviewChild == null) {
        break missingId;
      }

      id = R.id.view_redpoint;
      View viewRedpoint = AppUtils6.findViewByIdInChildren(id, rootView);
      if (viewRedpoint == null) {
        break missingId;
      }

      return new ItemEffectExpandChildBinding((FrameLayout) rootView, downloadView,
          itemFilterContainer, itemviewChild, viewRedpoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if Preconditions3.fail returns normally.
    return null;
  }
}
