package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;
import unnamed.AppUtils6;

public final class LayoutStickerApplycancelBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnDelete;

  @NonNull
  public final AppCompatTextView btnSelect;

  /**
   * This is a nested ConstraintLayout found by ID, separate from rootView. Its lookup can fail and
   * be reported like any other child.
   */
  @NonNull
  public final ConstraintLayout containerCancelDelete;

  @NonNull
  public final AppCompatImageView ivBtnApply;

  @NonNull
  public final AppCompatImageView ivBtnCancel;

  private LayoutStickerApplycancelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnDelete,
      @NonNull AppCompatTextView btnSelect, @NonNull ConstraintLayout containerCancelDelete,
      @NonNull AppCompatImageView ivBtnApply, @NonNull AppCompatImageView ivBtnCancel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnSelect = btnSelect;
    this.containerCancelDelete = containerCancelDelete;
    this.ivBtnApply = ivBtnApply;
    this.ivBtnCancel = ivBtnCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutStickerApplycancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached. The caller owns adding getRoot() to a view hierarchy.
    return inflate(inflater, null, false);
  }

  public static LayoutStickerApplycancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params. attachToRoot false keeps the returned
    // view as the layout root that bind expects.
    final View root = inflater.inflate(R.layout.layout_sticker_applycancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutStickerApplycancelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup. When a break happens, it is the ID of the first view
      // found missing, in the order btn_cancel, btn_delete, btn_select, container, apply, cancel.
      id = R.id.btn_cancel;
      AppCompatTextView btnCancel = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      AppCompatTextView btnDelete = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_select;
      AppCompatTextView btnSelect = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.container_cancel_delete;
      // The cast requires this ID to be on a ConstraintLayout. A different view type throws
      // ClassCastException instead of reaching the missing-view path.
      ConstraintLayout containerCancelDelete = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (containerCancelDelete == null) {
        break missingId;
      }

      id = R.id.iv_btn_apply;
      AppCompatImageView ivBtnApply = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivBtnApply == null) {
        break missingId;
      }

      id = R.id.iv_btn_cancel;
      AppCompatImageView ivBtnCancel = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivBtnCancel == null) {
        break missingId;
      }

      // Reaching this constructor means all six lookups returned non-null. This is what makes the
      // @NonNull fields hold for the returned holder.
      return new LayoutStickerApplycancelBinding((ConstraintLayout) rootView, btnCancel, btnDelete,
          btnSelect, containerCancelDelete, ivBtnApply, ivBtnCancel);
    }
    // getResourceName throws Resources.NotFoundException if id cannot be resolved, before
    // Preconditions3.fail is called.
    String missingId1 = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name. That name, as
    // Resources.getResourceName forms it, includes the package, type and entry.
    Preconditions3.fail("Missing required view with ID: ".concat(missingId1));
    // Only reached if Preconditions3.fail returns.
    return null;
  }
}
