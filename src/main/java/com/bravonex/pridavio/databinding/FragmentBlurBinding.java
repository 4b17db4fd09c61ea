/*
 * Binds the fragment_blur layout to typed fields. Two included containers, apply_cancel_cantainer
 * and fcEraserContainer, are each wrapped by their own binding class's bind. inflate builds the
 * tree and delegates to bind, and bind can also be called on an existing tree. bind resolves the
 * children in a fixed order, breaking out at the first id that finds nothing, and calls the
 * private constructor only when all of them are present. Callers reach the root view through
 * getRoot.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.widget.editcontrol.EditTopView;
import com.bravonex.pridavio.widget.editcontrol.GrondContralView;
import com.bravonex.pridavio.widget.normal.NewFeatureHintView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;
import unnamed.AppUtils6;

public final class FragmentBlurBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutApplycancelBinding applyCancelCantainer;

  @NonNull
  public final View bgView;

  /**
   * Holds the binding of the included eraser container, not the raw view.
   */
  @NonNull
  public final LayoutCutoutEraserBinding fcEraserContainer;

  @NonNull
  public final GrondContralView groundContralTop;

  @NonNull
  public final NewFeatureHintView remindBlurEraser;

  @NonNull
  public final RecyclerView rvBlur;

  @NonNull
  public final EditTopView topContainer;

  /**
   * The constructor is private and is called only at the end of bind, once every argument has been
   * resolved.
   */
  private FragmentBlurBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutApplycancelBinding applyCancelCantainer, @NonNull View bgView,
      @NonNull LayoutCutoutEraserBinding fcEraserContainer,
      @NonNull GrondContralView groundContralTop,
      @NonNull NewFeatureHintView remindBlurEraser, @NonNull RecyclerView rvBlur,
      @NonNull EditTopView topContainer) {
    this.rootView = rootView;
    this.applyCancelCantainer = applyCancelCantainer;
    this.bgView = bgView;
    this.fcEraserContainer = fcEraserContainer;
    this.groundContralTop = groundContralTop;
    this.remindBlurEraser = remindBlurEraser;
    this.rvBlur = rvBlur;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentBlurBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new tree is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so this call returns the layout root rather than the
    // parent; the optional attach step below does that work.
    View root = inflater.inflate(R.layout.fragment_blur, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlurBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Before each lookup, id is set to the view being sought. A break therefore leaves id at the
      // first missing view, which depends on the order of these steps.
      id = R.id.apply_cancel_cantainer;
      View applyCancelCantainer = AppUtils6.findViewByIdInChildren(id, rootView);
      if (applyCancelCantainer == null) {
        break missingId;
      }
      // The container is wrapped only after its null check, so the nested bind is never given
      // null.
      LayoutApplycancelBinding binding_applyCancelCantainer = LayoutApplycancelBinding.bind(applyCancelCantainer);

      id = R.id.bg_view;
      // The result is kept as a plain View with no cast, so only its absence can fail this step.
      View bgView = AppUtils6.findViewByIdInChildren(id, rootView);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.fcEraserContainer;
      View fcEraserContainer = AppUtils6.findViewByIdInChildren(id, rootView);
      if (fcEraserContainer == null) {
        break missingId;
      }
      // The eraser container is wrapped here, before groundContralTop and the later views are
      // looked up.
      LayoutCutoutEraserBinding binding_fcEraserContainer = LayoutCutoutEraserBinding.bind(fcEraserContainer);

      id = R.id.ground_contral_top;
      // A view with this id but of another class throws ClassCastException from the cast instead
      // of breaking out.
      GrondContralView groundContralTop = (GrondContralView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (groundContralTop == null) {
        break missingId;
      }

      id = R.id.remind_blur_eraser;
      NewFeatureHintView remindBlurEraser = (NewFeatureHintView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (remindBlurEraser == null) {
        break missingId;
      }

      id = R.id.rv_blur;
      RecyclerView rvBlur = (RecyclerView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (rvBlur == null) {
        break missingId;
      }

      id = R.id.top_container;
      EditTopView topContainer = (EditTopView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (topContainer == null) {
        break missingId;
      }

      // The root is cast here. A root that is not a ConstraintLayout fails with ClassCastException
      // even after all children were found.
      return new FragmentBlurBinding((ConstraintLayout) rootView, binding_applyCancelCantainer,
          bgView, binding_fcEraserContainer, groundContralTop, remindBlurEraser, rvBlur,
          topContainer);
    }
    // Reached only through a break. id still holds the failed lookup, and getResourceName turns it
    // into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
