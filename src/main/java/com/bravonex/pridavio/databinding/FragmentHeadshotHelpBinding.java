/*
 * Binds the fragment_headshot_help popup layout to typed fields for its title, description and
 * got-it text views. inflate creates the layout and optionally attaches it, then hands the root to
 * bind. bind finds the three text views by ID and uses the root itself as rlPopuproot. The first
 * absent ID ends in the missing-view report.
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
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class FragmentHeadshotHelpBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gotIt;

  /**
   * This is the root itself, so rlPopuproot and getRoot return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rlPopuproot;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private FragmentHeadshotHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView gotIt, @NonNull ConstraintLayout rlPopuproot, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gotIt = gotIt;
    this.rlPopuproot = rlPopuproot;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeadshotHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeadshotHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_headshot_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeadshotHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.got_it;
      TextView gotIt = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (gotIt == null) {
        break missingId;
      }

      // No lookup is needed here. The cast throws ClassCastException if the layout's root is not a
      // ConstraintLayout, and it happens before tv_desc is checked.
      ConstraintLayout rlPopuproot = (ConstraintLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // Every view passed here has been checked for null, so the @NonNull fields hold.
      return new FragmentHeadshotHelpBinding((ConstraintLayout) rootView, gotIt, rlPopuproot, tvDesc,
          tvTitle);
    }
    // id holds got_it, tv_desc or tv_title, whichever was tried last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
