/*
 * Holds typed references into the item_text_font layout, whose root is a RelativeLayout. inflate
 * builds the layout and passes its root to bind. bind looks up download_view, iv_font and tv_font
 * under the root in that order and stops at the first one not found. If all are found, bind
 * returns a binding; otherwise it reports the missing view's resource name.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bravonex.pridavio.widget.recycleview.ItemDownloadView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class ItemTextFontBinding implements HasRootView {
  /**
   * Typed as RelativeLayout; bind casts the root to this type when it builds the binding.
   */
  private final RelativeLayout rootView;

  /**
   * An ItemDownloadView found under the root by R.id.download_view; the cast requires the layout
   * to declare that exact widget type.
   */
  public final ItemDownloadView downloadView;

  public final AppCompatImageView ivFont;

  public final AppCompatTextView tvFont;

  private ItemTextFontBinding(RelativeLayout rootView, ItemDownloadView downloadView,
      AppCompatImageView ivFont, AppCompatTextView tvFont) {
    this.rootView = rootView;
    this.downloadView = downloadView;
    this.ivFont = ivFont;
    this.tvFont = tvFont;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemTextFontBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTextFontBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, and bind expects the layout root,
    // not the parent.
    View root = inflater.inflate(R.layout.item_text_font, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTextFontBinding bind(View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.download_view;
      ItemDownloadView downloadView = (ItemDownloadView) AppUtils6.findViewByIdInChildren(R.id.download_view, rootView);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.iv_font;
      AppCompatImageView ivFont = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.iv_font, rootView);
      if (ivFont == null) {
        break missingId;
      }

      id = R.id.tv_font;
      AppCompatTextView tvFont = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tv_font, rootView);
      if (tvFont == null) {
        break missingId;
      }

      return new ItemTextFontBinding((RelativeLayout) rootView, downloadView, ivFont, tvFont);
    }
    // id is the last one assigned before the break; for example, with download_view present and
    // iv_font absent, this names R.id.iv_font.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Only reached if Preconditions3.fail returns; the caller then gets null.
    return null;
  }
}
