/*
 * Wraps the crop_image_layout layout, whose root view is itself the CropImageView. bind therefore
 * only casts the root and stores it twice, once as rootView and once as cropView. inflate builds
 * the view and passes it to bind.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravonex.pridavio.widget.crop.CropImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Failures;
import unnamed.HasRootView;

public final class CropImageLayoutBinding implements HasRootView {
  @NonNull
  private final CropImageView rootView;

  @NonNull
  public final CropImageView cropView;

  private CropImageLayoutBinding(@NonNull CropImageView rootView, @NonNull CropImageView cropView) {
    this.rootView = rootView;
    this.cropView = cropView;
  }

  @Override
  @NonNull
  public CropImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CropImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.crop_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropImageLayoutBinding bind(@NonNull View rootView) {
    // A null root is reported through Failures.fail instead of Preconditions3, and null is
    // returned if that call comes back.
    if (rootView == null) {
      Failures.fail("rootView");
      return null;
    }


    // The cast throws ClassCastException if the root is not a CropImageView.
    CropImageView cropView = (CropImageView) rootView;

    return new CropImageLayoutBinding((CropImageView) rootView, cropView);
  }
}
