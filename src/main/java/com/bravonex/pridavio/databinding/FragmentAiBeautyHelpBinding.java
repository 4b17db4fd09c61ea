/*
 * Binds the views of the fragment_ai_beauty_help layout to typed, final fields. Callers either use
 * inflate, which builds the view tree and hands it to bind, or call bind directly on a tree that
 * already exists. bind resolves every child by id and runs the private constructor only after all
 * of them are found, so a returned object has every field set. The root view is exposed twice:
 * through getRoot and as rlPopuproot.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;
import unnamed.AppUtils6;

public final class FragmentAiBeautyHelpBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainter;

  @NonNull
  public final Guideline guide25;

  @NonNull
  public final ConstraintLayout helpDesc;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LottieAnimationView lottieHelpTeethWhite;

  @NonNull
  public final ConstraintLayout rlPopuproot;

  @NonNull
  public final AppCompatTextView tvClose;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded; each field is assigned once here and never changes.
   */
  private FragmentAiBeautyHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainter, @NonNull Guideline guide25,
      @NonNull ConstraintLayout helpDesc, @NonNull ImageView ivIcon,
      @NonNull LottieAnimationView lottieHelpTeethWhite, @NonNull ConstraintLayout rlPopuproot,
      @NonNull AppCompatTextView tvClose) {
    this.rootView = rootView;
    this.bottomContainter = bottomContainter;
    this.guide25 = guide25;
    this.helpDesc = helpDesc;
    this.ivIcon = ivIcon;
    this.lottieHelpTeethWhite = lottieHelpTeethWhite;
    this.rlPopuproot = rlPopuproot;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that bind was given; rlPopuproot refers to this same object.
    return rootView;
  }

  @NonNull
  public static FragmentAiBeautyHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiBeautyHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters and the
    // call returns the inflated root rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_ai_beauty_help, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiBeautyHelpBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id always holds the resource currently being looked up, so after a break it names the view
      // that was not found. The order of these steps decides which id is reported when several are
      // missing.
      id = R.id.bottom_containter;
      // If a view with this id exists but has another type, the cast throws ClassCastException
      // instead of producing the missing-view report.
      ConstraintLayout bottomContainter = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (bottomContainter == null) {
        break missingId;
      }

      id = R.id.guide2_5;
      Guideline guide25 = (Guideline) AppUtils6.findViewByIdInChildren(id, rootView);
      if (guide25 == null) {
        break missingId;
      }

      id = R.id.help_desc;
      ConstraintLayout helpDesc = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (helpDesc == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lottie_help_teeth_white;
      LottieAnimationView lottieHelpTeethWhite = (LottieAnimationView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (lottieHelpTeethWhite == null) {
        break missingId;
      }

      // This step is not a lookup: the root itself is cast, so id keeps the previous value and
      // this step can never break out. A root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout rlPopuproot = (ConstraintLayout) rootView;

      id = R.id.tv_close;
      AppCompatTextView tvClose = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvClose == null) {
        break missingId;
      }

      return new FragmentAiBeautyHelpBinding((ConstraintLayout) rootView, bottomContainter, guide25,
          helpDesc, ivIcon, lottieHelpTeethWhite, rlPopuproot, tvClose);
    }
    // Reached only through a break. For example, if the layout has no tv_close, the message
    // carries that id's full resource name as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
