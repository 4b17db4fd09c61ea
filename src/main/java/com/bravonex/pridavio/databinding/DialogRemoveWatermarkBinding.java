/*
 * Binds the dialog_remove_watermark layout to ten typed fields: a loading row with its progress
 * bar and text, three icons, two ConstraintLayout blocks named pro and remove, and tip and title
 * texts. inflate creates the tree and forwards its root to bind, which searches the root for each
 * child by id, one after another. The object is built only when every search succeeds. On the
 * first failure bind stops searching and reports that child's resource name through
 * Preconditions3.fail.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class DialogRemoveWatermarkBinding implements HasRootView {
  /**
   * Must be a ConstraintLayout. After all children are found, bind casts the view it is given, so
   * any other root type throws ClassCastException before a binding is created.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnLoading;

  @NonNull
  public final ImageView iconAd;

  @NonNull
  public final AppCompatImageView iconPridavio;

  @NonNull
  public final AppCompatImageView iconPro;

  @NonNull
  public final ConstraintLayout pro;

  @NonNull
  public final ProgressBar progressbarLoading;

  @NonNull
  public final ConstraintLayout remove;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatTextView tvLoading;

  /**
   * Private so that instances come only from bind, which passes each argument only after it was
   * found non-null.
   */
  private DialogRemoveWatermarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat btnLoading, @NonNull ImageView iconAd,
      @NonNull AppCompatImageView iconPridavio, @NonNull AppCompatImageView iconPro,
      @NonNull ConstraintLayout pro, @NonNull ProgressBar progressbarLoading,
      @NonNull ConstraintLayout remove, @NonNull TextView tip, @NonNull TextView title,
      @NonNull AppCompatTextView tvLoading) {
    this.rootView = rootView;
    this.btnLoading = btnLoading;
    this.iconAd = iconAd;
    this.iconPridavio = iconPridavio;
    this.iconPro = iconPro;
    this.pro = pro;
    this.progressbarLoading = progressbarLoading;
    this.remove = remove;
    this.tip = tip;
    this.title = title;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogRemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogRemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent the inflater uses it to build layout params for the root. Passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_remove_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRemoveWatermarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so it always holds the id of the view currently being
      // searched for.
      id = R.id.btn_loading;
      LinearLayoutCompat btnLoading = AppUtils6.findViewByIdInChildren(id, rootView);
      if (btnLoading == null) {
        break missingId;
      }

      id = R.id.icon_ad;
      ImageView iconAd = AppUtils6.findViewByIdInChildren(id, rootView);
      if (iconAd == null) {
        break missingId;
      }

      id = R.id.icon_pridavio;
      AppCompatImageView iconPridavio = AppUtils6.findViewByIdInChildren(id, rootView);
      if (iconPridavio == null) {
        break missingId;
      }

      id = R.id.icon_pro;
      AppCompatImageView iconPro = AppUtils6.findViewByIdInChildren(id, rootView);
      if (iconPro == null) {
        break missingId;
      }

      id = R.id.pro;
      ConstraintLayout pro = AppUtils6.findViewByIdInChildren(id, rootView);
      if (pro == null) {
        break missingId;
      }

      id = R.id.progressbar_loading;
      ProgressBar progressbarLoading = AppUtils6.findViewByIdInChildren(id, rootView);
      if (progressbarLoading == null) {
        break missingId;
      }

      id = R.id.remove;
      ConstraintLayout remove = AppUtils6.findViewByIdInChildren(id, rootView);
      if (remove == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = AppUtils6.findViewByIdInChildren(id, rootView);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = AppUtils6.findViewByIdInChildren(id, rootView);
      if (title == null) {
        break missingId;
      }

      // Last lookup. If only tv_loading is absent, the nine views found before it are dropped and
      // the message names tv_loading.
      id = R.id.tv_loading;
      AppCompatTextView tvLoading = AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvLoading == null) {
        break missingId;
      }

      return new DialogRemoveWatermarkBinding((ConstraintLayout) rootView, btnLoading, iconAd,
          iconPridavio, iconPro, pro, progressbarLoading, remove, tip, title, tvLoading);
    }
    // Resources.getResourceName throws Resources.NotFoundException if the id has no name in the
    // resources rootView can reach.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
