/*
 * Binds the inner tattoo list layout: a RecyclerView of tattoos and an AdUnlockView, both children
 * of a root ConstraintLayout. inflate creates the view and passes it to bind, which checks the ad
 * unlock view first and the list second, and builds the holder only if both exist.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.widget.unlock.AdUnlockView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentTattooInsideBinding implements HasRootView {
   @NonNull
   public final AdUnlockView adUnlockView;
   @NonNull
   public final RecyclerView rvTattoo;
   @NonNull
   private final ConstraintLayout rootView;

   private FragmentTattooInsideBinding(@NonNull ConstraintLayout rootView, @NonNull AdUnlockView adUnlockView, @NonNull RecyclerView rvTattoo) {
      this.rootView = rootView;
      this.adUnlockView = adUnlockView;
      this.rvTattoo = rvTattoo;
   }

   /**
    * missingId starts at ad_unlock_view and moves to rv_tattoo only after the first lookup
    * succeeds, so a layout that lacks both reports ad_unlock_view.
    */
   @NonNull
   public static FragmentTattooInsideBinding bind(@NonNull View view) {
      int missingId = R.id.ad_unlock_view;
      AdUnlockView adUnlockView = (AdUnlockView) AppUtils6.findViewByIdInChildren(R.id.ad_unlock_view, view);
      if (adUnlockView != null) {
         missingId = R.id.rv_tattoo;
         RecyclerView rvTattoo = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.rv_tattoo, view);
         if (rvTattoo != null) {
            // The root is cast here rather than checked, so a root that is not a ConstraintLayout
            // throws ClassCastException.
            return new FragmentTattooInsideBinding((ConstraintLayout)view, adUnlockView, rvTattoo);
         }
      }

      Preconditions3.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      return null;
   }

   @NonNull
   public static FragmentTattooInsideBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentTattooInsideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed only to supply layout params; attaching is left to the explicit
      // addView below.
      View view = inflater.inflate(R.layout.fragment_tattoo_inside, parent, false);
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
