/*
 * Binds the dialog_restore_failed layout, whose only named child is the drf_confirm text, to a
 * small object holding that text and the ConstraintLayout root. inflate creates the tree and
 * passes it to bind, which looks up drf_confirm once.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class DialogRestoreFailedBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView drfConfirm;

  private DialogRestoreFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView drfConfirm) {
    this.rootView = rootView;
    this.drfConfirm = drfConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogRestoreFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogRestoreFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_restore_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRestoreFailedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // With a single lookup, id can only be R.id.drf_confirm when the block is left, so any
      // failure message names drf_confirm.
      id = R.id.drf_confirm;
      AppCompatTextView drfConfirm = AppUtils6.findViewByIdInChildren(id, rootView);
      if (drfConfirm == null) {
        break missingId;
      }

      // Built once drf_confirm is found. The root is cast to ConstraintLayout here, so any other
      // root type throws ClassCastException.
      return new DialogRestoreFailedBinding((ConstraintLayout) rootView, drfConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
