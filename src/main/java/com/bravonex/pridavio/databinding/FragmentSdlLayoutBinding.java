/*
 * Binds the fragment_sdl_layout views: inflate inflates the layout, can add it to a parent, and
 * passes the root to bind. bind looks up the title, the message, the custom frame and both buttons
 * by id, and uses the root itself as showDeleteTextLayout, so that field and getRoot share one
 * LinearLayout. A missing child stops bind, which reports that id's resource name instead of
 * building a binding.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

/**
 * ViewBinding for {@code R.layout.fragment_sdl_layout}.
 */
public final class FragmentSdlLayoutBinding implements HasRootView {
  /**
   * Outermost LinearLayout, returned by getRoot; the same object is also stored in
   * showDeleteTextLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button sdlButtonNegative;

  @NonNull
  public final Button sdlButtonPositive;

  @NonNull
  public final FrameLayout sdlCustom;

  @NonNull
  public final TextView sdlMessage;

  @NonNull
  public final TextView sdlTitle;

  /**
   * Not filled by a child lookup: bind sets it to the root view itself, so changing its visibility
   * or padding changes the whole layout.
   */
  @NonNull
  public final LinearLayout showDeleteTextLayout;

  private FragmentSdlLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button sdlButtonNegative, @NonNull Button sdlButtonPositive,
      @NonNull FrameLayout sdlCustom, @NonNull TextView sdlMessage,
      @NonNull TextView sdlTitle, @NonNull LinearLayout showDeleteTextLayout) {
    this.rootView = rootView;
    this.sdlButtonNegative = sdlButtonNegative;
    this.sdlButtonPositive = sdlButtonPositive;
    this.sdlCustom = sdlCustom;
    this.sdlMessage = sdlMessage;
    this.sdlTitle = sdlTitle;
    this.showDeleteTextLayout = showDeleteTextLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSdlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSdlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding is done separately, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.fragment_sdl_layout, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSdlLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported.
    int id;
    // Five checked lookups. For example, if both buttons and sdl_custom are found but sdl_message
    // is not, id is R.id.sdl_message on exit and sdl_title is never searched.
    missingId: {
      id = R.id.sdl_button_negative;
      Button sdlButtonNegative = (Button) AppUtils6.findViewByIdInChildren(id, rootView);
      if (sdlButtonNegative == null) {
        break missingId;
      }

      id = R.id.sdl_button_positive;
      Button sdlButtonPositive = (Button) AppUtils6.findViewByIdInChildren(id, rootView);
      if (sdlButtonPositive == null) {
        break missingId;
      }

      id = R.id.sdl_custom;
      FrameLayout sdlCustom = (FrameLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (sdlCustom == null) {
        break missingId;
      }

      id = R.id.sdl_message;
      TextView sdlMessage = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (sdlMessage == null) {
        break missingId;
      }

      id = R.id.sdl_title;
      TextView sdlTitle = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (sdlTitle == null) {
        break missingId;
      }

      // The root needs no lookup and no null check. A root that is not a LinearLayout throws
      // ClassCastException here, after all five children have been found.
      LinearLayout showDeleteTextLayout = (LinearLayout) rootView;

      return new FragmentSdlLayoutBinding((LinearLayout) rootView, sdlButtonNegative,
          sdlButtonPositive, sdlCustom, sdlMessage, sdlTitle, showDeleteTextLayout);
    }
    // On a missing child, the name is resolved from id and Preconditions3.fail receives the
    // message; null is returned if fail returns.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
