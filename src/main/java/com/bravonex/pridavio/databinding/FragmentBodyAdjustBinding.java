/*
 * Binds the fragment_body_adjust layout to typed fields, including the included
 * apply_cancel_cantainer, which is wrapped by LayoutApplycancelBinding.bind. inflate builds the
 * tree and passes it to bind, and bind also works on a tree built elsewhere. bind resolves eight
 * children by id in a fixed order and stops at the first one that is absent. It builds the object
 * through the private constructor only when all of them are present. getRoot then gives back the
 * root view that bind was given.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.widget.editcontrol.EditTopView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;
import unnamed.AppUtils6;

public final class FragmentBodyAdjustBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the included container, not the container view.
   */
  @NonNull
  public final LayoutApplycancelBinding applyCancelCantainer;

  @NonNull
  public final View bgView;

  @NonNull
  public final AppCompatImageView imgRedo;

  @NonNull
  public final AppCompatImageView imgUndo;

  @NonNull
  public final RecyclerView rvAdjustGroup;

  @NonNull
  public final RecyclerView rvAdjustItem;

  @NonNull
  public final EditTopView topContainer;

  /**
   * This is a child looked up by id, not the root; the root is kept separately in rootView.
   */
  @NonNull
  public final ConstraintLayout topContainerBackfoward;

  /**
   * The constructor is private, so bind is the only way to get an instance, and it calls this only
   * after every lookup has succeeded.
   */
  private FragmentBodyAdjustBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutApplycancelBinding applyCancelCantainer, @NonNull View bgView,
      @NonNull AppCompatImageView imgRedo, @NonNull AppCompatImageView imgUndo,
      @NonNull RecyclerView rvAdjustGroup, @NonNull RecyclerView rvAdjustItem,
      @NonNull EditTopView topContainer, @NonNull ConstraintLayout topContainerBackfoward) {
    this.rootView = rootView;
    this.applyCancelCantainer = applyCancelCantainer;
    this.bgView = bgView;
    this.imgRedo = imgRedo;
    this.imgUndo = imgUndo;
    this.rvAdjustGroup = rvAdjustGroup;
    this.rvAdjustItem = rvAdjustItem;
    this.topContainer = topContainer;
    this.topContainerBackfoward = topContainerBackfoward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact root view bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentBodyAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new tree is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBodyAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here means the parent only supplies layout parameters and the result is the
    // layout's own root; any attaching happens just below.
    View root = inflater.inflate(R.layout.fragment_body_adjust, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBodyAdjustBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is set before every lookup so that, after a break, it still names the view that was not
      // found. Reordering these steps changes which id is reported when several are missing.
      id = R.id.apply_cancel_cantainer;
      View applyCancelCantainer = AppUtils6.findViewByIdInChildren(id, rootView);
      if (applyCancelCantainer == null) {
        break missingId;
      }
      // This runs only after the null check above, so the nested bind always receives a real view.
      LayoutApplycancelBinding binding_applyCancelCantainer = LayoutApplycancelBinding.bind(applyCancelCantainer);

      id = R.id.bg_view;
      // The result stays a plain View, so this step can fail only if the view is absent.
      View bgView = AppUtils6.findViewByIdInChildren(id, rootView);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.imgRedo;
      // If a view with this id is not an AppCompatImageView, the cast throws ClassCastException
      // instead of producing the missing-view report.
      AppCompatImageView imgRedo = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (imgRedo == null) {
        break missingId;
      }

      id = R.id.imgUndo;
      AppCompatImageView imgUndo = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (imgUndo == null) {
        break missingId;
      }

      id = R.id.rv_adjust_group;
      RecyclerView rvAdjustGroup = (RecyclerView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (rvAdjustGroup == null) {
        break missingId;
      }

      id = R.id.rv_adjust_item;
      // A layout that has rv_adjust_group but not rv_adjust_item breaks out here, and the message
      // names rv_adjust_item.
      RecyclerView rvAdjustItem = (RecyclerView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (rvAdjustItem == null) {
        break missingId;
      }

      id = R.id.top_container;
      EditTopView topContainer = (EditTopView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.top_container_backfoward;
      ConstraintLayout topContainerBackfoward = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (topContainerBackfoward == null) {
        break missingId;
      }

      // The root is cast only at this point. A root of any other type throws ClassCastException
      // after all eight children have been found.
      return new FragmentBodyAdjustBinding((ConstraintLayout) rootView, binding_applyCancelCantainer,
          bgView, imgRedo, imgUndo, rvAdjustGroup, rvAdjustItem, topContainer,
          topContainerBackfoward);
    }
    // Reached only through a break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
