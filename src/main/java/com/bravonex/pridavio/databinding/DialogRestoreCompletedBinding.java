/*
 * Gives typed access to the three children of the dialog_restore_completed layout: a more-info
 * icon, a content text and a more-info text, all under a ConstraintLayout root. inflate produces
 * the tree and passes its root to bind, which returns a binding only after finding all three.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class DialogRestoreCompletedBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView drcIvMoreInfo;

  @NonNull
  public final AppCompatTextView drcTvContent;

  @NonNull
  public final AppCompatTextView drcTvMoreInfo;

  /**
   * Takes the root plus three children in field order; bind supplies them only after checking that
   * each is non-null.
   */
  private DialogRestoreCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView drcIvMoreInfo, @NonNull AppCompatTextView drcTvContent,
      @NonNull AppCompatTextView drcTvMoreInfo) {
    this.rootView = rootView;
    this.drcIvMoreInfo = drcIvMoreInfo;
    this.drcTvContent = drcTvContent;
    this.drcTvMoreInfo = drcTvMoreInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogRestoreCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogRestoreCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_restore_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRestoreCompletedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each search is followed by its own null check, so a missing drc_iv_more_info stops bind
      // before drc_tv_content is looked up.
      id = R.id.drc_iv_more_info;
      ImageView drcIvMoreInfo = AppUtils6.findViewByIdInChildren(id, rootView);
      if (drcIvMoreInfo == null) {
        break missingId;
      }

      id = R.id.drc_tv_content;
      AppCompatTextView drcTvContent = AppUtils6.findViewByIdInChildren(id, rootView);
      if (drcTvContent == null) {
        break missingId;
      }

      id = R.id.drc_tv_more_info;
      AppCompatTextView drcTvMoreInfo = AppUtils6.findViewByIdInChildren(id, rootView);
      if (drcTvMoreInfo == null) {
        break missingId;
      }

      // The cast happens only here, after all lookups, so a missing child is reported before a
      // root of the wrong type could throw ClassCastException.
      return new DialogRestoreCompletedBinding((ConstraintLayout) rootView, drcIvMoreInfo,
          drcTvContent, drcTvMoreInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Returned only if Preconditions3.fail returns.
    return null;
  }
}
