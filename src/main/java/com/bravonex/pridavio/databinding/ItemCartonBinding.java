/*
 * Wraps the views of the item_carton layout so callers can reach them as typed final fields
 * instead of looking each one up again. Both inflate overloads build the view tree from the layout
 * and pass its root to bind. bind looks up nine views by id, casts each one to its field's type
 * and creates the binding only when every lookup returned a view. If a lookup returns null, bind
 * passes that id's resource name to Preconditions3.fail.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class ItemCartonBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAd;

  @NonNull
  public final CardView imgContainer;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final ImageView imgPro;

  @NonNull
  public final ImageView imgRetry;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final View vSelectedRing;

  @NonNull
  public final View viewPoint;

  @NonNull
  public final View viewRedpoint;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemCartonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAd,
      @NonNull CardView imgContainer, @NonNull AppCompatImageView imgIcon,
      @NonNull ImageView imgPro, @NonNull ImageView imgRetry, @NonNull TextView tvTag,
      @NonNull View vSelectedRing, @NonNull View viewPoint, @NonNull View viewRedpoint) {
    this.rootView = rootView;
    this.imgAd = imgAd;
    this.imgContainer = imgContainer;
    this.imgIcon = imgIcon;
    this.imgPro = imgPro;
    this.imgRetry = imgRetry;
    this.tvTag = tvTag;
    this.vSelectedRing = vSelectedRing;
    this.viewPoint = viewPoint;
    this.viewRedpoint = viewRedpoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. With true, LayoutInflater returns
    // the parent instead of the inflated view, and bind needs the layout's own root. The parent
    // still supplies layout params for that root.
    View root = inflater.inflate(R.layout.item_carton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartonBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the first id whose view came back null.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so a layout missing both imgAd
      // and tvTag reports only imgAd.
      id = R.id.imgAd;
      ImageView imgAd = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (imgAd == null) {
        break missingId;
      }

      id = R.id.img_container;
      CardView imgContainer = (CardView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (imgContainer == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      AppCompatImageView imgIcon = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgPro;
      ImageView imgPro = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (imgPro == null) {
        break missingId;
      }

      id = R.id.imgRetry;
      ImageView imgRetry = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (imgRetry == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.v_selected_ring;
      View vSelectedRing = AppUtils6.findViewByIdInChildren(id, rootView);
      if (vSelectedRing == null) {
        break missingId;
      }

      id = R.id.viewPoint;
      View viewPoint = AppUtils6.findViewByIdInChildren(id, rootView);
      if (viewPoint == null) {
        break missingId;
      }

      id = R.id.view_redpoint;
      View viewRedpoint = AppUtils6.findViewByIdInChildren(id, rootView);
      if (viewRedpoint == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root itself must be a ConstraintLayout
      // or this cast throws ClassCastException.
      return new ItemCartonBinding((ConstraintLayout) rootView, imgAd, imgContainer, imgIcon,
          imgPro, imgRetry, tvTag, vSelectedRing, viewPoint, viewRedpoint);
    }
    // getResourceName returns the package:type/entry form, so a missing img_container produces a
    // message ending in id/img_container.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
