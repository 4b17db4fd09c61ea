/*
 * Wraps an inflated dialog_expand_save_ori_image layout. bind searches under the ConstraintLayout
 * root for eight required children by resource ID. It either builds the binding from all of them
 * or reports the first missing ID through Preconditions3.fail. inflate only creates the tree and
 * leaves all lookups to bind.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class DialogExpandSaveOriImageBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child found by R.id.container_root, separate from the private rootView that getRoot returns.
   * The root itself is never looked up by ID.
   */
  @NonNull
  public final ConstraintLayout containerRoot;

  /**
   * The field keeps the spelling of R.id.free_unlock_toady, so searches for it in the layout must
   * use that spelling.
   */
  @NonNull
  public final TextView freeUnlockToady;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ConstraintLayout saveNow;

  /**
   * Named after R.id.start. startText and startNowText come from R.id.start_text and
   * R.id.start_now_text, so the three fields map to three distinct IDs.
   */
  @NonNull
  public final ConstraintLayout start;

  @NonNull
  public final TextView startNowText;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView tip;

  private DialogExpandSaveOriImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerRoot, @NonNull TextView freeUnlockToady,
      @NonNull ImageView imgClose, @NonNull ConstraintLayout saveNow,
      @NonNull ConstraintLayout start, @NonNull TextView startNowText, @NonNull TextView startText,
      @NonNull TextView tip) {
    this.rootView = rootView;
    this.containerRoot = containerRoot;
    this.freeUnlockToady = freeUnlockToady;
    this.imgClose = imgClose;
    this.saveNow = saveNow;
    this.start = start;
    this.startNowText = startNowText;
    this.startText = startText;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExpandSaveOriImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attachToRoot false, so parent only supplies LayoutParams. The
   * root is added to parent separately when attachToParent is true.
   */
  @NonNull
  public static DialogExpandSaveOriImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_expand_save_ori_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExpandSaveOriImageBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup. If save_now is missing, id stays at R.id.save_now after
    // containerRoot, freeUnlockToady and imgClose were found, and the remaining four lookups are
    // skipped.
    int id;
    missingId: {
      id = R.id.container_root;
      ConstraintLayout containerRoot = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (containerRoot == null) {
        break missingId;
      }

      id = R.id.free_unlock_toady;
      TextView freeUnlockToady = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (freeUnlockToady == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.save_now;
      ConstraintLayout saveNow = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (saveNow == null) {
        break missingId;
      }

      id = R.id.start;
      ConstraintLayout start = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (start == null) {
        break missingId;
      }

      id = R.id.start_now_text;
      TextView startNowText = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (startNowText == null) {
        break missingId;
      }

      id = R.id.start_text;
      TextView startText = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (startText == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tip == null) {
        break missingId;
      }

      // Runs only when all eight children were found. The layout root must be a ConstraintLayout
      // or the cast throws.
      return new DialogExpandSaveOriImageBinding((ConstraintLayout) rootView, containerRoot,
          freeUnlockToady, imgClose, saveNow, start, startNowText, startText, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if Preconditions3.fail returns; the caller then gets null.
    return null;
  }
}
