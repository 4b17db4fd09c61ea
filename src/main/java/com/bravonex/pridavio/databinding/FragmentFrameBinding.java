/*
 * Binds the frame-picker fragment layout: the apply/cancel include, a delete icon, a RecyclerView
 * of frames, a tab RecyclerView and the top bar. bind resolves them in that order under the root
 * and wraps the include in its own binding first. It constructs the instance only when every view
 * is present, and otherwise names the first missing id through the failure helper.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.widget.editcontrol.EditTopView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class FragmentFrameBinding implements HasRootView {
  private final ConstraintLayout rootView;

  /**
   * Holds the binding built over the included apply/cancel layout rather than the included view.
   */
  public final LayoutTextApplycancelBinding applyCancelCantainer;

  public final AppCompatImageView ivDelete;

  public final RecyclerView rvFrame;

  public final RecyclerView rvFrameTab;

  public final EditTopView topContainer;

  private FragmentFrameBinding(ConstraintLayout rootView,
      LayoutTextApplycancelBinding applyCancelCantainer, AppCompatImageView ivDelete,
      RecyclerView rvFrame, RecyclerView rvFrameTab, EditTopView topContainer) {
    this.rootView = rootView;
    this.applyCancelCantainer = applyCancelCantainer;
    this.ivDelete = ivDelete;
    this.rvFrame = rvFrame;
    this.rvFrameTab = rvFrameTab;
    this.topContainer = topContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentFrameBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static FragmentFrameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attachment happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFrameBinding bind(View rootView) {
    int id;
    // Any failed check drops out of this labelled block into the shared failure code.
    missingId: {
      id = R.id.apply_cancel_cantainer;
      View applyCancelCantainer = AppUtils6.findViewByIdInChildren(R.id.apply_cancel_cantainer, rootView);
      if (applyCancelCantainer != null) {
        // Built before the other lookups, so anything this call does happens before iv_delete is
        // searched for.
        LayoutTextApplycancelBinding binding_applyCancelCantainer = LayoutTextApplycancelBinding.bind(applyCancelCantainer);
        id = R.id.iv_delete;
        AppCompatImageView ivDelete = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.iv_delete, rootView);
        if (ivDelete != null) {
          id = R.id.rv_frame;
          RecyclerView rvFrame = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.rv_frame, rootView);
          if (rvFrame != null) {
            id = R.id.rv_frame_tab;
            // The cast requires a RecyclerView for this id; another class throws
            // ClassCastException.
            RecyclerView rvFrameTab = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.rv_frame_tab, rootView);
            if (rvFrameTab != null) {
              id = R.id.top_container;
              EditTopView topContainer = (EditTopView) AppUtils6.findViewByIdInChildren(R.id.top_container, rootView);
              if (topContainer != null) {
                // The root cast needs rootView to be a ConstraintLayout.
                return new FragmentFrameBinding((ConstraintLayout) rootView,
                    binding_applyCancelCantainer, ivDelete, rvFrame, rvFrameTab, topContainer);
              }
            }
          }
        }
      }
    }
    // For example, if top_container is absent, id still equals R.id.top_container and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Returned only if fail does not throw.
    return null;
  }
}
