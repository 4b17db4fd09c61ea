/*
 * Binds the views of the fragment_skin_tone layout. An included bar is wrapped in its own
 * LayoutApplycancelBinding, and the rest are held as typed views. inflate inflates the layout and
 * delegates to bind. bind resolves each id in order and builds the binding only when all are
 * present; otherwise it reports the resource name of the missing id.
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
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentSkinToneBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutApplycancelBinding applyCancelCantainer;

  @NonNull
  public final RecyclerView rvSkinTone;

  /**
   * Kept as a plain View, so bind performs no cast and accepts any view type with this id.
   */
  @NonNull
  public final View stOperateContainer;

  @NonNull
  public final EditTopView topContainer;

  private FragmentSkinToneBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutApplycancelBinding applyCancelCantainer, @NonNull RecyclerView rvSkinTone,
      @NonNull View stOperateContainer, @NonNull EditTopView topContainer) {
    this.rootView = rootView;
    this.applyCancelCantainer = applyCancelCantainer;
    this.rvSkinTone = rvSkinTone;
    this.stOperateContainer = stOperateContainer;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkinToneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkinToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_skin_tone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSkinToneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.apply_cancel_cantainer;
      View applyCancelCantainer = AppUtils6.findViewByIdInChildren(R.id.apply_cancel_cantainer, rootView);
      if (applyCancelCantainer == null) {
        break missingId;
      }
      // Built right after its container is found, so a failure inside
      // LayoutApplycancelBinding.bind happens before rv_skin_tone and the other ids are checked.
      LayoutApplycancelBinding binding_applyCancelCantainer = LayoutApplycancelBinding.bind(applyCancelCantainer);

      id = R.id.rv_skin_tone;
      RecyclerView rvSkinTone = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.rv_skin_tone, rootView);
      if (rvSkinTone == null) {
        break missingId;
      }

      id = R.id.st_operate_container;
      View stOperateContainer = AppUtils6.findViewByIdInChildren(R.id.st_operate_container, rootView);
      if (stOperateContainer == null) {
        break missingId;
      }

      id = R.id.top_container;
      EditTopView topContainer = (EditTopView) AppUtils6.findViewByIdInChildren(R.id.top_container, rootView);
      if (topContainer == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The nested binding, not the raw include view,
      // is what gets stored in applyCancelCantainer.
      return new FragmentSkinToneBinding((ConstraintLayout) rootView,
          binding_applyCancelCantainer, rvSkinTone, stOperateContainer, topContainer);
    }
    // id holds the last value assigned. If only top_container is missing, the first three lookups
    // pass and the message names top_container's resource.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
