/*
 * Binds the item_home_function layout, a ConstraintLayout root, to two Guidelines, an image, a
 * text view, a second image and a background view. inflate inflates detached, optionally attaches,
 * then calls bind. bind runs its lookups inside a labeled block, and any missing child breaks out
 * to one failure path that reports the id set last. getRoot returns the private rootLayout, while
 * the public field named rootView holds the same root object.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class ItemHomeFunctionBinding implements HasRootView {
  /**
   * Backs getRoot. The public field rootView below holds the same view, because bind passes the
   * root for both.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline guide13;

  @NonNull
  public final Guideline guide45;

  @NonNull
  public final ImageView ihfIv;

  @NonNull
  public final TextView ihfTv;

  @NonNull
  public final ImageView itemHomeIvFunNew;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View viewBg;

  /**
   * The first parameter, rootView, fills rootLayout, and rootView_ fills the public rootView
   * field. bind gives both the same ConstraintLayout.
   */
  private ItemHomeFunctionBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guide13,
      @NonNull Guideline guide45, @NonNull ImageView ihfIv, @NonNull TextView ihfTv,
      @NonNull ImageView itemHomeIvFunNew, @NonNull ConstraintLayout rootView_,
      @NonNull View viewBg) {
    this.rootLayout = rootView;
    this.guide13 = guide13;
    this.guide45 = guide45;
    this.ihfIv = ihfIv;
    this.ihfTv = ihfTv;
    this.itemHomeIvFunNew = itemHomeIvFunNew;
    this.rootView = rootView_;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemHomeFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so the returned view is the layout root. Attaching, when requested,
    // uses addView with the parent's layout params already applied by inflation.
    View root = inflater.inflate(R.layout.item_home_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFunctionBinding bind(@NonNull View rootView) {
    // Assigned before every lookup inside the block, so it always holds the id of the view that
    // was missing when a break happens.
    int id;
    // Each break leaves this block and falls to the failure code after it. Only the return at the
    // end of the block ends bind with a binding.
    missingId: {
      id = R.id.guide1_3;
      Guideline guide13 = (Guideline) AppUtils6.findViewByIdInChildren(id, rootView);
      if (guide13 == null) {
        break missingId;
      }

      id = R.id.guide4_5;
      Guideline guide45 = (Guideline) AppUtils6.findViewByIdInChildren(id, rootView);
      if (guide45 == null) {
        break missingId;
      }

      id = R.id.ihf_iv;
      ImageView ihfIv = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ihfIv == null) {
        break missingId;
      }

      id = R.id.ihf_tv;
      TextView ihfTv = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ihfTv == null) {
        break missingId;
      }

      id = R.id.item_home_iv_fun_new;
      ImageView itemHomeIvFunNew = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (itemHomeIvFunNew == null) {
        break missingId;
      }

      // The root is cast after five children are found and before viewBg is looked up. A root that
      // is not a ConstraintLayout throws ClassCastException here rather than breaking out.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.viewBg;
      View viewBg = AppUtils6.findViewByIdInChildren(id, rootView);
      if (viewBg == null) {
        break missingId;
      }

      return new ItemHomeFunctionBinding((ConstraintLayout) rootView, guide13, guide45, ihfIv, ihfTv,
          itemHomeIvFunNew, rootView_, viewBg);
    }
    // For example, if ihf_tv is null, the break leaves id at R.id.ihf_tv, and its full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
