/*
 * Binds the views of the fragment_sticker_edit layout: an included bar through
 * LayoutTextApplycancelBinding, the root again as frameContent, a Guideline, a container view, a
 * CustomSeekBar and a text label. inflate produces the tree and hands it to bind. bind checks each
 * required id in order and builds the binding only when every one resolves.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentStickerEditBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTextApplycancelBinding applyCancelCantainer;

  /**
   * Always the same object as the private rootView, because bind assigns the root itself here
   * instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout frameContent;

  @NonNull
  public final Guideline guideline;

  /**
   * Typed as a plain View, so bind accepts any view with id operate_container without a cast.
   */
  @NonNull
  public final View operateContainer;

  @NonNull
  public final CustomSeekBar sbStickerAlpha;

  @NonNull
  public final AppCompatTextView tvStickerOpacity;

  private FragmentStickerEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTextApplycancelBinding applyCancelCantainer,
      @NonNull ConstraintLayout frameContent, @NonNull Guideline guideline,
      @NonNull View operateContainer, @NonNull CustomSeekBar sbStickerAlpha,
      @NonNull AppCompatTextView tvStickerOpacity) {
    this.rootView = rootView;
    this.applyCancelCantainer = applyCancelCantainer;
    this.frameContent = frameContent;
    this.guideline = guideline;
    this.operateContainer = operateContainer;
    this.sbStickerAlpha = sbStickerAlpha;
    this.tvStickerOpacity = tvStickerOpacity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickerEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent by hand when asked, so bind always
   * gets the layout's own root. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentStickerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sticker_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentStickerEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.apply_cancel_cantainer;
      View applyCancelCantainer = AppUtils6.findViewByIdInChildren(R.id.apply_cancel_cantainer, rootView);
      if (applyCancelCantainer == null) {
        break missingId;
      }
      LayoutTextApplycancelBinding binding_applyCancelCantainer = LayoutTextApplycancelBinding.bind(applyCancelCantainer);

      // No id is assigned here because this step cannot miss. The next step sets id to guideline
      // before its lookup, so a missing guideline is still named correctly.
      ConstraintLayout frameContent = (ConstraintLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = (Guideline) AppUtils6.findViewByIdInChildren(R.id.guideline, rootView);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.operate_container;
      View operateContainer = AppUtils6.findViewByIdInChildren(R.id.operate_container, rootView);
      if (operateContainer == null) {
        break missingId;
      }

      id = R.id.sb_sticker_alpha;
      CustomSeekBar sbStickerAlpha = (CustomSeekBar) AppUtils6.findViewByIdInChildren(R.id.sb_sticker_alpha, rootView);
      if (sbStickerAlpha == null) {
        break missingId;
      }

      id = R.id.tv_sticker_opacity;
      AppCompatTextView tvStickerOpacity = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tv_sticker_opacity, rootView);
      if (tvStickerOpacity == null) {
        break missingId;
      }

      return new FragmentStickerEditBinding((ConstraintLayout) rootView,
          binding_applyCancelCantainer, frameContent, guideline, operateContainer, sbStickerAlpha,
          tvStickerOpacity);
    }
    // For example, if only sb_sticker_alpha is absent, the apply_cancel_cantainer, guideline and
    // operate_container lookups pass. id is R.id.sb_sticker_alpha at the break, and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
