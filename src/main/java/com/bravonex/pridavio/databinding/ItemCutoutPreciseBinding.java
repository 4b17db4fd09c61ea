/*
 * Binds R.layout.item_cutout_precise to typed fields: a RoundedImageView, two tag images, and the
 * root FrameLayout, which is also exposed as rvHeadview. The inflate methods inflate the layout,
 * optionally add it to the parent, and call bind. bind searches the three children in order and
 * stores each of them together with the cast root. Construction happens only when every lookup
 * succeeds, and otherwise the first missing ID is reported.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravonex.pridavio.widget.widget_imageview.RoundedImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class ItemCutoutPreciseBinding implements HasRootView {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView ivPrecise;

  @NonNull
  public final ImageView ivProTag;

  @NonNull
  public final ImageView ivProTry;

  @NonNull
  public final FrameLayout rvHeadview;

  private ItemCutoutPreciseBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView ivPrecise, @NonNull ImageView ivProTag, @NonNull ImageView ivProTry,
      @NonNull FrameLayout rvHeadview) {
    this.rootView = rootView;
    this.ivPrecise = ivPrecise;
    this.ivProTag = ivProTag;
    this.ivProTry = ivProTry;
    this.rvHeadview = rvHeadview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCutoutPreciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCutoutPreciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(R.layout.item_cutout_precise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCutoutPreciseBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // The search order is iv_precise, iv_pro_tag, iv_pro_try. If iv_precise exists and iv_pro_tag
    // does not, id still holds R.id.iv_pro_tag when the block is left, so the message names that
    // view.
    missingId: {
      id = R.id.iv_precise;
      RoundedImageView ivPrecise = (RoundedImageView) AppUtils6.findViewByIdInChildren(R.id.iv_precise, rootView);
      if (ivPrecise == null) {
        break missingId;
      }

      id = R.id.iv_pro_tag;
      ImageView ivProTag = (ImageView) AppUtils6.findViewByIdInChildren(R.id.iv_pro_tag, rootView);
      if (ivProTag == null) {
        break missingId;
      }

      id = R.id.iv_pro_try;
      ImageView ivProTry = (ImageView) AppUtils6.findViewByIdInChildren(R.id.iv_pro_try, rootView);
      if (ivProTry == null) {
        break missingId;
      }

      // rvHeadview is the root itself, cast rather than found by ID, so the layout's top element
      // must be a FrameLayout.
      FrameLayout rvHeadview = (FrameLayout) rootView;

      // The root is passed twice, as rootView and as rvHeadview, so both fields always refer to
      // the same FrameLayout.
      return new ItemCutoutPreciseBinding((FrameLayout) rootView, ivPrecise, ivProTag, ivProTry,
          rvHeadview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
