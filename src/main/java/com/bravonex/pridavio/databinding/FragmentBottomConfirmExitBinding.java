/*
 * Binds the fragment_bottom_confirm_exit layout, whose root is a FrameLayout, to four typed child
 * fields. inflate builds the tree and passes it to bind, or bind can be called on a tree built
 * elsewhere. bind looks each child up by id in a fixed order and builds the object through the
 * private constructor only when all four are present.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;
import unnamed.AppUtils6;

public final class FragmentBottomConfirmExitBinding implements HasRootView {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View fullMaskLayout;

  @NonNull
  public final LinearLayout llConfirmExit;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The constructor is private, so instances come only from bind after every child has been found.
   */
  private FragmentBottomConfirmExitBinding(@NonNull FrameLayout rootView,
      @NonNull View fullMaskLayout, @NonNull LinearLayout llConfirmExit, @NonNull TextView tvCancle,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.fullMaskLayout = fullMaskLayout;
    this.llConfirmExit = llConfirmExit;
    this.tvCancle = tvCancle;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the view bind received, cast to FrameLayout.
    return rootView;
  }

  @NonNull
  public static FragmentBottomConfirmExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomConfirmExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is always the layout root; the parent, if any, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_bottom_confirm_exit, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomConfirmExitBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id tracks the lookup in progress, so a break leaves it naming the first view that was not
      // found.
      id = R.id.full_mask_layout;
      // The result stays a plain View without a cast, so only its absence can fail this step.
      View fullMaskLayout = AppUtils6.findViewByIdInChildren(id, rootView);
      if (fullMaskLayout == null) {
        break missingId;
      }

      id = R.id.ll_confirm_exit;
      // A view with this id of another type throws ClassCastException from the cast, not the
      // missing-view report.
      LinearLayout llConfirmExit = (LinearLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (llConfirmExit == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvConfirm == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, even though every
      // child was found.
      return new FragmentBottomConfirmExitBinding((FrameLayout) rootView, fullMaskLayout,
          llConfirmExit, tvCancle, tvConfirm);
    }
    // Reached only by a break. For example, a layout lacking tv_confirm reports that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
