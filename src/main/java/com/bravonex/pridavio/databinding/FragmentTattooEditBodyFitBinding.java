/*
 * Binds the body-fit panel: five RoundedImageView progress images, a plain marker view and the
 * root layout. inflate builds the layout and passes its root to bind. bind casts the root first,
 * then looks up each child ID in a fixed order and reports the first one that is absent. The
 * binding is constructed only when all six children are found.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravonex.pridavio.widget.widget_imageview.RoundedImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class FragmentTattooEditBodyFitBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken by casting the root itself.
   */
  @NonNull
  public final ConstraintLayout frameContent;

  /**
   * The five progress images are declared in alphabetical order of their names (four, one, three,
   * two, zero), not in numeric order; the constructor and bind use the same order.
   */
  @NonNull
  public final RoundedImageView ivProgressFour;

  @NonNull
  public final RoundedImageView ivProgressOne;

  @NonNull
  public final RoundedImageView ivProgressThree;

  @NonNull
  public final RoundedImageView ivProgressTwo;

  @NonNull
  public final RoundedImageView ivProgressZero;

  /**
   * Kept as a plain View with no cast, so any view type with this ID passes the check.
   */
  @NonNull
  public final View viewPoint;

  private FragmentTattooEditBodyFitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameContent, @NonNull RoundedImageView ivProgressFour,
      @NonNull RoundedImageView ivProgressOne, @NonNull RoundedImageView ivProgressThree,
      @NonNull RoundedImageView ivProgressTwo, @NonNull RoundedImageView ivProgressZero,
      @NonNull View viewPoint) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.ivProgressFour = ivProgressFour;
    this.ivProgressOne = ivProgressOne;
    this.ivProgressThree = ivProgressThree;
    this.ivProgressTwo = ivProgressTwo;
    this.ivProgressZero = ivProgressZero;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentTattooEditBodyFitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTattooEditBodyFitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not the parent, is what bind receives;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_tattoo_edit_body_fit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTattooEditBodyFitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // before any ID is checked.
      ConstraintLayout frameContent = (ConstraintLayout) rootView;

      // Only the first absent ID in this order is reported. For example, if both iv_progress_zero
      // and iv_progress_one are missing, iv_progress_one is checked second and is the one named,
      // while zero is never reached.
      id = R.id.iv_progress_four;
      RoundedImageView ivProgressFour = (RoundedImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivProgressFour == null) {
        break missingId;
      }

      id = R.id.iv_progress_one;
      RoundedImageView ivProgressOne = (RoundedImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivProgressOne == null) {
        break missingId;
      }

      id = R.id.iv_progress_three;
      RoundedImageView ivProgressThree = (RoundedImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivProgressThree == null) {
        break missingId;
      }

      id = R.id.iv_progress_two;
      RoundedImageView ivProgressTwo = (RoundedImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivProgressTwo == null) {
        break missingId;
      }

      id = R.id.iv_progress_zero;
      RoundedImageView ivProgressZero = (RoundedImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivProgressZero == null) {
        break missingId;
      }

      // Checked last. The binding is built only if this marker view is present too.
      id = R.id.viewPoint;
      View viewPoint = AppUtils6.findViewByIdInChildren(id, rootView);
      if (viewPoint == null) {
        break missingId;
      }

      return new FragmentTattooEditBodyFitBinding((ConstraintLayout) rootView, frameContent,
          ivProgressFour, ivProgressOne, ivProgressThree, ivProgressTwo, ivProgressZero, viewPoint);
    }
    // id still holds the ID whose lookup failed, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns.
    return null;
  }
}
