/*
 * Holds the tag TextView and the view_redpoint View of the fragment_tab_default layout, along with
 * its ConstraintLayout root. inflate inflates the layout and calls bind. bind resolves tv_tag,
 * then view_redpoint, and reports the first missing one by resource name.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentTabDefaultBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTag;

  /**
   * A plain View with no cast, so any view type carrying the id view_redpoint is accepted.
   */
  @NonNull
  public final View viewRedpoint;

  private FragmentTabDefaultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTag,
      @NonNull View viewRedpoint) {
    this.rootView = rootView;
    this.tvTag = tvTag;
    this.viewRedpoint = viewRedpoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If tv_tag is missing, the break comes before view_redpoint is searched and the message names
   * tv_tag. A view carrying tv_tag that is not a TextView throws ClassCastException instead.
   */
  public static FragmentTabDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_tag;
      TextView tvTag = (TextView) AppUtils6.findViewByIdInChildren(R.id.tv_tag, rootView);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.view_redpoint;
      View viewRedpoint = AppUtils6.findViewByIdInChildren(R.id.view_redpoint, rootView);
      if (viewRedpoint == null) {
        break missingId;
      }

      return new FragmentTabDefaultBinding((ConstraintLayout) rootView, tvTag, viewRedpoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
