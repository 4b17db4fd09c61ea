/*
 * Collects the views of the fragment_sticker layout: an included bar bound through
 * LayoutStickerApplycancelBinding, a tab list, two scrolling containers and a ViewPager2. Callers
 * create it with inflate or bind. bind resolves the five ids in order and either returns a
 * complete binding or reports the first id it could not find.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bravonex.pridavio.widget.normal.ScrollConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentStickerBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutStickerApplycancelBinding applyCancelCantainer;

  @NonNull
  public final RecyclerView rvTab;

  /**
   * This field is typed as ScrollConstraintLayout, not a platform scroll view. bind casts the view
   * with id scrollView to that type, so the layout must use it there.
   */
  @NonNull
  public final ScrollConstraintLayout scrollView;

  @NonNull
  public final NestedScrollView scrollViewTab;

  @NonNull
  public final ViewPager2 viewPagerSticker;

  private FragmentStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutStickerApplycancelBinding applyCancelCantainer, @NonNull RecyclerView rvTab,
      @NonNull ScrollConstraintLayout scrollView, @NonNull NestedScrollView scrollViewTab,
      @NonNull ViewPager2 viewPagerSticker) {
    this.rootView = rootView;
    this.applyCancelCantainer = applyCancelCantainer;
    this.rvTab = rvTab;
    this.scrollView = scrollView;
    this.scrollViewTab = scrollViewTab;
    this.viewPagerSticker = viewPagerSticker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation. Attaching happens afterwards, so the
   * binding's root is always the layout's own root. With attachToParent true and a null parent,
   * addView throws NullPointerException.
   */
  @NonNull
  public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentStickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.apply_cancel_cantainer;
      View applyCancelCantainer = AppUtils6.findViewByIdInChildren(R.id.apply_cancel_cantainer, rootView);
      if (applyCancelCantainer == null) {
        break missingId;
      }
      // Wraps the include's subtree before the later lookups run, so a failure inside
      // LayoutStickerApplycancelBinding.bind comes before rv_tab and the rest are searched.
      LayoutStickerApplycancelBinding binding_applyCancelCantainer = LayoutStickerApplycancelBinding.bind(applyCancelCantainer);

      id = R.id.rv_tab;
      RecyclerView rvTab = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.rv_tab, rootView);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollConstraintLayout scrollView = (ScrollConstraintLayout) AppUtils6.findViewByIdInChildren(R.id.scrollView, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scrollViewTab;
      NestedScrollView scrollViewTab = (NestedScrollView) AppUtils6.findViewByIdInChildren(R.id.scrollViewTab, rootView);
      if (scrollViewTab == null) {
        break missingId;
      }

      id = R.id.view_pager_sticker;
      ViewPager2 viewPagerSticker = (ViewPager2) AppUtils6.findViewByIdInChildren(R.id.view_pager_sticker, rootView);
      if (viewPagerSticker == null) {
        break missingId;
      }

      // Reached only when all five views are found. The cast of the root to ConstraintLayout
      // throws ClassCastException if the layout root is another type.
      return new FragmentStickerBinding((ConstraintLayout) rootView,
          binding_applyCancelCantainer, rvTab, scrollView, scrollViewTab, viewPagerSticker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
