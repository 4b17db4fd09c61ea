/*
 * Binds the fragment_remove layout to typed fields, including a nested binding for the
 * apply/cancel row. bind looks up each required child by id in a fixed order, casts it to its
 * declared type, stops at the first null and reports that resource name through
 * Preconditions3.fail. The view found under layoutApplyCancel is not stored as is. It is passed to
 * LayoutTextApplycancelBinding.bind, and the resulting binding is what the field holds. Both
 * inflate overloads end in bind, so every construction path goes through the same checks.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.bravonex.pridavio.widget.editcontrol.EditTopView;
import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentRemoveBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aiRemove;

  @NonNull
  public final AppCompatImageView aiRemoveMask;

  @NonNull
  public final FrameLayout frameFragment;

  /**
   * A ConstraintLayout Group, which can switch the visibility of the views it references as one
   * unit; the field holds the Group itself, not those views.
   */
  @NonNull
  public final Group groupTools;

  @NonNull
  public final ImageView iconAiRemove;

  @NonNull
  public final ImageView iconNormalRemove;

  @NonNull
  public final ImageView iconRecovery;

  @NonNull
  public final ImageView imgPro;

  @NonNull
  public final AppCompatImageView imgRedo;

  @NonNull
  public final AppCompatImageView imgUndo;

  /**
   * Holds a binding object rather than a view, so the apply/cancel widgets are reached through
   * that binding's own members.
   */
  @NonNull
  public final LayoutTextApplycancelBinding layoutApplyCancel;

  @NonNull
  public final CustomSeekBar progressBrushWidth;

  @NonNull
  public final ConstraintLayout rbAiRemove;

  @NonNull
  public final ConstraintLayout rbRecovery;

  @NonNull
  public final ConstraintLayout rbRemove;

  @NonNull
  public final LinearLayoutCompat rgRemoveMode;

  @NonNull
  public final EditTopView topContainer;

  /**
   * Held as a plain View, so bind applies no cast to it.
   */
  @NonNull
  public final View viewContainer;

  /**
   * Refers to the ViewStub itself. Once a stub is inflated it removes itself from its parent, so
   * this field keeps pointing at the detached stub, and the inflated content has to be taken from
   * the stub's inflate result.
   */
  @NonNull
  public final ViewStub viewLottie;

  private FragmentRemoveBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aiRemove,
      @NonNull AppCompatImageView aiRemoveMask, @NonNull FrameLayout frameFragment,
      @NonNull Group groupTools, @NonNull ImageView iconAiRemove,
      @NonNull ImageView iconNormalRemove, @NonNull ImageView iconRecovery,
      @NonNull ImageView imgPro, @NonNull AppCompatImageView imgRedo,
      @NonNull AppCompatImageView imgUndo, @NonNull LayoutTextApplycancelBinding layoutApplyCancel,
      @NonNull CustomSeekBar progressBrushWidth, @NonNull ConstraintLayout rbAiRemove,
      @NonNull ConstraintLayout rbRecovery, @NonNull ConstraintLayout rbRemove,
      @NonNull LinearLayoutCompat rgRemoveMode, @NonNull EditTopView topContainer,
      @NonNull View viewContainer, @NonNull ViewStub viewLottie) {
    this.rootView = rootView;
    this.aiRemove = aiRemove;
    this.aiRemoveMask = aiRemoveMask;
    this.frameFragment = frameFragment;
    this.groupTools = groupTools;
    this.iconAiRemove = iconAiRemove;
    this.iconNormalRemove = iconNormalRemove;
    this.iconRecovery = iconRecovery;
    this.imgPro = imgPro;
    this.imgRedo = imgRedo;
    this.imgUndo = imgUndo;
    this.layoutApplyCancel = layoutApplyCancel;
    this.progressBrushWidth = progressBrushWidth;
    this.rbAiRemove = rbAiRemove;
    this.rbRecovery = rbRecovery;
    this.rbRemove = rbRemove;
    this.rgRemoveMode = rgRemoveMode;
    this.topContainer = topContainer;
    this.viewContainer = viewContainer;
    this.viewLottie = viewLottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToRoot is false. Attaching happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRemoveBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to that lookup's id. For example,
    // if ai_remove is found but ai_remove_mask is not, id is R.id.ai_remove_mask at the break, and
    // the message names that entry.
    missingId: {
      id = R.id.ai_remove;
      TextView aiRemove = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (aiRemove == null) {
        break missingId;
      }

      id = R.id.ai_remove_mask;
      AppCompatImageView aiRemoveMask = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (aiRemoveMask == null) {
        break missingId;
      }

      id = R.id.frameFragment;
      FrameLayout frameFragment = (FrameLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (frameFragment == null) {
        break missingId;
      }

      id = R.id.groupTools;
      Group groupTools = (Group) AppUtils6.findViewByIdInChildren(id, rootView);
      if (groupTools == null) {
        break missingId;
      }

      id = R.id.icon_ai_remove;
      ImageView iconAiRemove = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (iconAiRemove == null) {
        break missingId;
      }

      id = R.id.icon_normal_remove;
      ImageView iconNormalRemove = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (iconNormalRemove == null) {
        break missingId;
      }

      id = R.id.icon_recovery;
      ImageView iconRecovery = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (iconRecovery == null) {
        break missingId;
      }

      id = R.id.img_pro;
      ImageView imgPro = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (imgPro == null) {
        break missingId;
      }

      id = R.id.imgRedo;
      AppCompatImageView imgRedo = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (imgRedo == null) {
        break missingId;
      }

      id = R.id.imgUndo;
      AppCompatImageView imgUndo = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (imgUndo == null) {
        break missingId;
      }

      id = R.id.layoutApplyCancel;
      // Looked up as a plain View because its children are bound separately. The null check here
      // covers only the included root, and children inside it are checked by
      // LayoutTextApplycancelBinding.bind, not by this method.
      View layoutApplyCancel = AppUtils6.findViewByIdInChildren(id, rootView);
      if (layoutApplyCancel == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it is already built even if a later
      // view such as progressBrushWidth turns out to be missing.
      LayoutTextApplycancelBinding binding_layoutApplyCancel = LayoutTextApplycancelBinding.bind(layoutApplyCancel);

      id = R.id.progressBrushWidth;
      // Cast to the project's CustomSeekBar, so a different seek bar class under this id throws
      // ClassCastException rather than being reported as missing.
      CustomSeekBar progressBrushWidth = (CustomSeekBar) AppUtils6.findViewByIdInChildren(id, rootView);
      if (progressBrushWidth == null) {
        break missingId;
      }

      id = R.id.rbAiRemove;
      ConstraintLayout rbAiRemove = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (rbAiRemove == null) {
        break missingId;
      }

      id = R.id.rbRecovery;
      ConstraintLayout rbRecovery = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (rbRecovery == null) {
        break missingId;
      }

      id = R.id.rbRemove;
      ConstraintLayout rbRemove = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (rbRemove == null) {
        break missingId;
      }

      id = R.id.rgRemoveMode;
      LinearLayoutCompat rgRemoveMode = (LinearLayoutCompat) AppUtils6.findViewByIdInChildren(id, rootView);
      if (rgRemoveMode == null) {
        break missingId;
      }

      id = R.id.topContainer;
      EditTopView topContainer = (EditTopView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.viewContainer;
      View viewContainer = AppUtils6.findViewByIdInChildren(id, rootView);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.viewLottie;
      ViewStub viewLottie = (ViewStub) AppUtils6.findViewByIdInChildren(id, rootView);
      if (viewLottie == null) {
        break missingId;
      }

      // Reached after all nineteen lookups succeed. The root is cast to ConstraintLayout here, and
      // the nested binding is passed in place of the raw included view.
      return new FragmentRemoveBinding((ConstraintLayout) rootView, aiRemove, aiRemoveMask,
          frameFragment, groupTools, iconAiRemove, iconNormalRemove, iconRecovery, imgPro, imgRedo,
          imgUndo, binding_layoutApplyCancel, progressBrushWidth, rbAiRemove, rbRecovery, rbRemove,
          rgRemoveMode, topContainer, viewContainer, viewLottie);
    }
    // Converts the failing numeric id into its resource name for the message; an id the resources
    // do not know makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
