/*
 * Gives typed access to the views of the tattoo group screen: apply and cancel icons, a tab list
 * inside a nested scroll view, an outer scrolling container and a ViewPager2 for tattoo pages. A
 * layout enters either through inflate, which hands the new view to bind, or directly through bind
 * for a view inflated elsewhere. bind checks six children in a fixed order and constructs the
 * holder only when every one is present; otherwise it reports the first ID it could not find.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bravonex.pridavio.widget.normal.ScrollConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentTattooGroupBinding implements HasRootView {
   @NonNull
   public final AppCompatImageView ivBtnApply;
   @NonNull
   public final AppCompatImageView ivBtnCancel;
   @NonNull
   public final RecyclerView rvTab;
   /**
    * Typed as the project's ScrollConstraintLayout; the cast in bind fails if the layout declares
    * a different class under this ID.
    */
   @NonNull
   public final ScrollConstraintLayout scrollView;
   @NonNull
   public final NestedScrollView scrollViewTab;
   @NonNull
   public final ViewPager2 viewPagerTattoo;
   @NonNull
   private final ConstraintLayout rootView;

   private FragmentTattooGroupBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBtnApply, @NonNull AppCompatImageView ivBtnCancel, @NonNull RecyclerView rvTab, @NonNull ScrollConstraintLayout scrollView, @NonNull NestedScrollView scrollViewTab, @NonNull ViewPager2 viewPagerTattoo) {
      this.rootView = rootView;
      this.ivBtnApply = ivBtnApply;
      this.ivBtnCancel = ivBtnCancel;
      this.rvTab = rvTab;
      this.scrollView = scrollView;
      this.scrollViewTab = scrollViewTab;
      this.viewPagerTattoo = viewPagerTattoo;
   }

   /**
    * Each lookup sets missingId first, so the failure message names the ID whose lookup returned
    * null. For example, if apply, cancel and rv_tab are present but scrollView is absent, the
    * nested checks stop at the fourth and report scrollView without searching the remaining two.
    */
   @NonNull
   public static FragmentTattooGroupBinding bind(@NonNull View view) {
      int missingId = R.id.iv_btn_apply;
      AppCompatImageView ivBtnApply = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.iv_btn_apply, view);
      if (ivBtnApply != null) {
         missingId = R.id.iv_btn_cancel;
         AppCompatImageView ivBtnCancel = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.iv_btn_cancel, view);
         if (ivBtnCancel != null) {
            missingId = R.id.rv_tab;
            RecyclerView rvTab = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.rv_tab, view);
            if (rvTab != null) {
               missingId = R.id.scrollView;
               ScrollConstraintLayout scrollView = (ScrollConstraintLayout) AppUtils6.findViewByIdInChildren(R.id.scrollView, view);
               if (scrollView != null) {
                  missingId = R.id.scrollViewTab;
                  NestedScrollView scrollViewTab = (NestedScrollView) AppUtils6.findViewByIdInChildren(R.id.scrollViewTab, view);
                  if (scrollViewTab != null) {
                     missingId = R.id.view_pager_tattoo;
                     ViewPager2 viewPagerTattoo = (ViewPager2) AppUtils6.findViewByIdInChildren(R.id.view_pager_tattoo, view);
                     if (viewPagerTattoo != null) {
                        // The root is cast to ConstraintLayout only after all children are found,
                        // so a missing child is reported before a wrong root type would show up.
                        return new FragmentTattooGroupBinding((ConstraintLayout)view, ivBtnApply, ivBtnCancel, rvTab, scrollView, scrollViewTab, viewPagerTattoo);
                     }
                  }
               }
            }
         }
      }

      // getResourceName yields the qualified name ending in id/ and the entry name, which is
      // easier to match against the XML than the raw integer.
      Preconditions3.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      return null;
   }

   @NonNull
   public static FragmentTattooGroupBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentTattooGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent only supplies layout params here; attaching is done by the explicit addView
      // below.
      View view = inflater.inflate(R.layout.fragment_tattoo_group, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   /**
    * Overrides the HasRootView accessor with the narrower ConstraintLayout return type.
    */
   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
