/*
 * Binds the emoji_load_item layout: a ConstraintLayout root carrying an emoji image, a download
 * button with its progress bar and text, and a reload icon. Callers inflate or pass an existing
 * root to bind, which resolves five children by ID. The root is exposed twice, privately as
 * rootView and publicly as stickerCategory. All fields are final and non-null once bind returns.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravonex.pridavio.widget.widget_imageview.CalculateHeightImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class EmojiLoadItemBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnDownload;

  @NonNull
  public final CalculateHeightImageView ivEmoji;

  @NonNull
  public final AppCompatImageView ivReload;

  @NonNull
  public final ProgressBar pbDownload;

  /**
   * Refers to the same object as rootView, because bind assigns the root rather than looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout stickerCategory;

  @NonNull
  public final AppCompatTextView tvDownload;

  private EmojiLoadItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnDownload, @NonNull CalculateHeightImageView ivEmoji,
      @NonNull AppCompatImageView ivReload, @NonNull ProgressBar pbDownload,
      @NonNull ConstraintLayout stickerCategory, @NonNull AppCompatTextView tvDownload) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.ivEmoji = ivEmoji;
    this.ivReload = ivReload;
    this.pbDownload = pbDownload;
    this.stickerCategory = stickerCategory;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiLoadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is detached; when attachToParent is true the root is added to parent afterwards, so
   * parent must be non-null in that case.
   */
  @NonNull
  public static EmojiLoadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.emoji_load_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiLoadItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // Each lookup assigns id first so a break carries the ID that was not found, and the first
    // missing one in this order is the one reported.
    missingId: {
      id = R.id.btn_download;
      ConstraintLayout btnDownload = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      CalculateHeightImageView ivEmoji = (CalculateHeightImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_reload;
      AppCompatImageView ivReload = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivReload == null) {
        break missingId;
      }

      id = R.id.pb_download;
      ProgressBar pbDownload = (ProgressBar) AppUtils6.findViewByIdInChildren(id, rootView);
      if (pbDownload == null) {
        break missingId;
      }

      // No lookup happens here and id is not updated, so this step can never break the block.
      // stickerCategory is the root cast directly, which requires the root to be a
      // ConstraintLayout.
      ConstraintLayout stickerCategory = (ConstraintLayout) rootView;

      id = R.id.tv_download;
      AppCompatTextView tvDownload = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvDownload == null) {
        break missingId;
      }

      return new EmojiLoadItemBinding((ConstraintLayout) rootView, btnDownload, ivEmoji, ivReload,
          pbDownload, stickerCategory, tvDownload);
    }
    // Resolves the failing ID to its resource name; for example, a missing pb_download yields a
    // message naming that ID.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
