/*
 * Binds the fragment_pro layout to typed fields. inflate builds the view tree, attaches it to a
 * parent only when asked, and hands the root to bind. bind looks up each required child by id in a
 * fixed order and wraps the two purchase sections in their own bindings. It returns a new instance
 * only when every lookup succeeds, and otherwise throws an exception naming the missing id.
 * getRoot returns the root ConstraintLayout for the caller to display.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import unnamed.AppUtils6;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravonex.pridavio.widget.camera.MyVideoView;
import com.bravonex.pridavio.widget.normal.ProVideoDescriberView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.HasRootView;

public final class FragmentProBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgDescriberView;

  @NonNull
  public final ImageView iconProTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivProBgimage;

  @NonNull
  public final ImageView ivQA;

  @NonNull
  public final ProPurchasedBinding layoutPurchased;

  @NonNull
  public final ProUnPurchasedBinding layoutUnpurchased;

  @NonNull
  public final ProVideoDescriberView proDescriberView;

  @NonNull
  public final MyVideoView videoView;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentProBinding(@NonNull ConstraintLayout rootView, @NonNull View bgDescriberView,
                             @NonNull ImageView iconProTitle, @NonNull ImageView ivBack,
                             @NonNull AppCompatImageView ivProBgimage, @NonNull ImageView ivQA,
                             @NonNull ProPurchasedBinding layoutPurchased,
                             @NonNull ProUnPurchasedBinding layoutUnpurchased,
                             @NonNull ProVideoDescriberView proDescriberView,
                             @NonNull MyVideoView videoView) {
    this.rootView = rootView;
    this.bgDescriberView = bgDescriberView;
    this.iconProTitle = iconProTitle;
    this.ivBack = ivBack;
    this.ivProBgimage = ivProBgimage;
    this.ivQA = ivQA;
    this.layoutPurchased = layoutPurchased;
    this.layoutUnpurchased = layoutUnpurchased;
    this.proDescriberView = proDescriberView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the result is detached and the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, which bind can then cast.
    // When attachToParent is true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the view that was missing.
    int id;
    // Any break leaves this block before the constructor call and falls through to the throw
    // below.
    missingId: {
      id = R.id.bg_describer_view;
      View bgDescriberView = AppUtils6.findViewByIdInChildren(id, rootView);
      if (bgDescriberView == null) {
        break missingId;
      }

      id = R.id.icon_pro_title;
      ImageView iconProTitle = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (iconProTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pro_bgimage;
      AppCompatImageView ivProBgimage = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivProBgimage == null) {
        break missingId;
      }

      id = R.id.iv_q_a;
      ImageView ivQA = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivQA == null) {
        break missingId;
      }

      id = R.id.layout_purchased;
      View layoutPurchased = AppUtils6.findViewByIdInChildren(id, rootView);
      if (layoutPurchased == null) {
        break missingId;
      }
      // The found section view is handed to its own binding class, and the outer binding keeps
      // that binding rather than the raw view.
      ProPurchasedBinding binding_layoutPurchased = ProPurchasedBinding.bind(layoutPurchased);

      id = R.id.layout_unpurchased;
      View layoutUnpurchased = AppUtils6.findViewByIdInChildren(id, rootView);
      if (layoutUnpurchased == null) {
        break missingId;
      }
      ProUnPurchasedBinding binding_layoutUnpurchased = ProUnPurchasedBinding.bind(layoutUnpurchased);

      id = R.id.pro_describer_view;
      ProVideoDescriberView proDescriberView = (ProVideoDescriberView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (proDescriberView == null) {
        break missingId;
      }

      id = R.id.video_view;
      MyVideoView videoView = (MyVideoView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (videoView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentProBinding((ConstraintLayout) rootView, bgDescriberView, iconProTitle,
          ivBack, ivProBgimage, ivQA, binding_layoutPurchased, binding_layoutUnpurchased,
          proDescriberView, videoView);
    }
    // getResourceName gives the package:type/entry form, so a missing iv_back yields a message
    // ending in id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
