/*
 * Binds the base_dialog_layout layout. inflate builds the tree, and bind resolves eight child
 * views by ID before wrapping them with the root ConstraintLayout: the barrier, the two buttons,
 * the content frame, the divider, the close icon, the message and the title. Callers reach these
 * views through public final fields, and contentContainer is a FrameLayout that other views can be
 * added to. A missing ID cuts the sequence short and leads to Preconditions3.fail with that
 * resource name.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;
import unnamed.AppUtils6;

public final class BaseDialogLayoutBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierMessage;

  @NonNull
  public final AppCompatTextView btnCancle;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Typed only as View, so bind needs no cast for it and accepts any view class under divide_view.
   */
  @NonNull
  public final View divideView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView title;

  private BaseDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierMessage, @NonNull AppCompatTextView btnCancle,
      @NonNull AppCompatTextView btnConfirm, @NonNull FrameLayout contentContainer,
      @NonNull View divideView, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView message, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.barrierMessage = barrierMessage;
    this.btnCancle = btnCancle;
    this.btnConfirm = btnConfirm;
    this.contentContainer = contentContainer;
    this.divideView = divideView;
    this.ivClose = ivClose;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, giving a detached root without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. The manual addView below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.base_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null skips the rest. For example, with
    // barrierMessage and btnCancle present but btn_confirm missing, id is R.id.btn_confirm when
    // the break fires. content_container and every later ID are then never looked up.
    missingId: {
      id = R.id.barrierMessage;
      Barrier barrierMessage = (Barrier) AppUtils6.findViewByIdInChildren(id, rootView);
      if (barrierMessage == null) {
        break missingId;
      }

      id = R.id.btn_cancle;
      AppCompatTextView btnCancle = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = (FrameLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.divide_view;
      View divideView = AppUtils6.findViewByIdInChildren(id, rootView);
      if (divideView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The root is not kept in a second public field here. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new BaseDialogLayoutBinding((ConstraintLayout) rootView, barrierMessage, btnCancle,
          btnConfirm, contentContainer, divideView, ivClose, message, title);
    }
    // The reported name comes from whichever ID was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
