/*
 * Wraps the tattoo realism layout, a root ConstraintLayout holding a single seek bar; the root is
 * exposed both as rootView and as frameContent. The inflate overloads pass the new view to bind,
 * which resolves the seek bar and builds the holder.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentTattooEditRealBinding implements HasRootView {
   @NonNull
   public final ConstraintLayout frameContent;
   @NonNull
   public final CustomSeekBar seekBarReal;
   @NonNull
   private final ConstraintLayout rootView;

   private FragmentTattooEditRealBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout frameContent, @NonNull CustomSeekBar seekBarReal) {
      this.rootView = rootView;
      this.frameContent = frameContent;
      this.seekBarReal = seekBarReal;
   }

   /**
    * With only one required child, missingId never changes from seek_bar_real, so any failure
    * report names that ID.
    */
   @NonNull
   public static FragmentTattooEditRealBinding bind(@NonNull View view) {
      // The cast comes before the lookup, so a root of the wrong type fails with a
      // ClassCastException before the seek bar is checked.
      ConstraintLayout frameContent = (ConstraintLayout)view;
      int missingId = R.id.seek_bar_real;
      CustomSeekBar seekBarReal = (CustomSeekBar) AppUtils6.findViewByIdInChildren(R.id.seek_bar_real, view);
      if (seekBarReal != null) {
         return new FragmentTattooEditRealBinding(frameContent, frameContent, seekBarReal);
      } else {
         Preconditions3.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
         return null;
      }
   }

   @NonNull
   public static FragmentTattooEditRealBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentTattooEditRealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToParent false keeps the returned view as the layout root; attachment
      // happens separately, only when requested.
      View view = inflater.inflate(R.layout.fragment_tattoo_edit_real, parent, false);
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
