/*
 * Binds one item layout whose root is a FrameLayout to five typed child references, including a
 * RoundedImageView and an ItemDownloadView. Creation goes through inflate, which inflates without
 * attaching, optionally adds the root to the parent and passes it to bind. bind checks the
 * children one by one in declaration order and constructs the binding only when all five are
 * found; on the first miss it stops and hands the resource name of that id to Preconditions3.fail.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravonex.pridavio.widget.recycleview.ItemDownloadView;
import com.bravonex.pridavio.widget.widget_imageview.RoundedImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;
import unnamed.AppUtils6;

public final class ItemDoodleBinding implements HasRootView {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView cutoutOutlineImageView;

  @NonNull
  public final ItemDownloadView downloadView;

  @NonNull
  public final ImageView imgPro;

  @NonNull
  public final ImageView imgSmall;

  @NonNull
  public final View viewRedpoint;

  private ItemDoodleBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView cutoutOutlineImageView, @NonNull ItemDownloadView downloadView,
      @NonNull ImageView imgPro, @NonNull ImageView imgSmall, @NonNull View viewRedpoint) {
    this.rootView = rootView;
    this.cutoutOutlineImageView = cutoutOutlineImageView;
    this.downloadView = downloadView;
    this.imgPro = imgPro;
    this.imgSmall = imgSmall;
    this.viewRedpoint = viewRedpoint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoodleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller is responsible for adding getRoot()
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoodleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_doodle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoodleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id always holds the most recent lookup, so after a break it names the view that was not
    // found; e.g. a missing imgPro stops the search before imgSmall and view_redpoint.
    missingId: {
      id = R.id.cutout_outline_image_view;
      RoundedImageView cutoutOutlineImageView =
          (RoundedImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (cutoutOutlineImageView == null) {
        break missingId;
      }

      id = R.id.downloadView;
      ItemDownloadView downloadView =
          (ItemDownloadView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.imgPro;
      ImageView imgPro = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (imgPro == null) {
        break missingId;
      }

      id = R.id.imgSmall;
      ImageView imgSmall = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (imgSmall == null) {
        break missingId;
      }

      id = R.id.view_redpoint;
      View viewRedpoint = AppUtils6.findViewByIdInChildren(id, rootView);
      if (viewRedpoint == null) {
        break missingId;
      }

      return new ItemDoodleBinding((FrameLayout) rootView, cutoutOutlineImageView, downloadView,
          imgPro, imgSmall, viewRedpoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if Preconditions3.fail returns instead of throwing.
    return null;
  }
}
