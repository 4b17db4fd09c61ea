/*
 * Binds the purchased-pro layout, whose ConstraintLayout root serves both as rootView and as the
 * layoutPurchased field. inflate creates the tree from R.layout.pro_purchased_new, adds it to a
 * parent only on request, and calls bind. bind looks up six child ids in order, takes the root
 * itself for layoutPurchased, and builds the holder once every view is found.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class ProPurchasedNewBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgLine1;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView iconProTitlePurchased;

  /**
   * This is the same object as rootView, taken directly from the root rather than found by id.
   */
  @NonNull
  public final ConstraintLayout layoutPurchased;

  @NonNull
  public final Space proBgimageSpace;

  @NonNull
  public final TextView tvProDetailPurchased;

  @NonNull
  public final TextView tvPurchased;

  private ProPurchasedNewBinding(@NonNull ConstraintLayout rootView, @NonNull View bgLine1,
      @NonNull ConstraintLayout content, @NonNull ImageView iconProTitlePurchased,
      @NonNull ConstraintLayout layoutPurchased, @NonNull Space proBgimageSpace,
      @NonNull TextView tvProDetailPurchased, @NonNull TextView tvPurchased) {
    this.rootView = rootView;
    this.bgLine1 = bgLine1;
    this.content = content;
    this.iconProTitlePurchased = iconProTitlePurchased;
    this.layoutPurchased = layoutPurchased;
    this.proBgimageSpace = proBgimageSpace;
    this.tvProDetailPurchased = tvProDetailPurchased;
    this.tvPurchased = tvPurchased;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProPurchasedNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProPurchasedNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach false lets the inflater size the root from the parent's layout
    // params. A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.pro_purchased_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProPurchasedNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in order and id tracks the current one. A break therefore reports the first view
    // not found: if content is missing, icon_pro_title_purchased and the later ids are never
    // searched.
    missingId: {
      id = R.id.bg_line1;
      View bgLine1 = AppUtils6.findViewByIdInChildren(id, rootView);
      if (bgLine1 == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon_pro_title_purchased;
      ImageView iconProTitlePurchased = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (iconProTitlePurchased == null) {
        break missingId;
      }

      // No lookup happens here and id is left unchanged. Because the cast sits after three
      // lookups, a root that is not a ConstraintLayout fails only once bg_line1, content and
      // icon_pro_title_purchased have been found.
      ConstraintLayout layoutPurchased = (ConstraintLayout) rootView;

      id = R.id.pro_bgimage_space;
      // android.widget.Space is required here. Any other view type at pro_bgimage_space throws
      // ClassCastException instead of producing the missing-view message.
      Space proBgimageSpace = (Space) AppUtils6.findViewByIdInChildren(id, rootView);
      if (proBgimageSpace == null) {
        break missingId;
      }

      id = R.id.tv_pro_detail_purchased;
      TextView tvProDetailPurchased = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvProDetailPurchased == null) {
        break missingId;
      }

      id = R.id.tv_purchased;
      TextView tvPurchased = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvPurchased == null) {
        break missingId;
      }

      // The root is passed twice, first as rootView and then through layoutPurchased, so both
      // fields point to the same view.
      return new ProPurchasedNewBinding((ConstraintLayout) rootView, bgLine1, content,
          iconProTitlePurchased, layoutPurchased, proBgimageSpace, tvProDetailPurchased,
          tvPurchased);
    }
    // Converts the last stored id into its resource name for the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
