/*
 * Binds R.layout.fragment_effect. It exposes a nested apply/cancel binding, a delete image, an
 * operate container, two RecyclerViews and an EditTopView. inflate creates the tree detached and
 * attaches it on request before passing it to bind. bind resolves the children in field order and
 * builds the binding only when all six are present, otherwise it reports the first missing id.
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

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentEffectBinding implements HasRootView {

  @NonNull private final ConstraintLayout rootView;

  /**
   * A nested LayoutApplycancelBinding, built from the view under R.id.apply_cancel_cantainer
   * rather than stored as that view.
   */
  @NonNull public final LayoutApplycancelBinding applyCancelCantainer;

  @NonNull public final AppCompatImageView ivDelete;

  @NonNull public final View operateContainer;

  @NonNull public final RecyclerView rvEffect;

  @NonNull public final RecyclerView rvEffectTab;

  /**
   * A custom view type; the cast in bind requires the layout to declare an EditTopView for this
   * id.
   */
  @NonNull public final EditTopView topContainer;

  private FragmentEffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutApplycancelBinding applyCancelCantainer,
      @NonNull AppCompatImageView ivDelete, @NonNull View operateContainer,
      @NonNull RecyclerView rvEffect, @NonNull RecyclerView rvEffectTab,
      @NonNull EditTopView topContainer) {
    this.rootView = rootView;
    this.applyCancelCantainer = applyCancelCantainer;
    this.ivDelete = ivDelete;
    this.operateContainer = operateContainer;
    this.rvEffect = rvEffect;
    this.rvEffectTab = rvEffectTab;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEffectBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named.
    int id;
    // A break leaves id set to the view that was not found. For example, if rv_effect is missing,
    // the message names rv_effect and rv_effect_tab and top_container are never searched.
    missingId: {
      id = R.id.apply_cancel_cantainer;
      View applyCancelCantainer = AppUtils6.findViewByIdInChildren(id, rootView);
      if (applyCancelCantainer == null) {
        break missingId;
      }
      // The nested bind runs first, so it happens even when a later lookup such as iv_delete
      // fails.
      LayoutApplycancelBinding binding_applyCancelCantainer = LayoutApplycancelBinding.bind(applyCancelCantainer);

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.operate_container;
      View operateContainer = AppUtils6.findViewByIdInChildren(id, rootView);
      if (operateContainer == null) {
        break missingId;
      }

      id = R.id.rv_effect;
      RecyclerView rvEffect = (RecyclerView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (rvEffect == null) {
        break missingId;
      }

      id = R.id.rv_effect_tab;
      RecyclerView rvEffectTab = (RecyclerView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (rvEffectTab == null) {
        break missingId;
      }

      id = R.id.top_container;
      EditTopView topContainer = (EditTopView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (topContainer == null) {
        break missingId;
      }

      // The root is cast only here, after all six children are found. A non-ConstraintLayout root
      // therefore throws ClassCastException at this point.
      return new FragmentEffectBinding((ConstraintLayout) rootView, binding_applyCancelCantainer,
          ivDelete, operateContainer, rvEffect, rvEffectTab, topContainer);
    }
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    // The null return below is reached only if Preconditions3.fail returns normally.
    Preconditions3.fail(missingId);
    return null;
  }
}
