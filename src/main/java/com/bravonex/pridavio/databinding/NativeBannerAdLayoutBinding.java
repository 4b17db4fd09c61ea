/*
 * Binds the native banner ad layout. It has a ConstraintLayout root and six children: an options
 * LinearLayout, two AppCompat image views, two AppCompat text views and a call-to-action button.
 * inflate creates the tree from R.layout.native_banner_ad_layout and delegates to bind. bind
 * resolves the six ids in order and stops at the first one it cannot find. The holder keeps every
 * view in a final field for later use.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravonex.pridavio.widget.widget_imageview.RoundedImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class NativeBannerAdLayoutBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adOptionsView;

  /**
   * Despite its name, this field is typed AppCompatImageView. The element with id
   * advertiser_textView must therefore be an image view, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView advertiserTextView;

  @NonNull
  public final AppCompatTextView bodyTextView;

  @NonNull
  public final AppCompatButton ctaButton;

  /**
   * RoundedImageView comes from the app's own widget package, so the layout must use that class
   * for icon_image_view and not a plain ImageView.
   */
  @NonNull
  public final RoundedImageView iconImageView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private NativeBannerAdLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adOptionsView, @NonNull AppCompatImageView advertiserTextView,
      @NonNull AppCompatTextView bodyTextView, @NonNull AppCompatButton ctaButton,
      @NonNull RoundedImageView iconImageView, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.adOptionsView = adOptionsView;
    this.advertiserTextView = advertiserTextView;
    this.bodyTextView = bodyTextView;
    this.ctaButton = ctaButton;
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBannerAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBannerAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is added below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.native_banner_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBannerAdLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the missing view. For
    // example, if both cta_button and title_text_view are absent, the lookup stops at cta_button,
    // and icon_image_view and title_text_view are never searched.
    missingId: {
      id = R.id.ad_options_view;
      LinearLayout adOptionsView = (LinearLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (adOptionsView == null) {
        break missingId;
      }

      id = R.id.advertiser_textView;
      AppCompatImageView advertiserTextView = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (advertiserTextView == null) {
        break missingId;
      }

      id = R.id.body_text_view;
      AppCompatTextView bodyTextView = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.cta_button;
      // AppCompatButton is required here. A layout using a plain Button for cta_button would fail
      // this cast.
      AppCompatButton ctaButton = (AppCompatButton) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      RoundedImageView iconImageView = (RoundedImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast last, after every child has been found, so a wrong root type surfaces
      // here as ClassCastException.
      return new NativeBannerAdLayoutBinding((ConstraintLayout) rootView, adOptionsView,
          advertiserTextView, bodyTextView, ctaButton, iconImageView, titleTextView);
    }
    // Looks up the resource name of the failing id so the error text carries a readable
    // identifier.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
