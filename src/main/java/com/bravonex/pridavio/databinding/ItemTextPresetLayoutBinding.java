/*
 * Binds the item_text_preset_layout layout into a holder. bind takes the root as bgPatternLayout
 * and looks up download_view, imgAd, img_icon and imgPro beneath it in that order. A null lookup
 * stops the sequence, and that view's resource name goes into the failure message. Both inflate
 * overloads delegate to bind after inflating without attaching and, if asked, adding the root to
 * the parent.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravonex.pridavio.widget.recycleview.ItemDownloadView;
import com.bravonex.pridavio.widget.widget_imageview.RoundedImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class ItemTextPresetLayoutBinding implements HasRootView {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root to both.
   */
  public final ConstraintLayout bgPatternLayout;

  public final ItemDownloadView downloadView;

  public final ImageView imgAd;

  /**
   * RoundedImageView found by R.id.img_icon; the layout must declare this exact widget type, or
   * the cast in bind throws.
   */
  public final RoundedImageView imgIcon;

  public final ImageView imgPro;

  private ItemTextPresetLayoutBinding(ConstraintLayout rootView, ConstraintLayout bgPatternLayout,
      ItemDownloadView downloadView, ImageView imgAd, RoundedImageView imgIcon, ImageView imgPro) {
    this.rootView = rootView;
    this.bgPatternLayout = bgPatternLayout;
    this.downloadView = downloadView;
    this.imgAd = imgAd;
    this.imgIcon = imgIcon;
    this.imgPro = imgPro;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemTextPresetLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTextPresetLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent; parent
    // supplies only layout params here.
    View root = inflater.inflate(R.layout.item_text_preset_layout, parent, false);
    // addView needs a non-null parent when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTextPresetLayoutBinding bind(View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before a missing view is reported.
      ConstraintLayout bgPatternLayout = (ConstraintLayout) rootView;

      id = R.id.download_view;
      ItemDownloadView downloadView = (ItemDownloadView) AppUtils6.findViewByIdInChildren(R.id.download_view, rootView);
      if (downloadView == null) {
        break missingId;
      }

      // The IDs mix styles (imgAd, img_icon, imgPro), so each lookup must use the exact R.id name
      // shown here.
      id = R.id.imgAd;
      ImageView imgAd = (ImageView) AppUtils6.findViewByIdInChildren(R.id.imgAd, rootView);
      if (imgAd == null) {
        break missingId;
      }

      id = R.id.img_icon;
      RoundedImageView imgIcon = (RoundedImageView) AppUtils6.findViewByIdInChildren(R.id.img_icon, rootView);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgPro;
      ImageView imgPro = (ImageView) AppUtils6.findViewByIdInChildren(R.id.imgPro, rootView);
      if (imgPro == null) {
        break missingId;
      }

      return new ItemTextPresetLayoutBinding((ConstraintLayout) rootView, bgPatternLayout,
          downloadView, imgAd, imgIcon, imgPro);
    }
    // id still holds the view that was not found; for example, a missing imgPro after three
    // successful lookups gives R.id.imgPro here.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
