/*
 * Binds the fragment_aibeauty layout to typed fields, two of which are included layouts wrapped in
 * their own binding classes. inflate builds the view tree and passes it to bind, and bind can also
 * be called on a tree that already exists. bind looks up each child by id in a fixed order and
 * wraps the two container views with LayoutApplycancelBinding.bind and
 * LayoutTidySideTabControlBinding.bind. It builds the object only after every lookup has found a
 * view.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.widget.editcontrol.EditTopView;
import com.bravonex.pridavio.widget.normal.NewFeatureHintView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;
import unnamed.AppUtils6;

public final class FragmentAibeautyBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutApplycancelBinding applyCancelCantainer;

  @NonNull
  public final View bgView;

  @NonNull
  public final NewFeatureHintView remindAutoAiBeauty;

  @NonNull
  public final NewFeatureHintView remindCompaire;

  @NonNull
  public final RecyclerView rvAibeauty;

  @NonNull
  public final LayoutTidySideTabControlBinding tidyControl;

  @NonNull
  public final EditTopView topContainer;

  /**
   * The constructor is private, so only bind creates instances, and only after every child view
   * has been resolved.
   */
  private FragmentAibeautyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutApplycancelBinding applyCancelCantainer, @NonNull View bgView,
      @NonNull NewFeatureHintView remindAutoAiBeauty, @NonNull NewFeatureHintView remindCompaire,
      @NonNull RecyclerView rvAibeauty, @NonNull LayoutTidySideTabControlBinding tidyControl,
      @NonNull EditTopView topContainer) {
    this.rootView = rootView;
    this.applyCancelCantainer = applyCancelCantainer;
    this.bgView = bgView;
    this.remindAutoAiBeauty = remindAutoAiBeauty;
    this.remindCompaire = remindCompaire;
    this.rvAibeauty = rvAibeauty;
    this.tidyControl = tidyControl;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentAibeautyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new tree is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAibeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterwards means the parent only supplies layout parameters, and
    // the returned view is always the layout's own root.
    View root = inflater.inflate(R.layout.fragment_aibeauty, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAibeautyBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is updated before every lookup, so when a break happens it still names the view that
      // was not found.
      id = R.id.apply_cancel_cantainer;
      View applyCancelCantainer = AppUtils6.findViewByIdInChildren(id, rootView);
      if (applyCancelCantainer == null) {
        break missingId;
      }
      // This runs only after the null check, so the nested bind never receives null. Its own
      // lookups run here, before the remaining children of this layout are checked.
      LayoutApplycancelBinding binding_applyCancelCantainer = LayoutApplycancelBinding.bind(applyCancelCantainer);

      id = R.id.bg_view;
      // The result is kept as a plain View, so no cast can fail for this lookup.
      View bgView = AppUtils6.findViewByIdInChildren(id, rootView);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.remind_auto_ai_beauty;
      // If a view with this id exists but is not a NewFeatureHintView, the cast throws
      // ClassCastException rather than reaching the missing-view report.
      NewFeatureHintView remindAutoAiBeauty = (NewFeatureHintView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (remindAutoAiBeauty == null) {
        break missingId;
      }

      id = R.id.remind_compaire;
      NewFeatureHintView remindCompaire = (NewFeatureHintView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (remindCompaire == null) {
        break missingId;
      }

      id = R.id.rv_aibeauty;
      RecyclerView rvAibeauty = (RecyclerView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (rvAibeauty == null) {
        break missingId;
      }

      id = R.id.tidy_control;
      View tidyControl = AppUtils6.findViewByIdInChildren(id, rootView);
      if (tidyControl == null) {
        break missingId;
      }
      // The tidy_control container is wrapped in the same way as apply_cancel_cantainer, after its
      // own null check.
      LayoutTidySideTabControlBinding binding_tidyControl = LayoutTidySideTabControlBinding.bind(tidyControl);

      id = R.id.top_container;
      EditTopView topContainer = (EditTopView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (topContainer == null) {
        break missingId;
      }

      // The root is cast only here. A root of another type fails with ClassCastException even
      // after every child has been found.
      return new FragmentAibeautyBinding((ConstraintLayout) rootView, binding_applyCancelCantainer,
          bgView, remindAutoAiBeauty, remindCompaire, rvAibeauty, binding_tidyControl,
          topContainer);
    }
    // Reached only by a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
