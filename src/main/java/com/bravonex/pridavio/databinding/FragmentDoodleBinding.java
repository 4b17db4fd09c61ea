/*
 * Binds the doodle layout R.layout.fragment_doodle to twenty public fields. They cover image
 * views, two CustomSeekBars, two RecyclerViews, frame and relative containers, a Group, a
 * ViewStub, plain views and two nested layout bindings. inflate builds the tree detached, attaches
 * it only on request, and passes the root to bind. bind checks the required children in field
 * order and stops at the first one missing, so the reported id is the earliest absent view in that
 * order. The two included subtrees are wrapped by their own binding classes as soon as they are
 * found, before the later lookups run.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.widget.normal.ColorCircleView;
import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;
import com.bravonex.pridavio.widget.widget_imageview.RoundedImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentDoodleBinding implements HasRootView {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ColorCircleView colorDefault;

  /**
   * A ConstraintLayout Group: its visibility is applied to the views it references in the layout.
   */
  @NonNull public final Group groupTools;

  @NonNull public final AppCompatImageView imgClean;

  @NonNull public final RoundedImageView imgEraser;

  @NonNull public final AppCompatImageView imgRedo;

  @NonNull public final AppCompatImageView imgUndo;

  /**
   * A nested binding rather than a view; its root is the view found under R.id.layoutApplyCancel.
   */
  @NonNull public final LayoutApplycancelBinding layoutApplyCancel;

  @NonNull public final LayoutDoodleBitmapBinding layoutBitmapGroup;

  @NonNull public final RelativeLayout layoutBottom;

  @NonNull public final FrameLayout layoutColorDefault;

  @NonNull public final FrameLayout layoutEraser;

  @NonNull public final CustomSeekBar progressAlpha;

  @NonNull public final CustomSeekBar progressBrushWidth;

  @NonNull public final RecyclerView recyclerColor;

  @NonNull public final RecyclerView recyclerDoodle;

  /**
   * These and the neighbouring image fields are cast in bind. If the layout declares a different
   * element type for their ids, bind throws ClassCastException instead of reporting a missing
   * view.
   */
  @NonNull public final AppCompatImageView tvAlpha;

  @NonNull public final AppCompatImageView tvBrushWidth;

  @NonNull public final View viewContainer;

  /**
   * Holds the ViewStub itself. Once a stub is inflated it is removed from the hierarchy, so this
   * reference does not point at the inflated content.
   */
  @NonNull public final ViewStub viewLottie;

  @NonNull public final View viewPoint;

  private FragmentDoodleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorCircleView colorDefault, @NonNull Group groupTools,
      @NonNull AppCompatImageView imgClean, @NonNull RoundedImageView imgEraser,
      @NonNull AppCompatImageView imgRedo, @NonNull AppCompatImageView imgUndo,
      @NonNull LayoutApplycancelBinding layoutApplyCancel,
      @NonNull LayoutDoodleBitmapBinding layoutBitmapGroup, @NonNull RelativeLayout layoutBottom,
      @NonNull FrameLayout layoutColorDefault, @NonNull FrameLayout layoutEraser,
      @NonNull CustomSeekBar progressAlpha, @NonNull CustomSeekBar progressBrushWidth,
      @NonNull RecyclerView recyclerColor, @NonNull RecyclerView recyclerDoodle,
      @NonNull AppCompatImageView tvAlpha, @NonNull AppCompatImageView tvBrushWidth,
      @NonNull View viewContainer, @NonNull ViewStub viewLottie, @NonNull View viewPoint) {
    this.rootView = rootView;
    this.colorDefault = colorDefault;
    this.groupTools = groupTools;
    this.imgClean = imgClean;
    this.imgEraser = imgEraser;
    this.imgRedo = imgRedo;
    this.imgUndo = imgUndo;
    this.layoutApplyCancel = layoutApplyCancel;
    this.layoutBitmapGroup = layoutBitmapGroup;
    this.layoutBottom = layoutBottom;
    this.layoutColorDefault = layoutColorDefault;
    this.layoutEraser = layoutEraser;
    this.progressAlpha = progressAlpha;
    this.progressBrushWidth = progressBrushWidth;
    this.recyclerColor = recyclerColor;
    this.recyclerDoodle = recyclerDoodle;
    this.tvAlpha = tvAlpha;
    this.tvBrushWidth = tvBrushWidth;
    this.viewContainer = viewContainer;
    this.viewLottie = viewLottie;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoodleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoodleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params. When attachToParent is true,
    // the addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_doodle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoodleBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found. For example, a missing imgRedo yields a message naming imgRedo, and imgUndo and the
    // later views are never searched.
    missingId: {
      id = R.id.colorDefault;
      ColorCircleView colorDefault = (ColorCircleView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (colorDefault == null) {
        break missingId;
      }

      id = R.id.groupTools;
      Group groupTools = (Group) AppUtils6.findViewByIdInChildren(id, rootView);
      if (groupTools == null) {
        break missingId;
      }

      id = R.id.imgClean;
      AppCompatImageView imgClean = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (imgClean == null) {
        break missingId;
      }

      id = R.id.imgEraser;
      RoundedImageView imgEraser = (RoundedImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (imgEraser == null) {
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
      // Looked up as a plain View because only its subtree is needed; the next step wraps it.
      View layoutApplyCancel = AppUtils6.findViewByIdInChildren(id, rootView);
      if (layoutApplyCancel == null) {
        break missingId;
      }
      // This runs before the remaining lookups. Whatever the nested bind does about its own
      // children therefore happens ahead of the checks for layoutBitmapGroup and the rest.
      LayoutApplycancelBinding binding_layoutApplyCancel = LayoutApplycancelBinding.bind(layoutApplyCancel);

      id = R.id.layoutBitmapGroup;
      View layoutBitmapGroup = AppUtils6.findViewByIdInChildren(id, rootView);
      if (layoutBitmapGroup == null) {
        break missingId;
      }
      LayoutDoodleBitmapBinding binding_layoutBitmapGroup = LayoutDoodleBitmapBinding.bind(layoutBitmapGroup);

      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = (RelativeLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutColorDefault;
      FrameLayout layoutColorDefault = (FrameLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (layoutColorDefault == null) {
        break missingId;
      }

      id = R.id.layoutEraser;
      FrameLayout layoutEraser = (FrameLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (layoutEraser == null) {
        break missingId;
      }

      id = R.id.progressAlpha;
      CustomSeekBar progressAlpha = (CustomSeekBar) AppUtils6.findViewByIdInChildren(id, rootView);
      if (progressAlpha == null) {
        break missingId;
      }

      id = R.id.progressBrushWidth;
      CustomSeekBar progressBrushWidth = (CustomSeekBar) AppUtils6.findViewByIdInChildren(id, rootView);
      if (progressBrushWidth == null) {
        break missingId;
      }

      id = R.id.recyclerColor;
      RecyclerView recyclerColor = (RecyclerView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (recyclerColor == null) {
        break missingId;
      }

      id = R.id.recyclerDoodle;
      RecyclerView recyclerDoodle = (RecyclerView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (recyclerDoodle == null) {
        break missingId;
      }

      id = R.id.tvAlpha;
      AppCompatImageView tvAlpha = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvAlpha == null) {
        break missingId;
      }

      id = R.id.tvBrushWidth;
      AppCompatImageView tvBrushWidth = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvBrushWidth == null) {
        break missingId;
      }

      id = R.id.viewContainer;
      // Views kept as a plain View need no cast, so any element type in the layout is accepted for
      // these ids.
      View viewContainer = AppUtils6.findViewByIdInChildren(id, rootView);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.viewLottie;
      ViewStub viewLottie = (ViewStub) AppUtils6.findViewByIdInChildren(id, rootView);
      if (viewLottie == null) {
        break missingId;
      }

      id = R.id.viewPoint;
      View viewPoint = AppUtils6.findViewByIdInChildren(id, rootView);
      if (viewPoint == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a ConstraintLayout therefore throws
      // ClassCastException only after every child lookup has succeeded.
      return new FragmentDoodleBinding((ConstraintLayout) rootView, colorDefault, groupTools,
          imgClean, imgEraser, imgRedo, imgUndo, binding_layoutApplyCancel, binding_layoutBitmapGroup,
          layoutBottom, layoutColorDefault, layoutEraser, progressAlpha, progressBrushWidth,
          recyclerColor, recyclerDoodle, tvAlpha, tvBrushWidth, viewContainer, viewLottie,
          viewPoint);
    }
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    // The null return below is reached only if Preconditions3.fail returns normally.
    Preconditions3.fail(missingId);
    return null;
  }
}
