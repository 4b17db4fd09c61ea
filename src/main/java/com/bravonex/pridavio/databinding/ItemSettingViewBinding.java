/*
 * Wraps the views of the item_setting_view layout in typed final fields: two image views, a plain
 * view, two text views and the root. Callers get an instance either from one of the two inflate
 * overloads, both of which end in bind, or by passing an already inflated view to bind. bind looks
 * up each child by id in a fixed order and builds the binding only when every lookup succeeds.
 * Otherwise it passes the resource name of the first id it could not find to the failure call.
 */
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

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class ItemSettingViewBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final View line;

  /**
   * Holds the same ConstraintLayout object as rootView, because bind casts the bound view instead
   * of looking it up, so getRoot() and this field refer to one view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final AppCompatTextView tvStart;

  /**
   * Private so that instances come only from bind, after every required view has been found.
   */
  private ItemSettingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivNext, @NonNull View line,
      @NonNull ConstraintLayout root, @NonNull AppCompatTextView tvRight,
      @NonNull AppCompatTextView tvStart) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivNext = ivNext;
    this.line = line;
    this.root = root;
    this.tvRight = tvRight;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_setting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each lookup stores its id first and leaves the block on null, so afterwards id names the
    // first missing view. For example, if iv_icon is found but iv_next is not, id ends as
    // R.id.iv_next.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.line;
      View line = AppUtils6.findViewByIdInChildren(id, rootView);
      if (line == null) {
        break missingId;
      }

      // Cast rather than looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, before tv_right is searched.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_right;
      AppCompatTextView tvRight = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_start;
      AppCompatTextView tvStart = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvStart == null) {
        break missingId;
      }

      return new ItemSettingViewBinding((ConstraintLayout) rootView, ivIcon, ivNext, line, root,
          tvRight, tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
