/*
 * Holds typed references to every required view of the dialog_upsacle_save layout: a container, a
 * save view, a pro image and four parallel groups (src, hd, qhd, uhd). Each group is made of a
 * background view, an image, a size ConstraintLayout and a text. Both inflate overloads end in
 * bind, which resolves the nineteen child IDs one after another and constructs the binding only if
 * none is missing. Because the fields are final and set once in the private constructor, a binding
 * never changes which views it refers to.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class DialogUpsacleSaveBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed only as View, so bind stores it without a cast and any view class under this ID is
   * accepted; the same holds for qhdBg, srcBg and uhdBg.
   */
  @NonNull
  public final View hdBg;

  @NonNull
  public final ImageView hdImg;

  @NonNull
  public final ConstraintLayout hdSize;

  @NonNull
  public final TextView hdText;

  @NonNull
  public final ImageView proImg;

  @NonNull
  public final View qhdBg;

  @NonNull
  public final ImageView qhdImg;

  @NonNull
  public final ConstraintLayout qhdSize;

  @NonNull
  public final TextView qhdText;

  @NonNull
  public final AppCompatTextView save;

  @NonNull
  public final View srcBg;

  @NonNull
  public final ImageView srcImg;

  @NonNull
  public final ConstraintLayout srcSize;

  @NonNull
  public final TextView srcText;

  @NonNull
  public final View uhdBg;

  @NonNull
  public final ImageView uhdImg;

  @NonNull
  public final ConstraintLayout uhdSize;

  @NonNull
  public final TextView uhdText;

  /**
   * Arguments are positional and many share a type: five ImageView, five ConstraintLayout, four
   * TextView and four plain View. Swapping two of them, such as hdImg and qhdImg, still compiles
   * but binds the wrong views, so keep this order in step with the call at the end of bind.
   */
  private DialogUpsacleSaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View hdBg, @NonNull ImageView hdImg,
      @NonNull ConstraintLayout hdSize, @NonNull TextView hdText, @NonNull ImageView proImg,
      @NonNull View qhdBg, @NonNull ImageView qhdImg, @NonNull ConstraintLayout qhdSize,
      @NonNull TextView qhdText, @NonNull AppCompatTextView save, @NonNull View srcBg,
      @NonNull ImageView srcImg, @NonNull ConstraintLayout srcSize, @NonNull TextView srcText,
      @NonNull View uhdBg, @NonNull ImageView uhdImg, @NonNull ConstraintLayout uhdSize,
      @NonNull TextView uhdText) {
    this.rootView = rootView;
    this.container = container;
    this.hdBg = hdBg;
    this.hdImg = hdImg;
    this.hdSize = hdSize;
    this.hdText = hdText;
    this.proImg = proImg;
    this.qhdBg = qhdBg;
    this.qhdImg = qhdImg;
    this.qhdSize = qhdSize;
    this.qhdText = qhdText;
    this.save = save;
    this.srcBg = srcBg;
    this.srcImg = srcImg;
    this.srcSize = srcSize;
    this.srcText = srcText;
    this.uhdBg = uhdBg;
    this.uhdImg = uhdImg;
    this.uhdSize = uhdSize;
    this.uhdText = uhdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpsacleSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is always detached and attachToParent adds the result to parent afterwards, so
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static DialogUpsacleSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_upsacle_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpsacleSaveBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // Lookups run in constructor argument order and each assigns id first, so the first null ends
    // the block with that ID. For example, a layout lacking both hd_text and uhd_img reports
    // hd_text, the fifth check, and no lookups run past it.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.hd_bg;
      View hdBg = AppUtils6.findViewByIdInChildren(id, rootView);
      if (hdBg == null) {
        break missingId;
      }

      id = R.id.hd_img;
      ImageView hdImg = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (hdImg == null) {
        break missingId;
      }

      id = R.id.hd_size;
      ConstraintLayout hdSize = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (hdSize == null) {
        break missingId;
      }

      id = R.id.hd_text;
      TextView hdText = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (hdText == null) {
        break missingId;
      }

      // proImg is checked between the hd and qhd groups. Moving this step changes which ID is
      // reported when several are missing, but not the result when all exist.
      id = R.id.pro_img;
      ImageView proImg = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (proImg == null) {
        break missingId;
      }

      id = R.id.qhd_bg;
      View qhdBg = AppUtils6.findViewByIdInChildren(id, rootView);
      if (qhdBg == null) {
        break missingId;
      }

      id = R.id.qhd_img;
      ImageView qhdImg = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (qhdImg == null) {
        break missingId;
      }

      id = R.id.qhd_size;
      ConstraintLayout qhdSize = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (qhdSize == null) {
        break missingId;
      }

      id = R.id.qhd_text;
      TextView qhdText = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (qhdText == null) {
        break missingId;
      }

      id = R.id.save;
      // A view under this ID that is not an AppCompatTextView fails this cast with
      // ClassCastException rather than being reported as missing.
      AppCompatTextView save = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (save == null) {
        break missingId;
      }

      id = R.id.src_bg;
      View srcBg = AppUtils6.findViewByIdInChildren(id, rootView);
      if (srcBg == null) {
        break missingId;
      }

      id = R.id.src_img;
      ImageView srcImg = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (srcImg == null) {
        break missingId;
      }

      id = R.id.src_size;
      ConstraintLayout srcSize = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (srcSize == null) {
        break missingId;
      }

      id = R.id.src_text;
      TextView srcText = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (srcText == null) {
        break missingId;
      }

      id = R.id.uhd_bg;
      View uhdBg = AppUtils6.findViewByIdInChildren(id, rootView);
      if (uhdBg == null) {
        break missingId;
      }

      id = R.id.uhd_img;
      ImageView uhdImg = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (uhdImg == null) {
        break missingId;
      }

      id = R.id.uhd_size;
      ConstraintLayout uhdSize = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (uhdSize == null) {
        break missingId;
      }

      id = R.id.uhd_text;
      TextView uhdText = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (uhdText == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the root must also be a
      // ConstraintLayout or this cast throws ClassCastException.
      return new DialogUpsacleSaveBinding((ConstraintLayout) rootView, container, hdBg, hdImg,
          hdSize, hdText, proImg, qhdBg, qhdImg, qhdSize, qhdText, save, srcBg, srcImg, srcSize,
          srcText, uhdBg, uhdImg, uhdSize, uhdText);
    }
    // Maps the ID of the failed step to its resource name for the message passed to
    // Preconditions3.fail; the null return follows only if that call comes back.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
