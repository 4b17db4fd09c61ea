/*
 * Binds fragment_adjust: a ConstraintLayout root with a nested apply/cancel layout, a background
 * view, a RecyclerView and an EditTopView. bind resolves the four children in order and wraps the
 * apply/cancel container in its own LayoutApplycancelBinding. Callers therefore reach that
 * sub-layout's views through applyCancelCantainer rather than directly. Both inflate overloads end
 * in bind.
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

public final class FragmentAdjustBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view; its root is the apply_cancel_cantainer view found inside this
   * layout.
   */
  @NonNull
  public final LayoutApplycancelBinding applyCancelCantainer;

  @NonNull
  public final View bgView;

  @NonNull
  public final RecyclerView rvAdjust;

  @NonNull
  public final EditTopView topContainer;

  private FragmentAdjustBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutApplycancelBinding applyCancelCantainer, @NonNull View bgView,
      @NonNull RecyclerView rvAdjust, @NonNull EditTopView topContainer) {
    this.rootView = rootView;
    this.applyCancelCantainer = applyCancelCantainer;
    this.bgView = bgView;
    this.rvAdjust = rvAdjust;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since a true value calls addView on it
   * after detached inflation.
   */
  @NonNull
  public static FragmentAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdjustBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.apply_cancel_cantainer;
      View applyCancelCantainer = AppUtils6.findViewByIdInChildren(id, rootView);
      if (applyCancelCantainer == null) {
        break missingId;
      }
      // Runs as soon as the container is found and before bg_view is looked up. The container is
      // passed as a plain View, leaving any type requirement to that bind.
      LayoutApplycancelBinding binding_applyCancelCantainer = LayoutApplycancelBinding.bind(applyCancelCantainer);

      id = R.id.bg_view;
      // bg_view is kept as a plain View, so any view class under that ID is accepted without a
      // cast.
      View bgView = AppUtils6.findViewByIdInChildren(id, rootView);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.rv_adjust;
      RecyclerView rvAdjust = (RecyclerView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (rvAdjust == null) {
        break missingId;
      }

      id = R.id.top_container;
      EditTopView topContainer = (EditTopView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (topContainer == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root must be a ConstraintLayout
      // for this cast.
      return new FragmentAdjustBinding((ConstraintLayout) rootView, binding_applyCancelCantainer,
          bgView, rvAdjust, topContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
