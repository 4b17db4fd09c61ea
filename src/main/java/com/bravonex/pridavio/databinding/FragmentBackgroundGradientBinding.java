/*
 * Binds the fragment_background_gradient layout, a FrameLayout root holding one RecyclerView.
 * inflate builds the tree and passes its root to bind, which looks up the list by id and throws,
 * naming rv_bg, when it is absent.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import unnamed.HasRootView;
import unnamed.AppUtils6;

import lornenor.pictureeditor.photoeditor.R;

public final class FragmentBackgroundGradientBinding implements HasRootView {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvBg;

  private FragmentBackgroundGradientBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvBg) {
    this.rootView = rootView;
    this.rvBg = rvBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackgroundGradientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackgroundGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout params; attaching is left to the
    // addView call below.
    View root = inflater.inflate(R.layout.fragment_background_gradient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackgroundGradientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_bg;
      RecyclerView rvBg = AppUtils6.findViewByIdInChildren(id, rootView);
      if (rvBg == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; the single lookup above is the
      // only path to the throw.
      return new FragmentBackgroundGradientBinding((FrameLayout) rootView, rvBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
