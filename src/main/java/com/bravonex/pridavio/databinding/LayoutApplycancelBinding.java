/*
 * Binds the layout_applycancel layout. bind looks up ground_contral, iv_btn_apply and
 * iv_btn_cancel under a ConstraintLayout root in that order. The first missing view stops binding
 * and is reported by its resource name. Both inflate overloads inflate the layout, optionally
 * attach it, and pass the root to bind.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravonex.pridavio.widget.editcontrol.GrondContralView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class LayoutApplycancelBinding implements HasRootView {
  private final ConstraintLayout rootView;

  /**
   * GrondContralView found by R.id.ground_contral; the field, widget and id names are spelled
   * differently, so each must be matched exactly as written.
   */
  public final GrondContralView groundContral;

  public final AppCompatImageView ivBtnApply;

  public final AppCompatImageView ivBtnCancel;

  private LayoutApplycancelBinding(ConstraintLayout rootView, GrondContralView groundContral,
      AppCompatImageView ivBtnApply, AppCompatImageView ivBtnCancel) {
    this.rootView = rootView;
    this.groundContral = groundContral;
    this.ivBtnApply = ivBtnApply;
    this.ivBtnCancel = ivBtnCancel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutApplycancelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutApplycancelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root and the parent only supplies
    // layout params. A true attachToParent still needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_applycancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutApplycancelBinding bind(View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.ground_contral;
      // id is assigned before each lookup, so a failed step leaves it pointing at that view.
      GrondContralView groundContral = (GrondContralView) AppUtils6.findViewByIdInChildren(R.id.ground_contral, rootView);
      if (groundContral == null) {
        break missingId;
      }

      id = R.id.iv_btn_apply;
      AppCompatImageView ivBtnApply = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.iv_btn_apply, rootView);
      if (ivBtnApply == null) {
        break missingId;
      }

      id = R.id.iv_btn_cancel;
      AppCompatImageView ivBtnCancel = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.iv_btn_cancel, rootView);
      if (ivBtnCancel == null) {
        break missingId;
      }

      // No field repeats the root here, so the ConstraintLayout cast happens only after all three
      // lookups succeed.
      return new LayoutApplycancelBinding((ConstraintLayout) rootView, groundContral, ivBtnApply,
          ivBtnCancel);
    }
    // For example, if ground_contral and iv_btn_apply are found but iv_btn_cancel is not, this
    // resolves R.id.iv_btn_cancel for the message.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Only reached if Preconditions3.fail returns; callers then receive null.
    return null;
  }
}
