/*
 * Binds the views of the fragment_background layout: a nested apply/cancel include, a ViewPager2,
 * an operate container, a ratio list, an EditTopView and a zoom tip text. inflate creates the tree
 * and passes its root to bind. bind searches the root's descendants for each id in turn with
 * ViewBindings.findChildViewById and throws, naming the first id it cannot find. The root and
 * rootBg fields end up holding the same ConstraintLayout.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import unnamed.HasRootView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bravonex.pridavio.widget.editcontrol.EditTopView;

import lornenor.pictureeditor.photoeditor.R;

public final class FragmentBackgroundBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTextApplycancelBinding applyCancelCantainer;

  @NonNull
  public final ViewPager2 bgVp;

  @NonNull
  public final View feOperateContainer;

  @NonNull
  public final ConstraintLayout rootBg;

  @NonNull
  public final RecyclerView rvRatio;

  @NonNull
  public final EditTopView topContainer;

  @NonNull
  public final TextView tvZoomTip;

  private FragmentBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTextApplycancelBinding applyCancelCantainer, @NonNull ViewPager2 bgVp,
      @NonNull View feOperateContainer, @NonNull ConstraintLayout rootBg,
      @NonNull RecyclerView rvRatio, @NonNull EditTopView topContainer,
      @NonNull TextView tvZoomTip) {
    this.rootView = rootView;
    this.applyCancelCantainer = applyCancelCantainer;
    this.bgVp = bgVp;
    this.feOperateContainer = feOperateContainer;
    this.rootBg = rootBg;
    this.rvRatio = rvRatio;
    this.topContainer = topContainer;
    this.tvZoomTip = tvZoomTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; when attachToParent is true
    // the view is added by addView afterwards.
    View root = inflater.inflate(R.layout.fragment_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackgroundBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below leaves id set to the view that was missing, and the code after
    // the block turns that id into the error message.
    missingId: {
      id = R.id.apply_cancel_cantainer;
      View applyCancelCantainer = ViewBindings.findChildViewById(rootView, id);
      if (applyCancelCantainer == null) {
        break missingId;
      }
      // The include is bound as soon as its container is found, so any exception from the nested
      // bind propagates out of this method unchanged instead of reaching the throw below.
      LayoutTextApplycancelBinding binding_applyCancelCantainer = LayoutTextApplycancelBinding.bind(applyCancelCantainer);

      id = R.id.bg_vp;
      ViewPager2 bgVp = ViewBindings.findChildViewById(rootView, id);
      if (bgVp == null) {
        break missingId;
      }

      id = R.id.fe_operate_container;
      View feOperateContainer = ViewBindings.findChildViewById(rootView, id);
      if (feOperateContainer == null) {
        break missingId;
      }

      // rootBg is not looked up by id: it is the root view itself, so getRoot() and rootBg return
      // the same object and there is no missing-view check for it.
      ConstraintLayout rootBg = (ConstraintLayout) rootView;

      id = R.id.rv_ratio;
      RecyclerView rvRatio = ViewBindings.findChildViewById(rootView, id);
      if (rvRatio == null) {
        break missingId;
      }

      id = R.id.top_container;
      EditTopView topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tvZoomTip;
      TextView tvZoomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvZoomTip == null) {
        break missingId;
      }

      return new FragmentBackgroundBinding((ConstraintLayout) rootView, binding_applyCancelCantainer,
          bgVp, feOperateContainer, rootBg, rvRatio, topContainer, tvZoomTip);
    }
    // getResourceName turns the integer id into its package:type/name form, so a missing bg_vp is
    // reported by its resource name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
