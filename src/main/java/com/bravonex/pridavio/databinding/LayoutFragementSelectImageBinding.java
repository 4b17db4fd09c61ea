/*
 * Binds the layout_fragement_select_image layout: an included empty-state layout, a preview hint
 * bubble and its FrameLayout overlay, a reset image and a gallery RecyclerView. The included
 * layout is wrapped in its own ImagewallEmptyBinding, so callers reach its children through
 * layoutEmpty. inflate feeds bind, which checks five IDs in order and builds the holder only when
 * all are present.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class LayoutFragementSelectImageBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a raw View: bind passes the view found under layout_empty to ImagewallEmptyBinding.bind
   * and stores that binding here.
   */
  @NonNull
  public final ImagewallEmptyBinding layoutEmpty;

  @NonNull
  public final TextView previewHintBubble;

  @NonNull
  public final FrameLayout previewHintOverlay;

  @NonNull
  public final AppCompatImageView reset;

  @NonNull
  public final RecyclerView rvGallery;

  private LayoutFragementSelectImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImagewallEmptyBinding layoutEmpty, @NonNull TextView previewHintBubble,
      @NonNull FrameLayout previewHintOverlay, @NonNull AppCompatImageView reset,
      @NonNull RecyclerView rvGallery) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.previewHintBubble = previewHintBubble;
    this.previewHintOverlay = previewHintOverlay;
    this.reset = reset;
    this.rvGallery = rvGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static LayoutFragementSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static LayoutFragementSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params. attachToParent true adds
    // the root to the parent by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragement_select_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static LayoutFragementSelectImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_empty;
      View layoutEmpty = AppUtils6.findViewByIdInChildren(id, rootView);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The nested bind runs as soon as its root is found, before preview_hint_bubble is searched.
      // Its result is stored as returned, with no null check in this method.
      ImagewallEmptyBinding binding_layoutEmpty = ImagewallEmptyBinding.bind(layoutEmpty);

      id = R.id.preview_hint_bubble;
      TextView previewHintBubble = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (previewHintBubble == null) {
        break missingId;
      }

      id = R.id.preview_hint_overlay;
      // Cast to FrameLayout, so a view of another type with this ID throws ClassCastException
      // rather than taking the missing-ID path.
      FrameLayout previewHintOverlay = (FrameLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (previewHintOverlay == null) {
        break missingId;
      }

      id = R.id.reset;
      AppCompatImageView reset = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (reset == null) {
        break missingId;
      }

      id = R.id.rv_gallery;
      RecyclerView rvGallery = (RecyclerView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (rvGallery == null) {
        break missingId;
      }

      return new LayoutFragementSelectImageBinding((ConstraintLayout) rootView, binding_layoutEmpty,
          previewHintBubble, previewHintOverlay, reset, rvGallery);
    }
    // id holds the ID that was absent. If layout_empty, preview_hint_bubble and
    // preview_hint_overlay exist but reset does not, the message names reset and null is returned.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
