/*
 * Gives typed access to the views of the side tab control layout. inflate builds the view tree
 * from R.layout.layout_tidy_side_tab_control, adds it to a parent only when asked, and passes the
 * new root to bind. bind looks up five child views by id, one after another, and stores them with
 * the root in final fields. A view that is missing or has the wrong type stops binding, so the
 * fields are only ever set from a complete tree.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class LayoutTidySideTabControlBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root view for both arguments.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View rootBg;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final View viewBg;

  private LayoutTidySideTabControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull View rootBg, @NonNull Space space,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull View viewBg) {
    this.rootView = rootView;
    this.root = root;
    this.rootBg = rootBg;
    this.space = space;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTidySideTabControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTidySideTabControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. Adding happens below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tidy_side_tab_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTidySideTabControlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still holding that view's id. For example, if
    // tv_left and view_bg are both absent, the search stops at tv_left and only that name is
    // reported.
    missingId: {
      // The root is cast first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any child is looked up.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.root_bg;
      View rootBg = AppUtils6.findViewByIdInChildren(id, rootView);
      if (rootBg == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) AppUtils6.findViewByIdInChildren(id, rootView);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = AppUtils6.findViewByIdInChildren(id, rootView);
      if (viewBg == null) {
        break missingId;
      }

      return new LayoutTidySideTabControlBinding((ConstraintLayout) rootView, root, rootBg, space,
          tvLeft, tvRight, viewBg);
    }
    // Turns the numeric id into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
