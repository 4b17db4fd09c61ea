/*
 * Binds the fragment_pip_blend layout: one recycler view, a top edit view, and an included
 * apply/cancel layout wrapped in LayoutTextApplycancelBinding. bind checks three ids in order and
 * builds the binding only when all three are present. Otherwise the first missing id is reported
 * by resource name through Preconditions3.fail.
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

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class FragmentPipBlendBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike in FragmentPipBinding, the included layout here is bound with
   * LayoutTextApplycancelBinding, so its inner fields come from that class.
   */
  @NonNull
  public final LayoutTextApplycancelBinding layoutApplyCancel;

  @NonNull
  public final RecyclerView recyclerBlend;

  @NonNull
  public final EditTopView topContainer;

  private FragmentPipBlendBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTextApplycancelBinding layoutApplyCancel,
      @NonNull RecyclerView recyclerBlend, @NonNull EditTopView topContainer) {
    this.rootView = rootView;
    this.layoutApplyCancel = layoutApplyCancel;
    this.recyclerBlend = recyclerBlend;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPipBlendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPipBlendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attach is false; the parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_pip_blend, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPipBlendBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.layoutApplyCancel;
      View layoutApplyCancel = AppUtils6.findViewByIdInChildren(R.id.layoutApplyCancel, rootView);
      if (layoutApplyCancel == null) {
        break missingId;
      }
      // Wrapped before the remaining lookups. If recyclerBlend or topContainer is then missing,
      // this nested binding is discarded along with the other partial results.
      LayoutTextApplycancelBinding binding_layoutApplyCancel = LayoutTextApplycancelBinding.bind(layoutApplyCancel);

      id = R.id.recyclerBlend;
      // A view with this id that is not a RecyclerView throws ClassCastException here, because the
      // error path below is reached only on null.
      RecyclerView recyclerBlend = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.recyclerBlend, rootView);
      if (recyclerBlend == null) {
        break missingId;
      }

      id = R.id.topContainer;
      EditTopView topContainer = (EditTopView) AppUtils6.findViewByIdInChildren(R.id.topContainer, rootView);
      if (topContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails with ClassCastException.
      return new FragmentPipBlendBinding((ConstraintLayout) rootView, binding_layoutApplyCancel,
          recyclerBlend, topContainer);
    }
    // Names the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
