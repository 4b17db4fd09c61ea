/*
 * Binds the fragment_select_image_full views to typed fields. The inflate overloads inflate the
 * layout, can add it to a parent, and pass the root to bind. bind looks up nine children by id in
 * a fixed order, casting each to its declared type, and then builds the binding around the
 * ConstraintLayout root. It follows FragmentSelectImageBottomBinding, except that ivBtnCancel and
 * ivCentercrop are looked up where that class has ivBtnDown, so the layout must supply both of
 * those ids. A null lookup stops binding, and the failing id is reported by resource name instead.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

/**
 * ViewBinding for {@code R.layout.fragment_select_image_full}.
 */
public final class FragmentSelectImageFullBinding implements HasRootView {
  /**
   * The layout root handed to bind; getRoot returns it, and no child lookup sets it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowImageView;

  @NonNull
  public final ConstraintLayout containerFolder;

  @NonNull
  public final ConstraintLayout containerFolderToggle;

  @NonNull
  public final ConstraintLayout containerToolbar;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Bound from R.id.iv_btn_cancel. Together with ivCentercrop it makes this binding need nine
   * children, where the bottom variant needs eight.
   */
  @NonNull
  public final AppCompatImageView ivBtnCancel;

  @NonNull
  public final AppCompatImageView ivCentercrop;

  @NonNull
  public final RecyclerView rvFolder;

  @NonNull
  public final AppCompatTextView tvFolder;

  /**
   * Reached only from bind, after all nine lookups succeed. Several types repeat in a row here
   * (three ConstraintLayouts, then two AppCompatImageViews after the frame), so bind must pass the
   * arguments in this exact order.
   */
  private FragmentSelectImageFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowImageView, @NonNull ConstraintLayout containerFolder,
      @NonNull ConstraintLayout containerFolderToggle, @NonNull ConstraintLayout containerToolbar,
      @NonNull FrameLayout fragmentContainer, @NonNull AppCompatImageView ivBtnCancel,
      @NonNull AppCompatImageView ivCentercrop, @NonNull RecyclerView rvFolder,
      @NonNull AppCompatTextView tvFolder) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.containerFolder = containerFolder;
    this.containerFolderToggle = containerFolderToggle;
    this.containerToolbar = containerToolbar;
    this.fragmentContainer = fragmentContainer;
    this.ivBtnCancel = ivBtnCancel;
    this.ivCentercrop = ivCentercrop;
    this.rvFolder = rvFolder;
    this.tvFolder = tvFolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes have no parent to build params from, and the root
   * is left detached for the caller to add.
   */
  @NonNull
  public static FragmentSelectImageFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectImageFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself; a non-null parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_select_image_full, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException; binding
    // happens after the add.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSelectImageFullBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported.
    int id;
    // Nine checked lookups. For example, if the first six succeed and iv_centercrop is absent, id
    // is R.id.iv_centercrop when the break leaves the block, and rv_folder and tv_folder are never
    // searched.
    missingId: {
      id = R.id.arrowImageView;
      AppCompatImageView arrowImageView = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.container_folder;
      ConstraintLayout containerFolder = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (containerFolder == null) {
        break missingId;
      }

      id = R.id.container_folder_toggle;
      ConstraintLayout containerFolderToggle = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (containerFolderToggle == null) {
        break missingId;
      }

      id = R.id.container_toolbar;
      ConstraintLayout containerToolbar = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (containerToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_btn_cancel;
      AppCompatImageView ivBtnCancel = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivBtnCancel == null) {
        break missingId;
      }

      id = R.id.iv_centercrop;
      AppCompatImageView ivCentercrop = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivCentercrop == null) {
        break missingId;
      }

      id = R.id.rv_folder;
      RecyclerView rvFolder = (RecyclerView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (rvFolder == null) {
        break missingId;
      }

      id = R.id.tv_folder;
      AppCompatTextView tvFolder = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvFolder == null) {
        break missingId;
      }

      // Every child was non-null to get here. The root cast at this point throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentSelectImageFullBinding((ConstraintLayout) rootView, arrowImageView,
          containerFolder, containerFolderToggle, containerToolbar, fragmentContainer, ivBtnCancel,
          ivCentercrop, rvFolder, tvFolder);
    }
    // Reached only through a break. The resource name built from id goes in the message to
    // Preconditions3.fail, and null is returned if fail returns.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
