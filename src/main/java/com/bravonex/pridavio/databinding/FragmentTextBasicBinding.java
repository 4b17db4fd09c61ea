/*
 * Binds the basic text panel layout: an add-text icon, a style tab RecyclerView inside a
 * NestedScrollView and a NoScrollViewPager for style pages. Unlike the other bindings here, it
 * resolves children with the androidx ViewBindings.findChildViewById helper, which searches only
 * when the root is a ViewGroup and returns null otherwise. bind checks four IDs in order and
 * builds the holder only when all of them are present.
 */
package com.bravonex.pridavio.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.widget.normal.NoScrollViewPager;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentTextBasicBinding implements HasRootView {
   @NonNull
   public final AppCompatImageView ivAddText;
   @NonNull
   public final RecyclerView rvStyleTab;
   @NonNull
   public final NestedScrollView scrollViewTab;
   @NonNull
   public final NoScrollViewPager viewPagerStyle;
   @NonNull
   private final ConstraintLayout rootView;

   private FragmentTextBasicBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivAddText, @NonNull RecyclerView rvStyleTab, @NonNull NestedScrollView scrollViewTab, @NonNull NoScrollViewPager viewPagerStyle) {
      this.rootView = rootView;
      this.ivAddText = ivAddText;
      this.rvStyleTab = rvStyleTab;
      this.scrollViewTab = scrollViewTab;
      this.viewPagerStyle = viewPagerStyle;
   }

   /**
    * missingId is reassigned before each lookup, so when a lookup returns null the report names
    * that ID. For example, if iv_add_text and rv_style_tab are found but scrollViewTab is absent,
    * the message names scrollViewTab.
    */
   @NonNull
   public static FragmentTextBasicBinding bind(@NonNull View view) {
      int missingId = R.id.iv_add_text;
      // findChildViewById takes the root first and the ID second, the reverse of the argument
      // order of the AppUtils6 helper used in the other bindings.
      AppCompatImageView ivAddText = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_add_text);
      if (ivAddText != null) {
         missingId = R.id.rv_style_tab;
         RecyclerView rvStyleTab = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_style_tab);
         if (rvStyleTab != null) {
            missingId = R.id.scrollViewTab;
            NestedScrollView scrollViewTab = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scrollViewTab);
            if (scrollViewTab != null) {
               missingId = R.id.view_pager_style;
               NoScrollViewPager viewPagerStyle = (NoScrollViewPager) ViewBindings.findChildViewById(view, R.id.view_pager_style);
               if (viewPagerStyle != null) {
                  // The root is cast to ConstraintLayout only after all four children are found.
                  return new FragmentTextBasicBinding((ConstraintLayout)view, ivAddText, rvStyleTab, scrollViewTab, viewPagerStyle);
               }
            }
         }
      }

      Preconditions3.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      return null;
   }

   @NonNull
   public static FragmentTextBasicBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentTextBasicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent supplies layout params only; attaching follows only when attachToParent is
      // true.
      View view = inflater.inflate(R.layout.fragment_text_basic, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   /**
    * Returns the root view that bind received.
    */
   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
