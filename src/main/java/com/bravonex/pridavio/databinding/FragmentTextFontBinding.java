/*
 * Binds the font picker layout: a RecyclerView of fonts and a plain View with the ID viewBlock.
 * inflate passes the new view to bind, which resolves both children in order and constructs the
 * holder only when neither is missing.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentTextFontBinding implements HasRootView {
   @NonNull
   public final RecyclerView rvFont;
   /**
    * Held as a plain View, so bind needs no cast for it.
    */
   @NonNull
   public final View viewBlock;
   @NonNull
   private final ConstraintLayout rootView;

   private FragmentTextFontBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvFont, @NonNull View viewBlock) {
      this.rootView = rootView;
      this.rvFont = rvFont;
      this.viewBlock = viewBlock;
   }

   /**
    * The font list is checked before viewBlock; missingId names the first child whose lookup
    * returns null.
    */
   @NonNull
   public static FragmentTextFontBinding bind(@NonNull View view) {
      int missingId = R.id.rv_font;
      RecyclerView rvFont = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.rv_font, view);
      if (rvFont != null) {
         missingId = R.id.viewBlock;
         View viewBlock = AppUtils6.findViewByIdInChildren(R.id.viewBlock, view);
         if (viewBlock != null) {
            return new FragmentTextFontBinding((ConstraintLayout)view, rvFont, viewBlock);
         }
      }

      Preconditions3.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      return null;
   }

   @NonNull
   public static FragmentTextFontBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentTextFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent supplies layout params only; attachment is done by the explicit addView.
      View view = inflater.inflate(R.layout.fragment_text_font, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   /**
    * Returns the ConstraintLayout root that bind cast from the view.
    */
   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
