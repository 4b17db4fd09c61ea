/*
 * Binds the views of the fragment_pip layout: undo and redo images, two recycler views, a top edit
 * view, a bottom view and an included apply/cancel layout. inflate creates the tree, and bind
 * resolves seven children by id in order, failing on the first one that is absent. The included
 * layout is wrapped in its own LayoutApplycancelBinding, so its inner views are reached through
 * that object rather than through this class.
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
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class FragmentPipBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgRedo;

  @NonNull
  public final AppCompatImageView imgUndo;

  /**
   * A nested binding for the included apply/cancel layout, built by bind from the view found under
   * R.id.layoutApplyCancel.
   */
  @NonNull
  public final LayoutApplycancelBinding layoutApplyCancel;

  /**
   * Kept as a plain View because bind does no cast on it, so any view type with this id is
   * accepted.
   */
  @NonNull
  public final View layoutbottom;

  @NonNull
  public final RecyclerView recyclerBlend;

  @NonNull
  public final RecyclerView recyclerBottomBar;

  @NonNull
  public final EditTopView topContainer;

  private FragmentPipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgRedo, @NonNull AppCompatImageView imgUndo,
      @NonNull LayoutApplycancelBinding layoutApplyCancel, @NonNull View layoutbottom,
      @NonNull RecyclerView recyclerBlend, @NonNull RecyclerView recyclerBottomBar,
      @NonNull EditTopView topContainer) {
    this.rootView = rootView;
    this.imgRedo = imgRedo;
    this.imgUndo = imgUndo;
    this.layoutApplyCancel = layoutApplyCancel;
    this.layoutbottom = layoutbottom;
    this.recyclerBlend = recyclerBlend;
    this.recyclerBottomBar = recyclerBottomBar;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout root itself; the parent is used
    // only for layout parameters until the optional addView below.
    View root = inflater.inflate(R.layout.fragment_pip, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPipBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.imgRedo;
      AppCompatImageView imgRedo = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.imgRedo, rootView);
      if (imgRedo == null) {
        break missingId;
      }

      id = R.id.imgUndo;
      AppCompatImageView imgUndo = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.imgUndo, rootView);
      if (imgUndo == null) {
        break missingId;
      }

      id = R.id.layoutApplyCancel;
      // Looked up as a plain View with no cast, because only its presence is checked before it is
      // handed to the nested binding.
      View layoutApplyCancel = AppUtils6.findViewByIdInChildren(R.id.layoutApplyCancel, rootView);
      if (layoutApplyCancel == null) {
        break missingId;
      }
      // Created only after the null check above, so the nested bind never receives null. If a
      // later lookup fails, this nested binding is dropped together with the other partial
      // results.
      LayoutApplycancelBinding binding_layoutApplyCancel = LayoutApplycancelBinding.bind(layoutApplyCancel);

      id = R.id.layoutbottom;
      View layoutbottom = AppUtils6.findViewByIdInChildren(R.id.layoutbottom, rootView);
      if (layoutbottom == null) {
        break missingId;
      }

      id = R.id.recyclerBlend;
      RecyclerView recyclerBlend = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.recyclerBlend, rootView);
      if (recyclerBlend == null) {
        break missingId;
      }

      id = R.id.recyclerBottomBar;
      RecyclerView recyclerBottomBar = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.recyclerBottomBar, rootView);
      if (recyclerBottomBar == null) {
        break missingId;
      }

      id = R.id.topContainer;
      EditTopView topContainer = (EditTopView) AppUtils6.findViewByIdInChildren(R.id.topContainer, rootView);
      if (topContainer == null) {
        break missingId;
      }

      // Stores the nested binding object, not the raw included view, in layoutApplyCancel.
      return new FragmentPipBinding((ConstraintLayout) rootView, imgRedo, imgUndo,
          binding_layoutApplyCancel, layoutbottom, recyclerBlend, recyclerBottomBar, topContainer);
    }
    // Resolves the failing id to its full resource name. For example, a missing recyclerBlend puts
    // the name of R.id.recyclerBlend into the message.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if Preconditions3.fail returns normally.
    return null;
  }
}
