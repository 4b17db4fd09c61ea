/*
 * Gives typed access to the views of the filter fragment layout. inflate creates the layout and
 * hands its root to bind. bind resolves the apply/cancel include, the delete icon, two
 * RecyclerViews and the top bar in that order, and each lookup runs only if the one before it
 * succeeded. The private constructor is called only when all five are present; otherwise the id of
 * the first absent view is reported through the failure helper.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.widget.editcontrol.EditTopView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class FragmentFilterBinding implements HasRootView {
  private final ConstraintLayout rootView;

  /**
   * Holds the binding built over the included apply/cancel layout, not the raw included view.
   */
  public final LayoutTextApplycancelBinding applyCancelCantainer;

  public final AppCompatImageView ivDelete;

  public final RecyclerView rvFilter;

  public final RecyclerView rvFilterTab;

  public final EditTopView topContainer;

  private FragmentFilterBinding(ConstraintLayout rootView,
      LayoutTextApplycancelBinding applyCancelCantainer, AppCompatImageView ivDelete,
      RecyclerView rvFilter, RecyclerView rvFilterTab, EditTopView topContainer) {
    this.rootView = rootView;
    this.applyCancelCantainer = applyCancelCantainer;
    this.ivDelete = ivDelete;
    this.rvFilter = rvFilter;
    this.rvFilterTab = rvFilterTab;
    this.topContainer = topContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentFilterBinding inflate(LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false.
    return inflate(inflater, null, false);
  }

  public static FragmentFilterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater build layout params from
    // it, and attaching stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFilterBinding bind(View rootView) {
    int id;
    // Each nested if guards the next lookup, so a null at any depth falls out of this block into
    // the failure code.
    missingId: {
      id = R.id.apply_cancel_cantainer;
      View applyCancelCantainer = AppUtils6.findViewByIdInChildren(R.id.apply_cancel_cantainer, rootView);
      if (applyCancelCantainer != null) {
        LayoutTextApplycancelBinding binding_applyCancelCantainer = LayoutTextApplycancelBinding.bind(applyCancelCantainer);
        id = R.id.iv_delete;
        // The view with this id must be an AppCompatImageView; any other class makes this cast
        // throw ClassCastException.
        AppCompatImageView ivDelete = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.iv_delete, rootView);
        if (ivDelete != null) {
          id = R.id.rv_filter;
          RecyclerView rvFilter = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.rv_filter, rootView);
          if (rvFilter != null) {
            id = R.id.rv_filter_tab;
            RecyclerView rvFilterTab = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.rv_filter_tab, rootView);
            if (rvFilterTab != null) {
              id = R.id.top_container;
              EditTopView topContainer = (EditTopView) AppUtils6.findViewByIdInChildren(R.id.top_container, rootView);
              if (topContainer != null) {
                return new FragmentFilterBinding((ConstraintLayout) rootView,
                    binding_applyCancelCantainer, ivDelete, rvFilter, rvFilterTab, topContainer);
              }
            }
          }
        }
      }
    }
    // For example, if rv_filter_tab is absent, id was last set to R.id.rv_filter_tab and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Returned only when fail does not throw.
    return null;
  }
}
