/*
 * Holds typed references to the views of the tattoo eraser layout, so callers do not repeat ID
 * lookups. Callers either use one of the inflate overloads, which pass the new view to bind, or
 * call bind on a view that was already inflated. bind looks up each required child by ID in a
 * fixed order and builds the holder only when every child is found. The root ConstraintLayout is
 * also stored as the frameContent field, so both fields refer to the same object.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentTattooEditEraserBinding implements HasRootView {
   @NonNull
   public final CustomSeekBar brushSeekBar;
   @NonNull
   public final CustomSeekBar featheringSeekBar;
   @NonNull
   public final ConstraintLayout frameContent;
   @NonNull
   public final Guideline guideline;
   @NonNull
   public final AppCompatImageView imgRedo;
   @NonNull
   public final AppCompatImageView imgUndo;
   @NonNull
   public final AppCompatTextView tvBrushWidth;
   @NonNull
   public final AppCompatTextView tvFeatheringWidth;
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * Private, so instances come only from bind, which has already checked every argument; rootView
    * and frameContent receive the same view.
    */
   private FragmentTattooEditEraserBinding(@NonNull ConstraintLayout rootView, @NonNull CustomSeekBar brushSeekBar, @NonNull CustomSeekBar featheringSeekBar, @NonNull ConstraintLayout frameContent, @NonNull Guideline guideline, @NonNull AppCompatImageView imgRedo, @NonNull AppCompatImageView imgUndo, @NonNull AppCompatTextView tvBrushWidth, @NonNull AppCompatTextView tvFeatheringWidth) {
      this.rootView = rootView;
      this.brushSeekBar = brushSeekBar;
      this.featheringSeekBar = featheringSeekBar;
      this.frameContent = frameContent;
      this.guideline = guideline;
      this.imgRedo = imgRedo;
      this.imgUndo = imgUndo;
      this.tvBrushWidth = tvBrushWidth;
      this.tvFeatheringWidth = tvFeatheringWidth;
   }

   /**
    * Resolves the children in declaration order and stops at the first lookup that yields null.
    * missingId is updated before each lookup, so when the chain breaks it still holds the ID that
    * failed. For example, if brush_seek_bar is found but feathering_seek_bar is not, the report
    * names feathering_seek_bar.
    */
   @NonNull
   public static FragmentTattooEditEraserBinding bind(@NonNull View view) {
      int missingId = R.id.brush_seek_bar;
      CustomSeekBar brushSeekBar = (CustomSeekBar) AppUtils6.findViewByIdInChildren(R.id.brush_seek_bar, view);
      if (brushSeekBar != null) {
         missingId = R.id.feathering_seek_bar;
         CustomSeekBar featheringSeekBar = (CustomSeekBar) AppUtils6.findViewByIdInChildren(R.id.feathering_seek_bar, view);
         if (featheringSeekBar != null) {
            // The root is cast rather than looked up, so a layout whose root is not a
            // ConstraintLayout fails here with a ClassCastException instead of reaching the
            // missing-view report.
            ConstraintLayout frameContent = (ConstraintLayout)view;
            missingId = R.id.guideline;
            Guideline guideline = (Guideline) AppUtils6.findViewByIdInChildren(R.id.guideline, view);
            if (guideline != null) {
               missingId = R.id.imgRedo;
               AppCompatImageView imgRedo = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.imgRedo, view);
               if (imgRedo != null) {
                  missingId = R.id.imgUndo;
                  AppCompatImageView imgUndo = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.imgUndo, view);
                  if (imgUndo != null) {
                     missingId = R.id.tvBrushWidth;
                     AppCompatTextView tvBrushWidth = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tvBrushWidth, view);
                     if (tvBrushWidth != null) {
                        missingId = R.id.tvFeatheringWidth;
                        AppCompatTextView tvFeatheringWidth = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tvFeatheringWidth, view);
                        if (tvFeatheringWidth != null) {
                           return new FragmentTattooEditEraserBinding(frameContent, brushSeekBar, featheringSeekBar, frameContent, guideline, imgRedo, imgUndo, tvBrushWidth, tvFeatheringWidth);
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null; getResourceName turns the numeric ID into its
      // resource name for the message.
      Preconditions3.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      return null;
   }

   /**
    * Inflates without a parent, so the root's XML layout attributes have no container to be
    * resolved against.
    */
   @NonNull
   public static FragmentTattooEditEraserBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentTattooEditEraserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passes false to the inflater and attaches separately. The parent still supplies layout
      // params, and the returned view stays the layout root rather than the parent, which is what
      // bind needs.
      View view = inflater.inflate(R.layout.fragment_tattoo_edit_eraser, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   /**
    * Returns the layout root, which is the same object as frameContent.
    */
   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
