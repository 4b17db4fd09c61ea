/*
 * Binds R.layout.fragment_eraset_pip, pairing a nested LayoutCutoutEraserBinding with a plain
 * container view. inflate inflates the layout detached, attaches it on request, and calls bind.
 * bind looks up fcEraserContainer and then viewContainer, and reports whichever is missing first.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentErasetPipBinding implements HasRootView {

  @NonNull private final ConstraintLayout rootView;

  /**
   * A nested binding built from the view under R.id.fcEraserContainer, not the view itself.
   */
  @NonNull public final LayoutCutoutEraserBinding fcEraserContainer;

  @NonNull public final View viewContainer;

  private FragmentErasetPipBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCutoutEraserBinding fcEraserContainer, @NonNull View viewContainer) {
    this.rootView = rootView;
    this.fcEraserContainer = fcEraserContainer;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErasetPipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErasetPipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_eraset_pip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErasetPipBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named.
    int id;
    missingId: {
      id = R.id.fcEraserContainer;
      View fcEraserContainer = AppUtils6.findViewByIdInChildren(id, rootView);
      if (fcEraserContainer == null) {
        break missingId;
      }
      // Built before viewContainer is checked, so this nested bind runs even when the later lookup
      // fails.
      LayoutCutoutEraserBinding binding_fcEraserContainer = LayoutCutoutEraserBinding.bind(fcEraserContainer);

      id = R.id.viewContainer;
      View viewContainer = AppUtils6.findViewByIdInChildren(id, rootView);
      if (viewContainer == null) {
        break missingId;
      }

      return new FragmentErasetPipBinding((ConstraintLayout) rootView, binding_fcEraserContainer,
          viewContainer);
    }
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    // The null return below is reached only if Preconditions3.fail returns normally.
    Preconditions3.fail(missingId);
    return null;
  }
}
