/*
 * Wraps the inflated fragment_gallery_item layout in one object whose final fields give typed
 * access to its tab strip, pager, import button, permission prompt, swap hint and nested
 * collage-selection layout. Both inflate overloads end in bind. bind looks up each required view
 * by ID under the root and stops at the first one that is absent. It then reports that view's
 * resource name instead of building a partial binding. getRoot hands back the ConstraintLayout
 * that everything else hangs from.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class FragmentGalleryItemBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout fgTablayou;

  @NonNull
  public final ImageView ivImport;

  @NonNull
  public final LottieAnimationView ivPermissionPromptAnim;

  /**
   * This holds the nested layout's own binding object rather than the raw view, so its children
   * are already resolved when this binding exists.
   */
  @NonNull
  public final LayoutCollageSelectedBinding layoutCollageSelected;

  @NonNull
  public final LinearLayout swapHint;

  @NonNull
  public final View swapHintArrow;

  @NonNull
  public final TextView swapHintText;

  @NonNull
  public final TextView tvPermissionPrompt;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewPermissionPrompt;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaching here
   * is null.
   */
  private FragmentGalleryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout fgTablayou, @NonNull ImageView ivImport,
      @NonNull LottieAnimationView ivPermissionPromptAnim,
      @NonNull LayoutCollageSelectedBinding layoutCollageSelected,
      @NonNull LinearLayout swapHint, @NonNull View swapHintArrow, @NonNull TextView swapHintText,
      @NonNull TextView tvPermissionPrompt, @NonNull ViewPager2 viewPager,
      @NonNull View viewPermissionPrompt) {
    this.rootView = rootView;
    this.fgTablayou = fgTablayou;
    this.ivImport = ivImport;
    this.ivPermissionPromptAnim = ivPermissionPromptAnim;
    this.layoutCollageSelected = layoutCollageSelected;
    this.swapHint = swapHint;
    this.swapHintArrow = swapHintArrow;
    this.swapHintText = swapHintText;
    this.tvPermissionPrompt = tvPermissionPrompt;
    this.viewPager = viewPager;
    this.viewPermissionPrompt = viewPermissionPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params that
    // suit the parent. Attaching, if wanted, happens just below, and bind works the same on either
    // result.
    View root = inflater.inflate(R.layout.fragment_gallery_item, parent, false);
    // A true attachToParent needs a non-null parent, or parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the view that was absent.
    // If iv_import is absent, for example, the message names iv_import, not fg_tablayou.
    missingId: {
      id = R.id.fg_tablayou;
      // A view found under this ID but of another type ends in ClassCastException, not in the
      // missing-ID report.
      TabLayout fgTablayou = (TabLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (fgTablayou == null) {
        break missingId;
      }

      id = R.id.iv_import;
      ImageView ivImport = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivImport == null) {
        break missingId;
      }

      id = R.id.iv_permission_prompt_anim;
      LottieAnimationView ivPermissionPromptAnim =
          (LottieAnimationView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivPermissionPromptAnim == null) {
        break missingId;
      }

      id = R.id.layout_collage_selected;
      View layoutCollageSelected = AppUtils6.findViewByIdInChildren(id, rootView);
      if (layoutCollageSelected == null) {
        break missingId;
      }
      // The nested binding is built only after its root was found, so it is never handed null.
      LayoutCollageSelectedBinding binding_layoutCollageSelected = LayoutCollageSelectedBinding.bind(layoutCollageSelected);

      id = R.id.swap_hint;
      LinearLayout swapHint = (LinearLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (swapHint == null) {
        break missingId;
      }

      id = R.id.swap_hint_arrow;
      View swapHintArrow = AppUtils6.findViewByIdInChildren(id, rootView);
      if (swapHintArrow == null) {
        break missingId;
      }

      id = R.id.swap_hint_text;
      TextView swapHintText = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (swapHintText == null) {
        break missingId;
      }

      id = R.id.tv_permission_prompt;
      TextView tvPermissionPrompt = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvPermissionPrompt == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) AppUtils6.findViewByIdInChildren(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_permission_prompt;
      View viewPermissionPrompt = AppUtils6.findViewByIdInChildren(id, rootView);
      if (viewPermissionPrompt == null) {
        break missingId;
      }

      // The cast requires the inflated root itself to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentGalleryItemBinding((ConstraintLayout) rootView, fgTablayou, ivImport,
          ivPermissionPromptAnim, binding_layoutCollageSelected, swapHint, swapHintArrow,
          swapHintText, tvPermissionPrompt, viewPager, viewPermissionPrompt);
    }
    // getResourceName returns the name in package:type/entry form, so the message carries a
    // readable ID instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if Preconditions3.fail returns normally.
    return null;
  }
}
