/*
 * Turns the item_image_wall_layout layout into an object with typed fields for its eight child
 * views. inflate builds the tree and calls bind, which looks up each child by id in a fixed order
 * and exits its labelled block at the first lookup that returns null. On failure, bind reports
 * that id by its resource name. When every child is present, bind casts the root to a FrameLayout,
 * and the private constructor assigns every field once.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bravonex.pridavio.widget.widget_imageview.GalleryImageview;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class ItemImageWallLayoutBinding implements HasRootView {
  /**
   * The root of the inflated tree, returned by getRoot; it is cast only after all eight children
   * have been found.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnRemoveCollage;

  @NonNull
  public final AppCompatImageView ivIconDelete;

  @NonNull
  public final GalleryImageview ivThumbnail;

  /**
   * Typed as ImageView, so the view under this id must be an ImageView or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView tv4k;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final AppCompatTextView tvSimple;

  /**
   * Typed as a plain View, so bind stores whatever view carries this id without casting it.
   */
  @NonNull
  public final View viewSelectedBg;

  private ItemImageWallLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btnRemoveCollage, @NonNull AppCompatImageView ivIconDelete,
      @NonNull GalleryImageview ivThumbnail, @NonNull ImageView tv4k,
      @NonNull AppCompatTextView tvDuration, @NonNull TextView tvSelectNum,
      @NonNull AppCompatTextView tvSimple, @NonNull View viewSelectedBg) {
    this.rootView = rootView;
    this.btnRemoveCollage = btnRemoveCollage;
    this.ivIconDelete = ivIconDelete;
    this.ivThumbnail = ivThumbnail;
    this.tv4k = tv4k;
    this.tvDuration = tvDuration;
    this.tvSelectNum = tvSelectNum;
    this.tvSimple = tvSimple;
    this.viewSelectedBg = viewSelectedBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageWallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageWallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching happens only when attachToParent
    // is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image_wall_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageWallLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Left early with the id of the first child view that is missing.
    missingId: {
      // The lookups run in the order btn_remove_collage, iv_icon_delete, iv_thumbnail, tv_4k,
      // tv_duration, tv_select_num, tv_simple, view_selected_bg. If the first four are found and
      // tv_duration is not, id equals R.id.tv_duration when the block is left, and the last three
      // lookups never run.
      id = R.id.btn_remove_collage;
      AppCompatImageView btnRemoveCollage = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.btn_remove_collage, rootView);
      if (btnRemoveCollage == null) {
        break missingId;
      }

      id = R.id.iv_icon_delete;
      AppCompatImageView ivIconDelete = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.iv_icon_delete, rootView);
      if (ivIconDelete == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      // The cast requires the project's GalleryImageview type; a plain ImageView under this id
      // throws ClassCastException rather than going to the missing-id path.
      GalleryImageview ivThumbnail = (GalleryImageview) AppUtils6.findViewByIdInChildren(R.id.iv_thumbnail, rootView);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_4k;
      ImageView tv4k = (ImageView) AppUtils6.findViewByIdInChildren(R.id.tv_4k, rootView);
      if (tv4k == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      AppCompatTextView tvDuration = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tv_duration, rootView);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = (TextView) AppUtils6.findViewByIdInChildren(R.id.tv_select_num, rootView);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.tv_simple;
      AppCompatTextView tvSimple = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tv_simple, rootView);
      if (tvSimple == null) {
        break missingId;
      }

      id = R.id.view_selected_bg;
      // No cast is needed because the field type is View.
      View viewSelectedBg = AppUtils6.findViewByIdInChildren(R.id.view_selected_bg, rootView);
      if (viewSelectedBg == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. A root that is not a FrameLayout
      // throws ClassCastException at this cast.
      return new ItemImageWallLayoutBinding((FrameLayout) rootView, btnRemoveCollage, ivIconDelete,
          ivThumbnail, tv4k, tvDuration, tvSelectNum, tvSimple, viewSelectedBg);
    }
    // The message carries the "package:type/name" form of the failing id, for example
    // "...:id/tv_duration"; the null return is reached only if fail returns normally.
    Preconditions3.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
