/*
 * Wraps the feedback dialog layout. inflate builds the view tree from the layout resource and
 * hands its root to bind. bind looks up the two text buttons and the edit field by ID, then keeps
 * them as public fields beside the root LinearLayout. The first view that cannot be found stops
 * bind, and its ID is reported.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class ShowEditableFeedbackDlgBinding implements HasRootView {
  private final LinearLayout rootView;

  public final TextView notNowBtn;

  public final TextView submitBtn;

  public final EditText suggestFeedbackEt;

  private ShowEditableFeedbackDlgBinding(LinearLayout rootView, TextView notNowBtn,
      TextView submitBtn, EditText suggestFeedbackEt) {
    this.rootView = rootView;
    this.notNowBtn = notNowBtn;
    this.submitBtn = submitBtn;
    this.suggestFeedbackEt = suggestFeedbackEt;
  }

  public static ShowEditableFeedbackDlgBinding bind(View view) {
    // id is set just before each lookup, so when control reaches the failure line it names the
    // first view not found. For example, if not_now_btn exists but submit_btn does not, id holds
    // R.id.submit_btn.
    int id = R.id.not_now_btn;
    TextView notNowBtn = (TextView) AppUtils6.findViewByIdInChildren(R.id.not_now_btn, view);
    if (notNowBtn != null) {
      id = R.id.submit_btn;
      TextView submitBtn = (TextView) AppUtils6.findViewByIdInChildren(R.id.submit_btn, view);
      if (submitBtn != null) {
        id = R.id.suggest_feedback_et;
        EditText suggestFeedbackEt =
            (EditText) AppUtils6.findViewByIdInChildren(R.id.suggest_feedback_et, view);
        if (suggestFeedbackEt != null) {
          // The cast requires the bound view to be a LinearLayout; a root of another type throws
          // ClassCastException here.
          return new ShowEditableFeedbackDlgBinding((LinearLayout) view, notNowBtn, submitBtn,
              suggestFeedbackEt);
        }
      }
    }
    // getResourceName gives the full name, in the form package:id/entry. If Preconditions3.fail
    // returns normally, bind yields null.
    Preconditions3.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    return null;
  }

  public static ShowEditableFeedbackDlgBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot true, inflate would return parent instead of the new root, so attaching is
    // done by hand. A null parent with attachToParent true fails at addView.
    View view = inflater.inflate(R.layout.show_editable_feedback_dlg, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ShowEditableFeedbackDlgBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
