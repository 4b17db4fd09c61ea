/*
 * Binds the ad_admob_native layout. inflate builds the tree, and bind fetches seven child views by
 * ID in a fixed order. bind then wraps them with the root NativeAdView, which also fills the
 * nativeadview field. Callers read the views from public final fields instead of repeating
 * lookups. If any child is absent, the sequence stops at it and Preconditions3.fail is called with
 * that view's resource name.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.bravonex.pridavio.widget.widget_imageview.RoundedImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;
import unnamed.AppUtils6;

public final class AdAdmobNativeBinding implements HasRootView {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final AppCompatTextView adAppDescribe;

  @NonNull
  public final AppCompatTextView adAppHead;

  @NonNull
  public final RoundedImageView adAppIcon;

  @NonNull
  public final AppCompatButton adCallToAction;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final CardView btnContainer;

  @NonNull
  public final AppCompatImageView ivIconTag;

  /**
   * Holds the same NativeAdView as rootView, taken from the single root object passed to bind.
   */
  @NonNull
  public final NativeAdView nativeadview;

  private AdAdmobNativeBinding(@NonNull NativeAdView rootView,
      @NonNull AppCompatTextView adAppDescribe, @NonNull AppCompatTextView adAppHead,
      @NonNull RoundedImageView adAppIcon, @NonNull AppCompatButton adCallToAction,
      @NonNull MediaView adMedia, @NonNull CardView btnContainer,
      @NonNull AppCompatImageView ivIconTag, @NonNull NativeAdView nativeadview) {
    this.rootView = rootView;
    this.adAppDescribe = adAppDescribe;
    this.adAppHead = adAppHead;
    this.adAppIcon = adAppIcon;
    this.adCallToAction = adCallToAction;
    this.adMedia = adMedia;
    this.btnContainer = btnContainer;
    this.ivIconTag = ivIconTag;
    this.nativeadview = nativeadview;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdAdmobNativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdAdmobNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve layout parameters during inflation. addView happens
    // afterwards, so passing true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.ad_admob_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdAdmobNativeBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so when a lookup returns null the break leaves id
    // naming that view. For example, if ad_app_icon is absent, ad_app_describe and ad_app_head
    // were already found. The break then fires at the third step, the message names ad_app_icon,
    // and the later IDs are never checked.
    missingId: {
      id = R.id.ad_app_describe;
      AppCompatTextView adAppDescribe = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (adAppDescribe == null) {
        break missingId;
      }

      id = R.id.ad_app_head;
      AppCompatTextView adAppHead = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (adAppHead == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      RoundedImageView adAppIcon = (RoundedImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      AppCompatButton adCallToAction = (AppCompatButton) AppUtils6.findViewByIdInChildren(id, rootView);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = (MediaView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.btn_container;
      CardView btnContainer = (CardView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.iv_icon_tag;
      AppCompatImageView ivIconTag = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivIconTag == null) {
        break missingId;
      }

      // This cast runs only after all seven lookups succeeded, and it throws ClassCastException if
      // the inflated root is not a NativeAdView.
      NativeAdView nativeadview = (NativeAdView) rootView;

      return new AdAdmobNativeBinding((NativeAdView) rootView, adAppDescribe, adAppHead, adAppIcon,
          adCallToAction, adMedia, btnContainer, ivIconTag, nativeadview);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the failure
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
