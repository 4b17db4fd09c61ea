/*
 * Binds the top image toolbar layout: a RelativeLayout root with back, history and save controls.
 * inflate builds the tree from the layout resource, and bind looks up the three controls by ID in
 * that order, reporting the first that is absent. The toolbarRoot field holds the root itself
 * under a second name beside getRoot.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class TopToolbarImageLayoutBinding implements HasRootView {
  private final RelativeLayout rootView;

  public final AppCompatImageView btnBack;

  public final AppCompatImageButton btnHistory;

  public final AppCompatImageView ivSave;

  /**
   * This is the same object as rootView. It comes from casting the bound view rather than from a
   * lookup, so it can never be the missing view.
   */
  public final RelativeLayout toolbarRoot;

  private TopToolbarImageLayoutBinding(RelativeLayout rootView, AppCompatImageView btnBack,
      AppCompatImageButton btnHistory, AppCompatImageView ivSave, RelativeLayout toolbarRoot) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHistory = btnHistory;
    this.ivSave = ivSave;
    this.toolbarRoot = toolbarRoot;
  }

  public static TopToolbarImageLayoutBinding bind(View view) {
    // Only these three IDs can reach the failure message. For example, if btn_history is absent,
    // id is R.id.btn_history and iv_save is never searched.
    int id = R.id.btn_back;
    AppCompatImageView btnBack = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.btn_back, view);
    if (btnBack != null) {
      id = R.id.btn_history;
      // The view found under btn_history must be an AppCompatImageButton, unlike its image-view
      // siblings, or this cast throws ClassCastException.
      AppCompatImageButton btnHistory = (AppCompatImageButton) AppUtils6.findViewByIdInChildren(R.id.btn_history, view);
      if (btnHistory != null) {
        id = R.id.iv_save;
        AppCompatImageView ivSave = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.iv_save, view);
        if (ivSave != null) {
          // Both root arguments come from casting the same view, so it must be a RelativeLayout.
          RelativeLayout toolbarRoot = (RelativeLayout) view;
          return new TopToolbarImageLayoutBinding((RelativeLayout) view, btnBack, btnHistory,
              ivSave, toolbarRoot);
        }
      }
    }
    // This names the first missing control by its full resource name. If Preconditions3.fail
    // returns, bind yields null.
    Preconditions3.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    return null;
  }

  public static TopToolbarImageLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // inflate is called with attachToRoot false so that it returns the toolbar root that bind
    // expects, not parent.
    View view = inflater.inflate(R.layout.top_toolbar_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static TopToolbarImageLayoutBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout params are not generated from a container. The caller must
    // attach the root itself.
    return inflate(inflater, null, false);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
