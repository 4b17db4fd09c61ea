/*
 * Binds the text style panel, which pairs an opacity seek bar with a second seek bar and its
 * label, placed against a Guideline and containing an alignment sub-layout. inflate creates the
 * view tree and hands it to bind, which checks five IDs in declaration order and returns the
 * holder only if all of them are found. The alignment layout is a nested ConstraintLayout,
 * separate from the root.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentTextStyleAlignBinding implements HasRootView {
   @NonNull
   public final Guideline guideline;
   @NonNull
   public final ConstraintLayout layoutAglin;
   @NonNull
   public final CustomSeekBar sbOpacity;
   @NonNull
   public final CustomSeekBar sbSecond;
   @NonNull
   public final AppCompatTextView tvSecond;
   @NonNull
   private final ConstraintLayout rootView;

   private FragmentTextStyleAlignBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline, @NonNull ConstraintLayout layoutAglin, @NonNull CustomSeekBar sbOpacity, @NonNull CustomSeekBar sbSecond, @NonNull AppCompatTextView tvSecond) {
      this.rootView = rootView;
      this.guideline = guideline;
      this.layoutAglin = layoutAglin;
      this.sbOpacity = sbOpacity;
      this.sbSecond = sbSecond;
      this.tvSecond = tvSecond;
   }

   /**
    * For example, if guideline and layout_aglin resolve but sb_opacity does not, missingId was set
    * to sb_opacity just before that lookup and the report names it; sb_second and tv_second are
    * never searched.
    */
   @NonNull
   public static FragmentTextStyleAlignBinding bind(@NonNull View view) {
      int missingId = R.id.guideline;
      Guideline guideline = (Guideline) AppUtils6.findViewByIdInChildren(R.id.guideline, view);
      if (guideline != null) {
         missingId = R.id.layout_aglin;
         // Cast to ConstraintLayout, so the XML must declare this child as that class or a
         // subclass, or the cast throws.
         ConstraintLayout layoutAglin = (ConstraintLayout) AppUtils6.findViewByIdInChildren(R.id.layout_aglin, view);
         if (layoutAglin != null) {
            missingId = R.id.sb_opacity;
            CustomSeekBar sbOpacity = (CustomSeekBar) AppUtils6.findViewByIdInChildren(R.id.sb_opacity, view);
            if (sbOpacity != null) {
               missingId = R.id.sb_second;
               CustomSeekBar sbSecond = (CustomSeekBar) AppUtils6.findViewByIdInChildren(R.id.sb_second, view);
               if (sbSecond != null) {
                  missingId = R.id.tv_second;
                  AppCompatTextView tvSecond = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tv_second, view);
                  if (tvSecond != null) {
                     // The root view itself is cast to ConstraintLayout only once every child is
                     // found.
                     return new FragmentTextStyleAlignBinding((ConstraintLayout)view, guideline, layoutAglin, sbOpacity, sbSecond, tvSecond);
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null; the message carries the resource name of
      // missingId.
      Preconditions3.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      return null;
   }

   @NonNull
   public static FragmentTextStyleAlignBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentTextStyleAlignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with false keeps the returned view as the layout root; attaching happens only
      // when attachToParent is true.
      View view = inflater.inflate(R.layout.fragment_text_style_align, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   /**
    * Returns the root view passed to bind, typed as ConstraintLayout for HasRootView callers.
    */
   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
