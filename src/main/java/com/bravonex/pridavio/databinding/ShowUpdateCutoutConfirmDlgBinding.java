/*
 * Binds the cutout-update confirmation layout. Its ConstraintLayout root holds two nested
 * ConstraintLayouts, a guideline, two images, four text views and a media3 PlayerView. inflate
 * builds the tree from the layout resource and passes it to bind. bind searches for the ten child
 * views in a fixed nested order and stores each one in a public final field. The first lookup that
 * returns null ends the search, and its ID is reported instead of a binding being built.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.PlayerView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class ShowUpdateCutoutConfirmDlgBinding implements HasRootView {
  /**
   * This is the view handed to bind, cast rather than looked up. getRoot returns it.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout container;

  public final ConstraintLayout containerRoot;

  public final Guideline guidelineV13;

  public final ImageView imgAd;

  public final ImageView ivProcise;

  public final AppCompatTextView notNowBtn;

  public final AppCompatTextView submitBtn;

  public final TextView suggestFeedbackTv;

  public final AppCompatTextView tvTitle;

  /**
   * This is a media3 video view. The binding only holds the reference and attaches no player to
   * it.
   */
  public final PlayerView videoviewProcise;

  private ShowUpdateCutoutConfirmDlgBinding(ConstraintLayout rootView, ConstraintLayout container,
      ConstraintLayout containerRoot, Guideline guidelineV13, ImageView imgAd, ImageView ivProcise,
      AppCompatTextView notNowBtn, AppCompatTextView submitBtn, TextView suggestFeedbackTv,
      AppCompatTextView tvTitle, PlayerView videoviewProcise) {
    this.rootView = rootView;
    this.container = container;
    this.containerRoot = containerRoot;
    this.guidelineV13 = guidelineV13;
    this.imgAd = imgAd;
    this.ivProcise = ivProcise;
    this.notNowBtn = notNowBtn;
    this.submitBtn = submitBtn;
    this.suggestFeedbackTv = suggestFeedbackTv;
    this.tvTitle = tvTitle;
    this.videoviewProcise = videoviewProcise;
  }

  public static ShowUpdateCutoutConfirmDlgBinding bind(View view) {
    // id changes just before each of the ten lookups, so it always names the one that failed. For
    // example, if iv_procise is missing, id ends as R.id.iv_procise, and not_now_btn through
    // videoview_procise are never searched.
    int id = R.id.container;
    // A null result casts without error and is caught by the check below. A view of another widget
    // type under this ID throws ClassCastException before reaching the failure message.
    ConstraintLayout container = (ConstraintLayout) AppUtils6.findViewByIdInChildren(R.id.container, view);
    if (container != null) {
      id = R.id.container_root;
      ConstraintLayout containerRoot = (ConstraintLayout) AppUtils6.findViewByIdInChildren(R.id.container_root, view);
      if (containerRoot != null) {
        id = R.id.guideline_v_1_3;
        Guideline guidelineV13 = (Guideline) AppUtils6.findViewByIdInChildren(R.id.guideline_v_1_3, view);
        if (guidelineV13 != null) {
          id = R.id.imgAd;
          ImageView imgAd = (ImageView) AppUtils6.findViewByIdInChildren(R.id.imgAd, view);
          if (imgAd != null) {
            id = R.id.iv_procise;
            ImageView ivProcise = (ImageView) AppUtils6.findViewByIdInChildren(R.id.iv_procise, view);
            if (ivProcise != null) {
              id = R.id.not_now_btn;
              AppCompatTextView notNowBtn = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.not_now_btn, view);
              if (notNowBtn != null) {
                id = R.id.submit_btn;
                AppCompatTextView submitBtn = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.submit_btn, view);
                if (submitBtn != null) {
                  id = R.id.suggest_feedback_tv;
                  TextView suggestFeedbackTv = (TextView) AppUtils6.findViewByIdInChildren(R.id.suggest_feedback_tv, view);
                  if (suggestFeedbackTv != null) {
                    id = R.id.tv_title;
                    AppCompatTextView tvTitle = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tv_title, view);
                    if (tvTitle != null) {
                      id = R.id.videoview_procise;
                      PlayerView videoviewProcise = (PlayerView) AppUtils6.findViewByIdInChildren(R.id.videoview_procise, view);
                      if (videoviewProcise != null) {
                        // This cast holds when view is the root built by inflate from this layout
                        // resource.
                        return new ShowUpdateCutoutConfirmDlgBinding((ConstraintLayout) view, container, containerRoot, guidelineV13, imgAd, ivProcise, notNowBtn, submitBtn, suggestFeedbackTv, tvTitle, videoviewProcise);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // The message carries the full resource name of the first missing ID. If Preconditions3.fail
    // returns, bind yields null.
    Preconditions3.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    return null;
  }

  public static ShowUpdateCutoutConfirmDlgBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only to supply layout params. Attaching here would make inflate return
    // parent, and bind would search the wrong tree.
    View view = inflater.inflate(R.layout.show_update_cutout_confirm_dlg, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ShowUpdateCutoutConfirmDlgBinding inflate(LayoutInflater inflater) {
    // With no container, the root's layout attributes get no parent-derived LayoutParams. The tree
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
