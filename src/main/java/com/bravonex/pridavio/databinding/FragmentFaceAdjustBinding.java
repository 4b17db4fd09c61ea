/*
 * Binds the views of the face-adjust fragment layout to typed fields so callers can reach them
 * without repeated lookups. A caller either inflates through one of the inflate methods or passes
 * an already inflated root to bind. bind looks up each required view in a fixed order and wraps
 * the apply/cancel and side-tab includes in their own bindings. It builds the instance only when
 * every lookup succeeds; otherwise the id of the first failed lookup is turned into a resource
 * name for the failure message.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.widget.editcontrol.EditTopView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

/**
 * Only bind calls the private constructor, and it passes only views that passed their null checks.
 */
public final class FragmentFaceAdjustBinding implements HasRootView {
  /**
   * Kept private and returned by getRoot as the same object that was passed to bind.
   */
  private final ConstraintLayout rootView;

  public final LayoutApplycancelBinding applyCancelCantainer;

  public final View faOperateContainer;

  public final LayoutFaceSideTabContralBinding layoutSideTab;

  public final RecyclerView rvFaceAdjust;

  public final RecyclerView rvTabFaceAdjust;

  public final EditTopView topContainer;

  private FragmentFaceAdjustBinding(ConstraintLayout rootView,
      LayoutApplycancelBinding applyCancelCantainer, View faOperateContainer,
      LayoutFaceSideTabContralBinding layoutSideTab, RecyclerView rvFaceAdjust,
      RecyclerView rvTabFaceAdjust, EditTopView topContainer) {
    this.rootView = rootView;
    this.applyCancelCantainer = applyCancelCantainer;
    this.faOperateContainer = faOperateContainer;
    this.layoutSideTab = layoutSideTab;
    this.rvFaceAdjust = rvFaceAdjust;
    this.rvTabFaceAdjust = rvTabFaceAdjust;
    this.topContainer = topContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentFaceAdjustBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  public static FragmentFaceAdjustBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed to false, so the parent only supplies layout params and the addView
    // below does any attaching; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_face_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFaceAdjustBinding bind(View rootView) {
    // Always set just before each lookup, so after a failed check it names the first view that was
    // missing.
    int id;
    // Leaving this labelled block by break or by a failed check leads to the failure code; only
    // full success returns from inside it.
    missingId: {
      id = R.id.apply_cancel_cantainer;
      View applyCancelCantainer = AppUtils6.findViewByIdInChildren(R.id.apply_cancel_cantainer, rootView);
      if (applyCancelCantainer != null) {
        // The included layout is wrapped in its own binding before the remaining lookups run, so
        // anything that binding call does happens first.
        LayoutApplycancelBinding binding_applyCancelCantainer = LayoutApplycancelBinding.bind(applyCancelCantainer);
        id = R.id.fa_operate_container;
        View faOperateContainer = AppUtils6.findViewByIdInChildren(R.id.fa_operate_container, rootView);
        // An explicit break has the same effect as the nested checks: control reaches the failure
        // code with id still set to fa_operate_container.
        if (faOperateContainer == null) {
          break missingId;
        }

        id = R.id.layout_side_tab;
        View layoutSideTab = AppUtils6.findViewByIdInChildren(R.id.layout_side_tab, rootView);
        if (layoutSideTab != null) {
          LayoutFaceSideTabContralBinding binding_layoutSideTab = LayoutFaceSideTabContralBinding.bind(layoutSideTab);
          id = R.id.rv_face_adjust;
          RecyclerView rvFaceAdjust = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.rv_face_adjust, rootView);
          if (rvFaceAdjust != null) {
            id = R.id.rv_tab_face_adjust;
            RecyclerView rvTabFaceAdjust = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.rv_tab_face_adjust, rootView);
            if (rvTabFaceAdjust != null) {
              id = R.id.top_container;
              EditTopView topContainer = (EditTopView) AppUtils6.findViewByIdInChildren(R.id.top_container, rootView);
              if (topContainer != null) {
                // The root must be a ConstraintLayout, or this cast throws ClassCastException
                // after all the lookups have succeeded.
                return new FragmentFaceAdjustBinding((ConstraintLayout) rootView,
                    binding_applyCancelCantainer, faOperateContainer, binding_layoutSideTab,
                    rvFaceAdjust, rvTabFaceAdjust, topContainer);
              }
            }
          }
        }
      }
    }
    // getResourceName returns the package:type/entry form, so a missing rv_face_adjust gives a
    // name ending in id/rv_face_adjust.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally, in which case the caller gets null instead of a
    // binding.
    return null;
  }
}
