/*
 * Binds R.layout.item_cutout_shape to a RoundedImageView icon and the root FrameLayout, which is
 * also exposed as rvHeadview. The inflate methods inflate the layout without attaching it, add it
 * to the parent when asked, and then call bind. bind fails with the icon's resource name if the
 * icon cannot be found.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravonex.pridavio.widget.widget_imageview.RoundedImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class ItemCutoutShapeBinding implements HasRootView {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView icsIvIcon;

  @NonNull
  public final FrameLayout rvHeadview;

  private ItemCutoutShapeBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView icsIvIcon, @NonNull FrameLayout rvHeadview) {
    this.rootView = rootView;
    this.icsIvIcon = icsIvIcon;
    this.rvHeadview = rvHeadview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCutoutShapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCutoutShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(R.layout.item_cutout_shape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCutoutShapeBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // The icon is the only child that is looked up, so it is the only view that can make bind fail
    // with a missing-ID message.
    missingId: {
      id = R.id.ics_iv_icon;
      RoundedImageView icsIvIcon = (RoundedImageView) AppUtils6.findViewByIdInChildren(R.id.ics_iv_icon, rootView);
      if (icsIvIcon == null) {
        break missingId;
      }

      // rvHeadview reuses the root through a cast. It and rootView are the same object, and a root
      // that is not a FrameLayout throws ClassCastException.
      FrameLayout rvHeadview = (FrameLayout) rootView;

      return new ItemCutoutShapeBinding((FrameLayout) rootView, icsIvIcon, rvHeadview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
