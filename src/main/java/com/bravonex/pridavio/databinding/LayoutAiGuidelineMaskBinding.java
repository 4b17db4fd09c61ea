/*
 * Binds the layout_ai_guideline_mask layout into a holder with typed views. bind uses the root as
 * aiGuidelineMaskRoot and then looks up iv_guideline_blur_bg, iv_guideline_warning,
 * tv_guideline_tip and v_guideline_scrim beneath it in that order. The first null result aborts
 * binding, and that view's resource name goes into the failure message. inflate builds the layout,
 * optionally attaches its root to the parent, and passes the root to bind.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class LayoutAiGuidelineMaskBinding implements HasRootView {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root once and stores it in both fields.
   */
  public final ConstraintLayout aiGuidelineMaskRoot;

  public final AppCompatImageView ivGuidelineBlurBg;

  public final AppCompatImageView ivGuidelineWarning;

  public final TextView tvGuidelineTip;

  /**
   * Typed only as View, so the layout may use any View type for R.id.v_guideline_scrim.
   */
  public final View vGuidelineScrim;

  private LayoutAiGuidelineMaskBinding(ConstraintLayout rootView,
      ConstraintLayout aiGuidelineMaskRoot, AppCompatImageView ivGuidelineBlurBg,
      AppCompatImageView ivGuidelineWarning, TextView tvGuidelineTip, View vGuidelineScrim) {
    this.rootView = rootView;
    this.aiGuidelineMaskRoot = aiGuidelineMaskRoot;
    this.ivGuidelineBlurBg = ivGuidelineBlurBg;
    this.ivGuidelineWarning = ivGuidelineWarning;
    this.tvGuidelineTip = tvGuidelineTip;
    this.vGuidelineScrim = vGuidelineScrim;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutAiGuidelineMaskBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutAiGuidelineMaskBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself rather than the parent.
    // Attaching is then decided by the flag below, which requires a non-null parent when true.
    View root = inflater.inflate(R.layout.layout_ai_guideline_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutAiGuidelineMaskBinding bind(View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The root cast happens before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child is named.
      ConstraintLayout aiGuidelineMaskRoot = (ConstraintLayout) rootView;

      id = R.id.iv_guideline_blur_bg;
      AppCompatImageView ivGuidelineBlurBg = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.iv_guideline_blur_bg, rootView);
      if (ivGuidelineBlurBg == null) {
        break missingId;
      }

      id = R.id.iv_guideline_warning;
      // The AppCompatImageView cast requires the layout to declare this exact widget type, or a
      // superclass of it, for iv_guideline_warning.
      AppCompatImageView ivGuidelineWarning = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.iv_guideline_warning, rootView);
      if (ivGuidelineWarning == null) {
        break missingId;
      }

      id = R.id.tv_guideline_tip;
      TextView tvGuidelineTip = (TextView) AppUtils6.findViewByIdInChildren(R.id.tv_guideline_tip, rootView);
      if (tvGuidelineTip == null) {
        break missingId;
      }

      id = R.id.v_guideline_scrim;
      // Unlike the other children, this lookup needs no cast.
      View vGuidelineScrim = AppUtils6.findViewByIdInChildren(R.id.v_guideline_scrim, rootView);
      if (vGuidelineScrim == null) {
        break missingId;
      }

      return new LayoutAiGuidelineMaskBinding((ConstraintLayout) rootView, aiGuidelineMaskRoot,
          ivGuidelineBlurBg, ivGuidelineWarning, tvGuidelineTip, vGuidelineScrim);
    }
    // id names the first missing view; for example, if the blur background and warning are found
    // but tv_guideline_tip is absent, this resolves R.id.tv_guideline_tip and the scrim is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if the fail call returns; the caller then gets null.
    return null;
  }
}
