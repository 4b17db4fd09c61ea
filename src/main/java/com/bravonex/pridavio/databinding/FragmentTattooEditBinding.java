/*
 * Binds the main tattoo edit screen. For each tool panel it finds a container view and wraps it in
 * that panel's own binding class, and it also keeps direct references to a tab scroll view, a view
 * pager, a linear container and two plain views. inflate builds the layout and hands its root to
 * bind, which walks the IDs in a fixed order, stops at the first one that is absent and reports
 * it. A binding is constructed only when every lookup succeeds. Nested bindings are created as
 * soon as their container is found, so a later missing ID discards the ones already built.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class FragmentTattooEditBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The panel's inner views are reached through this nested binding, not through fields of this
   * class; the same holds for the other *Container binding fields.
   */
  @NonNull
  public final ItemTattooEditAdjustBinding adjustContainer;

  @NonNull
  public final LayoutTextApplycancelBinding applyCancelContainer;

  @NonNull
  public final ItemTattooEditBlendBinding blendContainer;

  @NonNull
  public final ItemTattooEditBodyFitBinding bodyFitContainer;

  @NonNull
  public final ItemTattooEditColorBinding colorContainer;

  @NonNull
  public final ItemTattooEditEraserBinding eraserContainer;

  /**
   * Held as a plain View with no nested binding or cast, so any view type with this ID is
   * accepted; operateContainer is handled the same way.
   */
  @NonNull
  public final View extraArea;

  @NonNull
  public final ItemTattooEditFlipBinding flipContainer;

  /**
   * Same object as rootView, because bind casts the root to fill it.
   */
  @NonNull
  public final ConstraintLayout frameContent;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ItemTattooEditMirrorBinding mirrorContainer;

  @NonNull
  public final View operateContainer;

  @NonNull
  public final ItemTattooEditRealBinding realContainer;

  @NonNull
  public final HorizontalScrollView tabScrollView;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentTattooEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemTattooEditAdjustBinding adjustContainer,
      @NonNull LayoutTextApplycancelBinding applyCancelContainer,
      @NonNull ItemTattooEditBlendBinding blendContainer,
      @NonNull ItemTattooEditBodyFitBinding bodyFitContainer,
      @NonNull ItemTattooEditColorBinding colorContainer,
      @NonNull ItemTattooEditEraserBinding eraserContainer, @NonNull View extraArea,
      @NonNull ItemTattooEditFlipBinding flipContainer, @NonNull ConstraintLayout frameContent,
      @NonNull LinearLayout llContainer, @NonNull ItemTattooEditMirrorBinding mirrorContainer,
      @NonNull View operateContainer, @NonNull ItemTattooEditRealBinding realContainer,
      @NonNull HorizontalScrollView tabScrollView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adjustContainer = adjustContainer;
    this.applyCancelContainer = applyCancelContainer;
    this.blendContainer = blendContainer;
    this.bodyFitContainer = bodyFitContainer;
    this.colorContainer = colorContainer;
    this.eraserContainer = eraserContainer;
    this.extraArea = extraArea;
    this.flipContainer = flipContainer;
    this.frameContent = frameContent;
    this.llContainer = llContainer;
    this.mirrorContainer = mirrorContainer;
    this.operateContainer = operateContainer;
    this.realContainer = realContainer;
    this.tabScrollView = tabScrollView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentTattooEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTattooEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout params and the inflated root,
    // not the parent, reaches bind; attaching happens on the next line when requested.
    View root = inflater.inflate(R.layout.fragment_tattoo_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTattooEditBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that comes back null breaks out of this block, leaving id set to that lookup's ID
    // so the code after the block can name it.
    missingId: {
      id = R.id.adjust_container;
      View adjustContainer = AppUtils6.findViewByIdInChildren(id, rootView);
      if (adjustContainer == null) {
        break missingId;
      }
      // The nested bind runs right away on the found container, so its result exists before the
      // remaining IDs are checked.
      ItemTattooEditAdjustBinding binding_adjustContainer = ItemTattooEditAdjustBinding.bind(adjustContainer);

      id = R.id.apply_cancel_container;
      View applyCancelContainer = AppUtils6.findViewByIdInChildren(id, rootView);
      if (applyCancelContainer == null) {
        break missingId;
      }
      LayoutTextApplycancelBinding binding_applyCancelContainer = LayoutTextApplycancelBinding.bind(applyCancelContainer);

      id = R.id.blend_container;
      View blendContainer = AppUtils6.findViewByIdInChildren(id, rootView);
      if (blendContainer == null) {
        break missingId;
      }
      ItemTattooEditBlendBinding binding_blendContainer = ItemTattooEditBlendBinding.bind(blendContainer);

      id = R.id.body_fit_container;
      View bodyFitContainer = AppUtils6.findViewByIdInChildren(id, rootView);
      if (bodyFitContainer == null) {
        break missingId;
      }
      ItemTattooEditBodyFitBinding binding_bodyFitContainer = ItemTattooEditBodyFitBinding.bind(bodyFitContainer);

      id = R.id.color_container;
      View colorContainer = AppUtils6.findViewByIdInChildren(id, rootView);
      if (colorContainer == null) {
        break missingId;
      }
      ItemTattooEditColorBinding binding_colorContainer = ItemTattooEditColorBinding.bind(colorContainer);

      id = R.id.eraser_container;
      View eraserContainer = AppUtils6.findViewByIdInChildren(id, rootView);
      if (eraserContainer == null) {
        break missingId;
      }
      ItemTattooEditEraserBinding binding_eraserContainer = ItemTattooEditEraserBinding.bind(eraserContainer);

      id = R.id.extra_area;
      // Only presence is checked here; no nested binding is built for this view.
      View extraArea = AppUtils6.findViewByIdInChildren(id, rootView);
      if (extraArea == null) {
        break missingId;
      }

      id = R.id.flip_container;
      View flipContainer = AppUtils6.findViewByIdInChildren(id, rootView);
      if (flipContainer == null) {
        break missingId;
      }
      ItemTattooEditFlipBinding binding_flipContainer = ItemTattooEditFlipBinding.bind(flipContainer);

      // The root cast comes only after the first eight container lookups have passed, so a root
      // that is not a ConstraintLayout throws ClassCastException at this point rather than taking
      // the missing-ID path.
      ConstraintLayout frameContent = (ConstraintLayout) rootView;

      id = R.id.ll_container;
      // The cast is checked against the view found under ll_container. A view of another type with
      // that ID throws ClassCastException; it is not reported as missing.
      LinearLayout llContainer = (LinearLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.mirror_container;
      View mirrorContainer = AppUtils6.findViewByIdInChildren(id, rootView);
      if (mirrorContainer == null) {
        break missingId;
      }
      ItemTattooEditMirrorBinding binding_mirrorContainer = ItemTattooEditMirrorBinding.bind(mirrorContainer);

      id = R.id.operate_container;
      View operateContainer = AppUtils6.findViewByIdInChildren(id, rootView);
      if (operateContainer == null) {
        break missingId;
      }

      id = R.id.real_container;
      View realContainer = AppUtils6.findViewByIdInChildren(id, rootView);
      if (realContainer == null) {
        break missingId;
      }
      ItemTattooEditRealBinding binding_realContainer = ItemTattooEditRealBinding.bind(realContainer);

      id = R.id.tab_scroll_view;
      HorizontalScrollView tabScrollView = (HorizontalScrollView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tabScrollView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) AppUtils6.findViewByIdInChildren(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; frameContent and the root argument are
      // the same view.
      return new FragmentTattooEditBinding((ConstraintLayout) rootView, binding_adjustContainer,
          binding_applyCancelContainer, binding_blendContainer, binding_bodyFitContainer,
          binding_colorContainer, binding_eraserContainer, extraArea, binding_flipContainer,
          frameContent, llContainer, binding_mirrorContainer, operateContainer,
          binding_realContainer, tabScrollView, viewPager);
    }
    // For example, if every lookup up to flip_container passes and ll_container is absent, id is
    // R.id.ll_container and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Returned only if fail returns normally.
    return null;
  }
}
