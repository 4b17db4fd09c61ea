/*
 * Binds the fragment_reset_rgb layout to typed references for its two text views. The
 * RelativeLayout root also serves as the rlPopuproot field. bind reports the first missing child's
 * resource name through Preconditions3.fail.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentResetRgbBinding implements HasRootView {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind casts the root for this field instead of searching for it.
   */
  @NonNull
  public final RelativeLayout rlPopuproot;

  @NonNull
  public final AppCompatTextView tvResetAll;

  @NonNull
  public final AppCompatTextView tvResetCurrent;

  private FragmentResetRgbBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlPopuproot, @NonNull AppCompatTextView tvResetAll,
      @NonNull AppCompatTextView tvResetCurrent) {
    this.rootView = rootView;
    this.rlPopuproot = rlPopuproot;
    this.tvResetAll = tvResetAll;
    this.tvResetCurrent = tvResetCurrent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetRgbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetRgbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater only uses parent for layout params. The explicit
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reset_rgb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentResetRgbBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout rlPopuproot = (RelativeLayout) rootView;

      // The two children are checked in this order, so if both were missing only tv_reset_all
      // would be named.
      id = R.id.tv_reset_all;
      AppCompatTextView tvResetAll = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvResetAll == null) {
        break missingId;
      }

      id = R.id.tv_reset_current;
      AppCompatTextView tvResetCurrent = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvResetCurrent == null) {
        break missingId;
      }

      // The root is cast again here, and both casts come from the same rootView argument, so
      // getRoot and rlPopuproot always return the identical object.
      return new FragmentResetRgbBinding((RelativeLayout) rootView, rlPopuproot, tvResetAll,
          tvResetCurrent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
