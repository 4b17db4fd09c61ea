package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import i1.a_2;

public final class FragmentInternationalPrivacyPolicyLayoutBinding implements a_2 {
   public final AppCompatTextView btnConfirm;
   public final TextView message;
   private final ConstraintLayout rootView;
   public final TextView title;

   private FragmentInternationalPrivacyPolicyLayoutBinding(ConstraintLayout rootView,
   AppCompatTextView btnConfirm,
   TextView message,
   TextView title) {
      this.rootView = rootView;
      this.btnConfirm = btnConfirm;
      this.message = message;
      this.title = title;
   }

   /**
    * Looks up the three child views in order and stops at the first one that is absent; id always
    * holds the ID of the view being looked up, so the exception names the missing one.
    */
   public static FragmentInternationalPrivacyPolicyLayoutBinding bind(View rootView) {
      int id = R.id_2.btn_cancle;
      AppCompatTextView btnConfirm = (AppCompatTextView)c.a_2.k(rootView,R.id_2.btn_cancle);
      if (btnConfirm != null) {
         id = R.id_2.material_clock_period_pm_button;
         TextView message = (TextView)c.a_2.k(rootView,R.id_2.material_clock_period_pm_button);
         if(message != null) {
            id = com.google.android.material.R.id_2.test_radiobutton_app_button_tint;
            TextView title = (TextView)c.a_2.k(rootView,com.google.android.material.R.id_2.test_radiobutton_app_button_tint);
            if(title != null) {
               // The cast assumes the layout's root is a ConstraintLayout.
               return new FragmentInternationalPrivacyPolicyLayoutBinding((ConstraintLayout)rootView,btnConfirm,message,title);
            }
         }
      }

      // Reached only when a lookup returned null, so a layout lacking any of the three views fails
      // here rather than later.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

   public static FragmentInternationalPrivacyPolicyLayoutBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static FragmentInternationalPrivacyPolicyLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflates with attachToParent false so the root is added by hand below; a true
      // attachToParent with a null parent would throw at addView.
      View root = inflater.inflate(R.layout.fragment_language, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
