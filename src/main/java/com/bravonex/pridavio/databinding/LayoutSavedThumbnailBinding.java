package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravonex.pridavio.widget.widget_imageview.RoundedImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;
import unnamed.AppUtils6;

public final class LayoutSavedThumbnailBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The cast in bind requires the view with this ID to be a RoundedImageView, not just any image
   * view.
   */
  @NonNull
  public final RoundedImageView lcsvsThirdImage;

  private LayoutSavedThumbnailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView lcsvsThirdImage) {
    this.rootView = rootView;
    this.lcsvsThirdImage = lcsvsThirdImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutSavedThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSavedThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step, and only
    // when attachToParent is true.
    final View root = inflater.inflate(R.layout.layout_saved_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSavedThumbnailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view, this is the only ID the error path can ever report.
      id = R.id.lcsvs_third_image;
      RoundedImageView lcsvsThirdImage = (RoundedImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (lcsvsThirdImage == null) {
        break missingId;
      }

      return new LayoutSavedThumbnailBinding((ConstraintLayout) rootView, lcsvsThirdImage);
    }
    String missingId1 = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId1));
    // Null is returned only if Preconditions3.fail returns.
    return null;
  }
}
