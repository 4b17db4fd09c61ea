/*
 * Binds a tab item layout: an indicator view and a label under a ConstraintLayout root. inflate
 * builds the tree and passes it to bind, which finds both children by ID.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class TabDefaultBinding implements HasRootView {
  private final ConstraintLayout rootView;

  /**
   * This is held as a plain View, so any widget type under tg_indicator is accepted without a
   * cast.
   */
  public final View tgIndicator;

  public final TextView tgTv;

  private TabDefaultBinding(ConstraintLayout rootView, View tgIndicator, TextView tgTv) {
    this.rootView = rootView;
    this.tgIndicator = tgIndicator;
    this.tgTv = tgTv;
  }

  public static TabDefaultBinding bind(View view) {
    // If tg_indicator is missing, id stays R.id.tg_indicator. If only tg_tv is missing, id has
    // moved on to R.id.tg_tv, and the failure message names that one.
    int id = R.id.tg_indicator;
    View tgIndicator = AppUtils6.findViewByIdInChildren(R.id.tg_indicator, view);
    if (tgIndicator != null) {
      id = R.id.tg_tv;
      TextView tgTv = (TextView) AppUtils6.findViewByIdInChildren(R.id.tg_tv, view);
      if (tgTv != null) {
        return new TabDefaultBinding((ConstraintLayout) view, tgIndicator, tgTv);
      }
    }
    Preconditions3.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    return null;
  }

  public static TabDefaultBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the new root rather than parent, which is
    // what bind needs.
    View view = inflater.inflate(R.layout.tab_default, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static TabDefaultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
