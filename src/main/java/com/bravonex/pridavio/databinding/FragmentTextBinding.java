/*
 * Binds the text editing container layout, which nests a second binding for its apply/cancel bar
 * alongside a scrolling container and a ViewPager2 for text pages. bind finds the included
 * apply/cancel view, wraps it with LayoutTextApplycancelBinding.bind, then resolves the remaining
 * children; the combined holder is built only when every step succeeds.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bravonex.pridavio.widget.normal.ScrollConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentTextBinding implements HasRootView {
   @NonNull
   public final LayoutTextApplycancelBinding applyCancelCantainer;
   @NonNull
   public final ScrollConstraintLayout scrollView;
   @NonNull
   public final ViewPager2 viewpagerText;
   @NonNull
   private final ConstraintLayout rootView;

   private FragmentTextBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutTextApplycancelBinding applyCancelCantainer, @NonNull ScrollConstraintLayout scrollView, @NonNull ViewPager2 viewpagerText) {
      this.rootView = rootView;
      this.applyCancelCantainer = applyCancelCantainer;
      this.scrollView = scrollView;
      this.viewpagerText = viewpagerText;
   }

   /**
    * The included view is first found as a plain View and then handed to
    * LayoutTextApplycancelBinding.bind, so any checks on its inner children happen in that call
    * rather than through this method's missingId.
    */
   @NonNull
   public static FragmentTextBinding bind(@NonNull View view) {
      int missingId = R.id.apply_cancel_cantainer;
      View applyCancelView = AppUtils6.findViewByIdInChildren(R.id.apply_cancel_cantainer, view);
      if (applyCancelView != null) {
         // This nested bind runs before scrollView and viewpager_text are checked, so it runs even
         // if a later lookup then fails.
         LayoutTextApplycancelBinding applyCancelCantainer = LayoutTextApplycancelBinding.bind(applyCancelView);
         missingId = R.id.scrollView;
         ScrollConstraintLayout scrollView = (ScrollConstraintLayout) AppUtils6.findViewByIdInChildren(R.id.scrollView, view);
         if (scrollView != null) {
            missingId = R.id.viewpager_text;
            ViewPager2 viewpagerText = (ViewPager2) AppUtils6.findViewByIdInChildren(R.id.viewpager_text, view);
            if (viewpagerText != null) {
               // The root is cast to ConstraintLayout only after all lookups succeed.
               return new FragmentTextBinding((ConstraintLayout)view, applyCancelCantainer, scrollView, viewpagerText);
            }
         }
      }

      Preconditions3.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      return null;
   }

   @NonNull
   public static FragmentTextBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with false keeps the returned view as the layout root; the optional addView
      // attaches it afterwards.
      View view = inflater.inflate(R.layout.fragment_text, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
