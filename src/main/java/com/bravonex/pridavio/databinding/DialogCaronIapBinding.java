/*
 * Wraps an inflated dialog_caron_iap layout in an object that holds typed references to its root
 * ConstraintLayout and eighteen child views. Callers reach each view through a field instead of
 * repeating lookups. The inflate overloads create the view tree from the layout resource and pass
 * it to bind. bind looks up every required child by resource ID and stops at the first one that is
 * not found, reporting its resource name through Preconditions3.fail. Only bind calls the private
 * constructor, so every field of a returned instance comes from the same tree.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.airbnb.lottie.LottieAnimationView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class DialogCaronIapBinding implements HasRootView {
  /**
   * Root of the bound tree. It is private and exposed only through getRoot, and bind fills it by
   * casting the passed view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomSpace;

  /**
   * Looked up by R.id.btn_loading. Several fields pair a camelCase name with a snake_case ID
   * (iv_ad_icon, loading_placeholder, progressbar_loading, tv_ad_unlock_count, tv_ad_unlock_desc,
   * tv_loading), so search for the ID form when tracing a field back to the layout.
   */
  @NonNull
  public final LinearLayoutCompat btnLoading;

  @NonNull
  public final ConstraintLayout btnPro;

  @NonNull
  public final ConstraintLayout btnUnlock;

  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final AppCompatImageView ivAdIcon;

  /**
   * One of two LottieAnimationView fields. This one comes from R.id.loading_placeholder and
   * viewLottie comes from R.id.viewLottie, so keep the two apart when wiring animations.
   */
  @NonNull
  public final LottieAnimationView loadingPlaceholder;

  @NonNull
  public final ConstraintLayout loadingPlaceholderContainer;

  @NonNull
  public final ProgressBar progressbarLoading;

  @NonNull
  public final AppCompatTextView tvAdUnlockCount;

  @NonNull
  public final AppCompatTextView tvAdUnlockDesc;

  @NonNull
  public final AppCompatTextView tvBillingAll;

  @NonNull
  public final AppCompatTextView tvLoading;

  @NonNull
  public final AppCompatTextView tvUnlockDesc;

  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final LottieAnimationView viewLottie;

  /**
   * Stores the views without checking them. The non-null guarantee comes from bind, which is the
   * only caller because the constructor is private.
   */
  private DialogCaronIapBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottomSpace,
      @NonNull LinearLayoutCompat btnLoading, @NonNull ConstraintLayout btnPro,
      @NonNull ConstraintLayout btnUnlock, @NonNull CardView container, @NonNull ImageView imgClose,
      @NonNull ImageView imgCover, @NonNull AppCompatImageView ivAdIcon,
      @NonNull LottieAnimationView loadingPlaceholder,
      @NonNull ConstraintLayout loadingPlaceholderContainer,
      @NonNull ProgressBar progressbarLoading, @NonNull AppCompatTextView tvAdUnlockCount,
      @NonNull AppCompatTextView tvAdUnlockDesc, @NonNull AppCompatTextView tvBillingAll,
      @NonNull AppCompatTextView tvLoading, @NonNull AppCompatTextView tvUnlockDesc,
      @NonNull PlayerView videoView, @NonNull LottieAnimationView viewLottie) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.btnLoading = btnLoading;
    this.btnPro = btnPro;
    this.btnUnlock = btnUnlock;
    this.container = container;
    this.imgClose = imgClose;
    this.imgCover = imgCover;
    this.ivAdIcon = ivAdIcon;
    this.loadingPlaceholder = loadingPlaceholder;
    this.loadingPlaceholderContainer = loadingPlaceholderContainer;
    this.progressbarLoading = progressbarLoading;
    this.tvAdUnlockCount = tvAdUnlockCount;
    this.tvAdUnlockDesc = tvAdUnlockDesc;
    this.tvBillingAll = tvBillingAll;
    this.tvLoading = tvLoading;
    this.tvUnlockDesc = tvUnlockDesc;
    this.videoView = videoView;
    this.viewLottie = viewLottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the root stays unattached and gets no LayoutParams
   * from a parent.
   */
  @NonNull
  public static DialogCaronIapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, then adds the root by hand when attachToParent is
   * true. A non-null parent still lets the inflater build LayoutParams for the root. bind runs on
   * the root either way.
   */
  @NonNull
  public static DialogCaronIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_caron_iap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order from rootView. If btnPro is absent, the lookups for
   * bottomSpace and btnLoading succeed, id becomes R.id.btnPro, and the null result breaks out of
   * the block. Only that first missing view is reported, even if later views are also absent.
   */
  @NonNull
  public static DialogCaronIapBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and names the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.bottomSpace;
      // Each cast assumes the view with that ID has the declared class. A view of another class
      // throws ClassCastException before the null check is reached.
      Space bottomSpace = (Space) AppUtils6.findViewByIdInChildren(id, rootView);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.btn_loading;
      LinearLayoutCompat btnLoading = (LinearLayoutCompat) AppUtils6.findViewByIdInChildren(id, rootView);
      if (btnLoading == null) {
        break missingId;
      }

      id = R.id.btnPro;
      ConstraintLayout btnPro = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (btnPro == null) {
        break missingId;
      }

      id = R.id.btnUnlock;
      ConstraintLayout btnUnlock = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.container;
      CardView container = (CardView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView imgCover = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.iv_ad_icon;
      AppCompatImageView ivAdIcon = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivAdIcon == null) {
        break missingId;
      }

      id = R.id.loading_placeholder;
      LottieAnimationView loadingPlaceholder = (LottieAnimationView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (loadingPlaceholder == null) {
        break missingId;
      }

      id = R.id.loading_placeholder_container;
      ConstraintLayout loadingPlaceholderContainer = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (loadingPlaceholderContainer == null) {
        break missingId;
      }

      id = R.id.progressbar_loading;
      ProgressBar progressbarLoading = (ProgressBar) AppUtils6.findViewByIdInChildren(id, rootView);
      if (progressbarLoading == null) {
        break missingId;
      }

      id = R.id.tv_ad_unlock_count;
      AppCompatTextView tvAdUnlockCount = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvAdUnlockCount == null) {
        break missingId;
      }

      id = R.id.tv_ad_unlock_desc;
      AppCompatTextView tvAdUnlockDesc = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvAdUnlockDesc == null) {
        break missingId;
      }

      id = R.id.tvBillingAll;
      AppCompatTextView tvBillingAll = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvBillingAll == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      AppCompatTextView tvLoading = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvUnlockDesc;
      AppCompatTextView tvUnlockDesc = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvUnlockDesc == null) {
        break missingId;
      }

      id = R.id.videoView;
      PlayerView videoView = (PlayerView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewLottie;
      LottieAnimationView viewLottie = (LottieAnimationView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (viewLottie == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The root of the bound tree must
      // be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogCaronIapBinding((ConstraintLayout) rootView, bottomSpace, btnLoading, btnPro,
          btnUnlock, container, imgClose, imgCover, ivAdIcon, loadingPlaceholder,
          loadingPlaceholderContainer, progressbarLoading, tvAdUnlockCount, tvAdUnlockDesc,
          tvBillingAll, tvLoading, tvUnlockDesc, videoView, viewLottie);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in something
    // like package:id/btnPro rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if Preconditions3.fail returns; the caller then receives null.
    return null;
  }
}
