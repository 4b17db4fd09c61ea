/*
 * Binds the fragment_background_pic layout, a ConstraintLayout root with a TabLayout and a
 * ViewPager2. inflate builds the tree and passes its root to bind. bind finds the tab first and
 * then the pager, and throws for the first one that is absent.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import unnamed.HasRootView;
import unnamed.AppUtils6;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import lornenor.pictureeditor.photoeditor.R;

public final class FragmentBackgroundPicBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout bgPicTab;

  @NonNull
  public final ViewPager2 bgPicVp;

  private FragmentBackgroundPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout bgPicTab, @NonNull ViewPager2 bgPicVp) {
    this.rootView = rootView;
    this.bgPicTab = bgPicTab;
    this.bgPicVp = bgPicVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackgroundPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackgroundPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent contributes only layout params; when attachToParent is
    // true the view is added explicitly.
    View root = inflater.inflate(R.layout.fragment_background_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackgroundPicBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, so if both views are missing the error names bg_pic_tab,
    // because the block is left before bg_pic_vp is checked.
    missingId: {
      id = R.id.bg_pic_tab;
      TabLayout bgPicTab = AppUtils6.findViewByIdInChildren(id, rootView);
      if (bgPicTab == null) {
        break missingId;
      }

      id = R.id.bg_pic_vp;
      ViewPager2 bgPicVp = AppUtils6.findViewByIdInChildren(id, rootView);
      if (bgPicVp == null) {
        break missingId;
      }

      // The result holds only references into the inflated tree; the tab and pager are not linked
      // to each other here.
      return new FragmentBackgroundPicBinding((ConstraintLayout) rootView, bgPicTab, bgPicVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
