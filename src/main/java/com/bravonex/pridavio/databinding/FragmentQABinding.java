/*
 * Gives typed, final access to the four required child views of the fragment_q_a layout. The
 * inflate overloads inflate it and call bind, and bind looks up each ID in turn. The first ID that
 * yields null stops binding and is reported by resource name. Otherwise the private constructor
 * stores the root, cast to ConstraintLayout, with the four views.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentQABinding implements HasRootView {
  private final ConstraintLayout rootView;

  public final ImageView ivBack;

  public final RecyclerView rvTab;

  public final AppCompatTextView titleTv;

  public final ViewPager2 viewPager;

  private FragmentQABinding(ConstraintLayout rootView, ImageView ivBack, RecyclerView rvTab,
      AppCompatTextView titleTv, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvTab = rvTab;
    this.titleTv = titleTv;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentQABinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentQABinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached and added to parent afterwards only when attachToParent is
    // true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_q_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentQABinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the view that failed, e.g.
      // R.id.rv_tab if that lookup returns null.
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) AppUtils6.findViewByIdInChildren(R.id.iv_back, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.rv_tab, rootView);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.title_tv, rootView);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) AppUtils6.findViewByIdInChildren(R.id.viewPager, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // A ClassCastException arises here if the root is not a ConstraintLayout, even after all
      // four lookups succeed.
      return new FragmentQABinding((ConstraintLayout) rootView, ivBack, rvTab, titleTv, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Returned only if Preconditions3.fail returns normally.
    return null;
  }
}
