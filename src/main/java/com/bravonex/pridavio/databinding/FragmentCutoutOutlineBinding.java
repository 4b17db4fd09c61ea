/*
 * Holds typed references into the view tree of R.layout.fragment_cutout_outline: two RecyclerViews
 * and a NestedScrollView. inflate builds the tree, then hands it to bind. bind can also be called
 * directly on a tree that is already inflated. bind looks up each required child in a fixed order
 * and builds the instance only when every one is found. The root must be a ConstraintLayout,
 * because bind casts it to one.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentCutoutOutlineBinding implements HasRootView {

  /**
   * The same object as the view passed to bind, returned by getRoot.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final RecyclerView fccRvColor;

  @NonNull public final RecyclerView fccRvOutline;

  @NonNull public final NestedScrollView scrollViewTab;

  private FragmentCutoutOutlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fccRvColor, @NonNull RecyclerView fccRvOutline,
      @NonNull NestedScrollView scrollViewTab) {
    this.rootView = rootView;
    this.fccRvColor = fccRvColor;
    this.fccRvOutline = fccRvOutline;
    this.scrollViewTab = scrollViewTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCutoutOutlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCutoutOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout params.
    // Attaching, when asked for, happens through addView below, which needs a non-null parent or
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_cutout_outline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCutoutOutlineBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named.
    int id;
    // A null lookup breaks out of this block while id still holds the failing id. For example, if
    // fcc_rv_color is found but fcc_rv_outline is not, the message names fcc_rv_outline and
    // scrollViewTab is never searched.
    missingId: {
      id = R.id.fcc_rv_color;
      RecyclerView fccRvColor = (RecyclerView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (fccRvColor == null) {
        break missingId;
      }

      id = R.id.fcc_rv_outline;
      RecyclerView fccRvOutline = (RecyclerView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (fccRvOutline == null) {
        break missingId;
      }

      id = R.id.scrollViewTab;
      NestedScrollView scrollViewTab = (NestedScrollView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (scrollViewTab == null) {
        break missingId;
      }

      return new FragmentCutoutOutlineBinding((ConstraintLayout) rootView, fccRvColor, fccRvOutline,
          scrollViewTab);
    }
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    // The null return below is reached only if Preconditions3.fail returns normally.
    Preconditions3.fail(missingId);
    return null;
  }
}
