/*
 * Binds a tab item layout with an indicator, a leading image, a trailing image and a label under a
 * ConstraintLayout root. inflate creates the tree from the layout resource and passes it to bind.
 * bind looks up the four children in order and stops at the first missing one, reporting its ID.
 * The tg_indicator and tg_tv lookups use the same IDs as the default tab binding.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class TabGroundBinding implements HasRootView {
  private final ConstraintLayout rootView;

  /**
   * This is a plain View, so whatever widget sits under tg_indicator is accepted.
   */
  public final View tgIndicator;

  public final ImageView tgIv;

  public final ImageView tgIvEnd;

  public final TextView tgTv;

  private TabGroundBinding(ConstraintLayout rootView, View tgIndicator, ImageView tgIv,
      ImageView tgIvEnd, TextView tgTv) {
    this.rootView = rootView;
    this.tgIndicator = tgIndicator;
    this.tgIv = tgIv;
    this.tgIvEnd = tgIvEnd;
    this.tgTv = tgTv;
  }

  public static TabGroundBinding bind(View view) {
    // The lookup order is tg_indicator, tg_iv, tg_iv_end, tg_tv. For example, with tg_iv_end
    // absent, id is R.id.tg_iv_end at the failure and tg_tv is never searched.
    int id = R.id.tg_indicator;
    View tgIndicator = AppUtils6.findViewByIdInChildren(R.id.tg_indicator, view);
    if (tgIndicator != null) {
      id = R.id.tg_iv;
      ImageView tgIv = (ImageView) AppUtils6.findViewByIdInChildren(R.id.tg_iv, view);
      if (tgIv != null) {
        id = R.id.tg_iv_end;
        ImageView tgIvEnd = (ImageView) AppUtils6.findViewByIdInChildren(R.id.tg_iv_end, view);
        if (tgIvEnd != null) {
          id = R.id.tg_tv;
          TextView tgTv = (TextView) AppUtils6.findViewByIdInChildren(R.id.tg_tv, view);
          if (tgTv != null) {
            // The root cast requires view to be a ConstraintLayout.
            return new TabGroundBinding((ConstraintLayout) view, tgIndicator, tgIv, tgIvEnd,
                tgTv);
          }
        }
      }
    }
    // This reports the full resource name of the first absent ID. If Preconditions3.fail returns,
    // bind returns null.
    Preconditions3.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    return null;
  }

  public static TabGroundBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching manually keeps the inflated root as the value passed to bind. A null parent with
    // attachToParent true fails at addView.
    View view = inflater.inflate(R.layout.tab_ground, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static TabGroundBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
