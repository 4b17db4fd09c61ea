/*
 * Wraps the dialog_result_select layout in typed fields for a card, a pro tag icon, a result
 * RecyclerView, and remove-watermark and save texts. inflate creates the tree and hands its root
 * to bind, which finds five children by id in order and fails on the first absent one.
 * layoutContent is not looked up; bind sets it to the root itself.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class DialogResultSelectBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardContent;

  @NonNull
  public final ImageView ivProTag;

  /**
   * Refers to the same ConstraintLayout that getRoot returns, not to a separate child view.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerResult;

  @NonNull
  public final AppCompatTextView tvRemoveWatermark;

  @NonNull
  public final AppCompatTextView tvSave;

  private DialogResultSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardContent, @NonNull ImageView ivProTag,
      @NonNull ConstraintLayout layoutContent, @NonNull RecyclerView recyclerResult,
      @NonNull AppCompatTextView tvRemoveWatermark, @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.ivProTag = ivProTag;
    this.layoutContent = layoutContent;
    this.recyclerResult = recyclerResult;
    this.tvRemoveWatermark = tvRemoveWatermark;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogResultSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogResultSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_result_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogResultSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cardContent;
      CardView cardContent = AppUtils6.findViewByIdInChildren(id, rootView);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.iv_pro_tag;
      ImageView ivProTag = AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivProTag == null) {
        break missingId;
      }

      // The root is cast here, between the iv_pro_tag and recyclerResult lookups. A root of
      // another type therefore throws ClassCastException after the first two children are found
      // and before the remaining three are searched.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      // id still held R.id.iv_pro_tag during the cast above. It is reassigned here so that a
      // failure from this lookup names recyclerResult.
      id = R.id.recyclerResult;
      RecyclerView recyclerResult = AppUtils6.findViewByIdInChildren(id, rootView);
      if (recyclerResult == null) {
        break missingId;
      }

      id = R.id.tvRemoveWatermark;
      AppCompatTextView tvRemoveWatermark = AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvRemoveWatermark == null) {
        break missingId;
      }

      id = R.id.tvSave;
      AppCompatTextView tvSave = AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvSave == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so the first and fourth
      // constructor arguments are the same object.
      return new DialogResultSelectBinding((ConstraintLayout) rootView, cardContent, ivProTag,
          layoutContent, recyclerResult, tvRemoveWatermark, tvSave);
    }
    // On the failure path id holds the last id assigned, such as R.id.tvSave when only that view
    // is absent. getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
