/*
 * Turns the item_image_folders_layout layout into an object with typed fields for its views.
 * inflate builds the tree and hands the root to bind. bind looks up six children by id in a fixed
 * order, leaves its labelled block at the first one that returns null, and reports that id by
 * resource name. Once all six are found, bind casts the root to a RelativeLayout and stores it
 * twice, as rootView and as root. The private constructor then assigns every field once.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class ItemImageFoldersLayoutBinding implements HasRootView {
  /**
   * The root of the inflated tree, returned by getRoot; it is the same object as the public root
   * field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView directoryName;

  /**
   * Typed as ImageView, while the two thumbnail fields below use AppCompatImageView; bind's casts
   * must match these types or they throw ClassCastException.
   */
  @NonNull
  public final ImageView directoryPortraitTag;

  @NonNull
  public final AppCompatImageView directoryPortraitThumbnail;

  @NonNull
  public final TextView directorySize;

  @NonNull
  public final AppCompatImageView directoryThumbnail;

  @NonNull
  public final AppCompatImageView directoryThumbnailImport;

  /**
   * Assigned from a cast of the root rather than from a lookup, so it can never be reported as
   * missing. It lets callers reach the root through a public field as well as through getRoot.
   */
  @NonNull
  public final RelativeLayout root;

  private ItemImageFoldersLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView directoryName, @NonNull ImageView directoryPortraitTag,
      @NonNull AppCompatImageView directoryPortraitThumbnail, @NonNull TextView directorySize,
      @NonNull AppCompatImageView directoryThumbnail,
      @NonNull AppCompatImageView directoryThumbnailImport, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.directoryName = directoryName;
    this.directoryPortraitTag = directoryPortraitTag;
    this.directoryPortraitThumbnail = directoryPortraitThumbnail;
    this.directorySize = directorySize;
    this.directoryThumbnail = directoryThumbnail;
    this.directoryThumbnailImport = directoryThumbnailImport;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageFoldersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageFoldersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it only supplies layout params. A true
    // attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_image_folders_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageFoldersLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Left early with the id of the first child view that is missing.
    missingId: {
      // The lookup order is directory_name, directory_portrait_tag, directory_portrait_thumbnail,
      // directory_size, directory_thumbnail, directory_thumbnail_import. For example, if the first
      // three are found and directory_size is not, id holds R.id.directory_size when the block is
      // left, and later lookups are never tried.
      id = R.id.directory_name;
      TextView directoryName = (TextView) AppUtils6.findViewByIdInChildren(R.id.directory_name, rootView);
      if (directoryName == null) {
        break missingId;
      }

      id = R.id.directory_portrait_tag;
      ImageView directoryPortraitTag = (ImageView) AppUtils6.findViewByIdInChildren(R.id.directory_portrait_tag, rootView);
      if (directoryPortraitTag == null) {
        break missingId;
      }

      id = R.id.directory_portrait_thumbnail;
      AppCompatImageView directoryPortraitThumbnail = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.directory_portrait_thumbnail, rootView);
      if (directoryPortraitThumbnail == null) {
        break missingId;
      }

      id = R.id.directory_size;
      TextView directorySize = (TextView) AppUtils6.findViewByIdInChildren(R.id.directory_size, rootView);
      if (directorySize == null) {
        break missingId;
      }

      id = R.id.directory_thumbnail;
      AppCompatImageView directoryThumbnail = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.directory_thumbnail, rootView);
      if (directoryThumbnail == null) {
        break missingId;
      }

      id = R.id.directory_thumbnail_import;
      AppCompatImageView directoryThumbnailImport = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.directory_thumbnail_import, rootView);
      if (directoryThumbnailImport == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a RelativeLayout
      // throws ClassCastException here rather than producing a missing-id message.
      RelativeLayout root = (RelativeLayout) rootView;

      // rootView is cast once more for the first parameter, so rootView and root refer to one
      // object.
      return new ItemImageFoldersLayoutBinding((RelativeLayout) rootView, directoryName,
          directoryPortraitTag, directoryPortraitThumbnail, directorySize, directoryThumbnail,
          directoryThumbnailImport, root);
    }
    // getResourceName turns the stored id into "package:type/name", so a missing thumbnail is
    // reported as "...:id/directory_thumbnail"; the null return is reached only if fail returns
    // normally.
    Preconditions3.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
