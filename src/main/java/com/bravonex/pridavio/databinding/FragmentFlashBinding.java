/*
 * Holds typed references to the views of the flash fragment layout: a cancel button, a progress
 * bar, a progress container, a spacer and a tip text. bind resolves these five views in a fixed
 * order under the given root, which must itself be a ConstraintLayout. The binding is constructed
 * only after all five are found; a missing one stops the chain, and its resource name goes into
 * the failure message.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class FragmentFlashBinding implements HasRootView {
  private final ConstraintLayout rootView;

  public final ImageView cancelButton;

  /**
   * Looked up by its own id in bind, separately from progressLayout.
   */
  public final ProgressBar progress;

  public final ConstraintLayout progressLayout;

  public final Space space;

  public final AppCompatTextView tip;

  private FragmentFlashBinding(ConstraintLayout rootView, ImageView cancelButton,
      ProgressBar progress, ConstraintLayout progressLayout, Space space, AppCompatTextView tip) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.progress = progress;
    this.progressLayout = progressLayout;
    this.space = space;
    this.tip = tip;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentFlashBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static FragmentFlashBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params here; when attachToParent is true it must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_flash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFlashBinding bind(View rootView) {
    int id;
    // The label lets every failed null check share the single error path after the block.
    missingId: {
      id = R.id.cancel_button;
      ImageView cancelButton = (ImageView) AppUtils6.findViewByIdInChildren(R.id.cancel_button, rootView);
      if (cancelButton != null) {
        id = R.id.progress;
        ProgressBar progress = (ProgressBar) AppUtils6.findViewByIdInChildren(R.id.progress, rootView);
        if (progress != null) {
          id = R.id.progress_layout;
          // Both the root and this view are ConstraintLayouts, so only the id tells them apart.
          ConstraintLayout progressLayout = (ConstraintLayout) AppUtils6.findViewByIdInChildren(R.id.progress_layout, rootView);
          if (progressLayout != null) {
            id = R.id.space;
            Space space = (Space) AppUtils6.findViewByIdInChildren(R.id.space, rootView);
            if (space != null) {
              id = R.id.tip;
              AppCompatTextView tip = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tip, rootView);
              if (tip != null) {
                // The root is cast only here, so a root of another type fails after all five
                // children have been found.
                return new FragmentFlashBinding((ConstraintLayout) rootView, cancelButton, progress,
                    progressLayout, space, tip);
              }
            }
          }
        }
      }
    }
    // id holds the last lookup that was attempted; for example, if space is null, tip is never
    // looked up and the message names space.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Null reaches the caller only if fail returned.
    return null;
  }
}
