/*
 * Binds the terms screen layout: a toolbar RelativeLayout with a back icon and a title, a progress
 * bar and a WebView for the content. inflate creates the view tree and passes it to bind, which
 * checks five children in order and returns a holder only when all of them resolve. The holder
 * stores references only; loading content into the WebView and showing or hiding the progress bar
 * are left to the caller.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentTermsBinding implements HasRootView {
   @NonNull
   public final ImageView iconBack;
   @NonNull
   public final ProgressBar progressBar;
   @NonNull
   public final AppCompatTextView titleTv;
   @NonNull
   public final RelativeLayout tool;
   @NonNull
   public final WebView webview;
   @NonNull
   private final ConstraintLayout rootView;

   private FragmentTermsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconBack, @NonNull ProgressBar progressBar, @NonNull AppCompatTextView titleTv, @NonNull RelativeLayout tool, @NonNull WebView webview) {
      this.rootView = rootView;
      this.iconBack = iconBack;
      this.progressBar = progressBar;
      this.titleTv = titleTv;
      this.tool = tool;
      this.webview = webview;
   }

   /**
    * Lookup order is icon_back, progress_bar, title_tv, tool, webview. missingId tracks the ID
    * being attempted, so a layout missing both the title and the WebView reports title_tv, the
    * earlier of the two.
    */
   @NonNull
   public static FragmentTermsBinding bind(@NonNull View view) {
      int missingId = R.id.icon_back;
      ImageView iconBack = (ImageView) AppUtils6.findViewByIdInChildren(R.id.icon_back, view);
      if (iconBack != null) {
         missingId = R.id.progress_bar;
         ProgressBar progressBar = (ProgressBar) AppUtils6.findViewByIdInChildren(R.id.progress_bar, view);
         if (progressBar != null) {
            missingId = R.id.title_tv;
            AppCompatTextView titleTv = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.title_tv, view);
            if (titleTv != null) {
               missingId = R.id.tool;
               RelativeLayout tool = (RelativeLayout) AppUtils6.findViewByIdInChildren(R.id.tool, view);
               if (tool != null) {
                  missingId = R.id.webview;
                  WebView webview = (WebView) AppUtils6.findViewByIdInChildren(R.id.webview, view);
                  if (webview != null) {
                     // The root cast happens last, after all five children have been found.
                     return new FragmentTermsBinding((ConstraintLayout)view, iconBack, progressBar, titleTv, tool, webview);
                  }
               }
            }
         }
      }

      // getResourceName converts the integer ID into its resource name so the message is readable.
      Preconditions3.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      return null;
   }

   @NonNull
   public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with false keeps the returned view as the layout root even when attachToParent
      // is true.
      View view = inflater.inflate(R.layout.fragment_terms, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   /**
    * Returns the ConstraintLayout that was passed to bind.
    */
   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
