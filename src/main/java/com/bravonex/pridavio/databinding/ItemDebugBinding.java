/*
 * Binds R.layout.item_debug, a row with a Switch, a title text and a content text, to typed fields
 * on top of its root ConstraintLayout. The inflate methods inflate the layout, optionally attach
 * it, and call bind. bind looks up the three children in a fixed order, builds the binding once
 * all of them are found, and otherwise reports the first one missing.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class ItemDebugBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch itSwitch;

  @NonNull
  public final TextView itTvContent;

  @NonNull
  public final TextView itTvTitle;

  private ItemDebugBinding(@NonNull ConstraintLayout rootView, @NonNull Switch itSwitch,
      @NonNull TextView itTvContent, @NonNull TextView itTvTitle) {
    this.rootView = rootView;
    this.itSwitch = itSwitch;
    this.itTvContent = itTvContent;
    this.itTvTitle = itTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(R.layout.item_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // The order is it_switch, it_tv_content, it_tv_title, so a missing switch is reported before
    // any missing text view.
    missingId: {
      id = R.id.it_switch;
      // The cast requires the view under it_switch to be an android.widget.Switch or a subclass of
      // it. A compat switch or any other widget type would throw ClassCastException here.
      Switch itSwitch = (Switch) AppUtils6.findViewByIdInChildren(R.id.it_switch, rootView);
      if (itSwitch == null) {
        break missingId;
      }

      id = R.id.it_tv_content;
      TextView itTvContent = (TextView) AppUtils6.findViewByIdInChildren(R.id.it_tv_content, rootView);
      if (itTvContent == null) {
        break missingId;
      }

      id = R.id.it_tv_title;
      TextView itTvTitle = (TextView) AppUtils6.findViewByIdInChildren(R.id.it_tv_title, rootView);
      if (itTvTitle == null) {
        break missingId;
      }

      // The root is never assigned to a field other than rootView. Its ConstraintLayout type is
      // first checked by this cast, which happens only after all three children have been found.
      return new ItemDebugBinding((ConstraintLayout) rootView, itSwitch, itTvContent, itTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
