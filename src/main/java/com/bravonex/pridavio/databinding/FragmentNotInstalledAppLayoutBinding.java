/*
 * Wraps the views of the fragment_not_installed_app_layout layout in typed final fields, which the
 * private constructor sets once. Both inflate overloads create the view tree and pass it to bind.
 * bind looks up each child by id in a fixed order and builds the binding only if every lookup
 * succeeds. The first id that is not found ends the search, and its resource name is reported
 * through Preconditions3.fail.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class FragmentNotInstalledAppLayoutBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDownloadApp;

  @NonNull
  public final TextView btnShareWithOtherApp;

  @NonNull
  public final LinearLayout containerRoot;

  @NonNull
  public final TextView noAppDialogContent;

  @NonNull
  public final TextView noAppDialogTitle;

  private FragmentNotInstalledAppLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnDownloadApp,
      @NonNull TextView btnShareWithOtherApp, @NonNull LinearLayout containerRoot,
      @NonNull TextView noAppDialogContent, @NonNull TextView noAppDialogTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDownloadApp = btnDownloadApp;
    this.btnShareWithOtherApp = btnShareWithOtherApp;
    this.containerRoot = containerRoot;
    this.noAppDialogContent = noAppDialogContent;
    this.noAppDialogTitle = noAppDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotInstalledAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout parameters from a parent and
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotInstalledAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout root rather than the
    // parent. Passing parent still lets the root get layout parameters suited to it, and any
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_not_installed_app_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotInstalledAppLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the error.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path after it, so only a
    // full pass reaches the return inside.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = (TextView) AppUtils6.findViewByIdInChildren(R.id.btn_cancel, rootView);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_download_app;
      TextView btnDownloadApp = (TextView) AppUtils6.findViewByIdInChildren(R.id.btn_download_app, rootView);
      if (btnDownloadApp == null) {
        break missingId;
      }

      id = R.id.btn_share_with_other_app;
      TextView btnShareWithOtherApp = (TextView) AppUtils6.findViewByIdInChildren(R.id.btn_share_with_other_app, rootView);
      if (btnShareWithOtherApp == null) {
        break missingId;
      }

      id = R.id.container_root;
      LinearLayout containerRoot = (LinearLayout) AppUtils6.findViewByIdInChildren(R.id.container_root, rootView);
      if (containerRoot == null) {
        break missingId;
      }

      id = R.id.no_app_dialog_content;
      TextView noAppDialogContent = (TextView) AppUtils6.findViewByIdInChildren(R.id.no_app_dialog_content, rootView);
      if (noAppDialogContent == null) {
        break missingId;
      }

      id = R.id.no_app_dialog_title;
      TextView noAppDialogTitle = (TextView) AppUtils6.findViewByIdInChildren(R.id.no_app_dialog_title, rootView);
      if (noAppDialogTitle == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new FragmentNotInstalledAppLayoutBinding((ConstraintLayout) rootView, btnCancel,
          btnDownloadApp, btnShareWithOtherApp, containerRoot, noAppDialogContent,
          noAppDialogTitle);
    }
    // id still holds the value set before the failed lookup. For example, if btn_cancel is found
    // but btn_download_app is not, id is R.id.btn_download_app and that resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if Preconditions3.fail returns normally.
    return null;
  }
}
