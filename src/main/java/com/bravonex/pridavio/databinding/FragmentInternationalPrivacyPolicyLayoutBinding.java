/*
 * Binds the privacy-policy layout's root and three child views into one holder, either from an
 * already inflated view through bind or by inflating the layout first. Each field is set once in
 * the private constructor, and bind is the only place that creates instances.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import unnamed.AppUtils6;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.HasRootView;

public final class FragmentInternationalPrivacyPolicyLayoutBinding implements HasRootView {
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

   public static FragmentInternationalPrivacyPolicyLayoutBinding bind(View rootView) {
      // id tracks the view currently being looked up, so the exception below names the first one
      // that was not found.
      int id = R.id.btn_cancle;
      AppCompatTextView btnConfirm = (AppCompatTextView)AppUtils6.findViewByIdInChildren(R.id.btn_cancle, rootView);
      if (btnConfirm != null) {
         id = R.id.message;
         TextView message = (TextView)AppUtils6.findViewByIdInChildren(R.id.message, rootView);
         if(message != null) {
            id = R.id.title;
            TextView title = (TextView)AppUtils6.findViewByIdInChildren(R.id.title, rootView);
            if(title != null) {
               // The cast assumes the root view is a ConstraintLayout; any other type throws
               // ClassCastException.
               return new FragmentInternationalPrivacyPolicyLayoutBinding((ConstraintLayout)rootView,btnConfirm,message,title);
            }
         }
      }

      // Reached when any lookup returns null. For example, if message is absent, id is
      // R.id.message, and that resource name goes into the exception text.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

   public static FragmentInternationalPrivacyPolicyLayoutBinding inflate(LayoutInflater inflater) {
      // With no parent, the root gets no layout params from a parent and stays detached.
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static FragmentInternationalPrivacyPolicyLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The layout is inflated with attachToParent false and the view is added by hand, so parent
      // must be non-null when attachToParent is true.
      View root = inflater.inflate(R.layout.fragment_international_privacy_policy_layout, parent, false);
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
