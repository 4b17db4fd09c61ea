/*
 * Binds the blend panel: four NormalItemCustomView entries and the root layout. inflate builds the
 * layout and passes its root to bind. bind looks up blend00 through blend03 in order, stops at the
 * first one that is absent, and constructs the binding only after all four are found.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravonex.pridavio.widget.recycleview.NormalItemCustomView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class FragmentTattooEditBlendBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NormalItemCustomView blend00;

  @NonNull
  public final NormalItemCustomView blend01;

  @NonNull
  public final NormalItemCustomView blend02;

  @NonNull
  public final NormalItemCustomView blend03;

  /**
   * Same object as rootView; bind fills it by casting the root, not by looking up an ID.
   */
  @NonNull
  public final ConstraintLayout frameContent;

  private FragmentTattooEditBlendBinding(@NonNull ConstraintLayout rootView,
      @NonNull NormalItemCustomView blend00, @NonNull NormalItemCustomView blend01,
      @NonNull NormalItemCustomView blend02, @NonNull NormalItemCustomView blend03,
      @NonNull ConstraintLayout frameContent) {
    this.rootView = rootView;
    this.blend00 = blend00;
    this.blend01 = blend01;
    this.blend02 = blend02;
    this.blend03 = blend03;
    this.frameContent = frameContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentTattooEditBlendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTattooEditBlendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned; a non-null parent only shapes its
    // layout params, and attaching is done below when asked.
    View root = inflater.inflate(R.layout.fragment_tattoo_edit_blend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTattooEditBlendBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the ID that failed. For example, if blend00 and blend01 are found
    // but blend02 is not, id is R.id.blend02 and blend03 is never looked up.
    missingId: {
      id = R.id.blend00;
      NormalItemCustomView blend00 = (NormalItemCustomView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (blend00 == null) {
        break missingId;
      }

      id = R.id.blend01;
      NormalItemCustomView blend01 = (NormalItemCustomView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (blend01 == null) {
        break missingId;
      }

      id = R.id.blend02;
      NormalItemCustomView blend02 = (NormalItemCustomView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (blend02 == null) {
        break missingId;
      }

      id = R.id.blend03;
      NormalItemCustomView blend03 = (NormalItemCustomView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (blend03 == null) {
        break missingId;
      }

      // This cast runs after the four lookups, so a root that is not a ConstraintLayout gets
      // through them and then throws ClassCastException here.
      ConstraintLayout frameContent = (ConstraintLayout) rootView;

      return new FragmentTattooEditBlendBinding((ConstraintLayout) rootView, blend00, blend01,
          blend02, blend03, frameContent);
    }
    // Builds the message from the full resource name of the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns, leaving the caller with null.
    return null;
  }
}
