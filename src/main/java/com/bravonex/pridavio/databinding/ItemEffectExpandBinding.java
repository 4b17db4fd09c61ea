/*
 * Binds an expandable item layout whose root is a HorizontalExpandableLayout to its two required
 * children. inflate produces the root, optionally adds it to the parent and passes it to bind.
 * bind treats the root itself as expandableLayout, then looks up itemview_parent and ll_container
 * in that order, constructing the binding only when both are non-null and otherwise reporting the
 * first missing id through Preconditions3.fail.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravonex.pridavio.widget.expand.HorizontalExpandableLayout;
import com.bravonex.pridavio.widget.recycleview.NormalItemCustomView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;
import unnamed.AppUtils6;

public final class ItemEffectExpandBinding implements HasRootView {
  @NonNull
  private final HorizontalExpandableLayout rootView;

  /**
   * Refers to the same object as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final HorizontalExpandableLayout expandableLayout;

  @NonNull
  public final NormalItemCustomView itemviewParent;

  @NonNull
  public final LinearLayout llContainer;

  private ItemEffectExpandBinding(@NonNull HorizontalExpandableLayout rootView,
      @NonNull HorizontalExpandableLayout expandableLayout,
      @NonNull NormalItemCustomView itemviewParent, @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.expandableLayout = expandableLayout;
    this.itemviewParent = itemviewParent;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public HorizontalExpandableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEffectExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEffectExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_effect_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEffectExpandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root needs no lookup, so this cast comes first and can throw ClassCastException before
      // any child is searched.
      HorizontalExpandableLayout expandableLayout = (HorizontalExpandableLayout) rootView;
      id = R.id.itemview_parent;
      NormalItemCustomView itemviewParent =
          (NormalItemCustomView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (itemviewParent == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (llContainer == null) {
        break missingId;
      }

      return new ItemEffectExpandBinding((HorizontalExpandableLayout) rootView, expandableLayout,
          itemviewParent, llContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // On a break id names the failed lookup, e.g. ll_container when itemview_parent was found but
    // ll_container was not.
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
