/*
 * Binds the fragment_policy layout: a back icon, a progress bar, a title text, a RelativeLayout
 * bar and a WebView. Either inflate overload creates the tree and passes it to bind. bind checks
 * five ids in order and returns a binding only when all of them are found, holding the views
 * without configuring any of them. The first missing id is named in the message passed to
 * Preconditions3.fail.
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
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class FragmentPolicyBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final RelativeLayout tool;

  /**
   * Only the reference is held here. Loading pages and showing or hiding progressBar are up to the
   * code that uses this binding.
   */
  @NonNull
  public final WebView webview;

  private FragmentPolicyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconBack,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView titleTv,
      @NonNull RelativeLayout tool, @NonNull WebView webview) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.progressBar = progressBar;
    this.titleTv = titleTv;
    this.tool = tool;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach as false so the returned view is the layout root, then attaches it by hand
    // below if asked.
    View root = inflater.inflate(R.layout.fragment_policy, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPolicyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the error.
    int id;
    // The labeled block lets every null lookup share the single error path that follows it.
    missingId: {
      id = R.id.icon_back;
      ImageView iconBack = (ImageView) AppUtils6.findViewByIdInChildren(R.id.icon_back, rootView);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) AppUtils6.findViewByIdInChildren(R.id.progress_bar, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.title_tv, rootView);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tool;
      RelativeLayout tool = (RelativeLayout) AppUtils6.findViewByIdInChildren(R.id.tool, rootView);
      if (tool == null) {
        break missingId;
      }

      id = R.id.webview;
      // A view with this id that is not a WebView throws ClassCastException here rather than
      // taking the missing-view path, which is taken only on null.
      WebView webview = (WebView) AppUtils6.findViewByIdInChildren(R.id.webview, rootView);
      if (webview == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a layout with a different root type fails here.
      return new FragmentPolicyBinding((ConstraintLayout) rootView, iconBack, progressBar, titleTv,
          tool, webview);
    }
    // For example, if icon_back, progress_bar and title_tv resolve but tool does not, id is
    // R.id.tool and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
