/*
 * Binds fragment_acknowledge, a ConstraintLayout root with a back icon and a title text. Both
 * inflate overloads delegate to bind, which requires icon_back and title_tv and builds the binding
 * only when both exist.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class FragmentAcknowledgeBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final AppCompatTextView titleTv;

  private FragmentAcknowledgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconBack, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcknowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and attaches by hand, so parent must be non-null whenever
   * attachToParent is true; when it is false, parent only informs layout parameters.
   */
  @NonNull
  public static FragmentAcknowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_acknowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcknowledgeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // icon_back is looked up first, so it is the ID reported when both children are absent; id
    // always names the step that failed.
    missingId: {
      id = R.id.icon_back;
      ImageView iconBack = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // though both children were found.
      return new FragmentAcknowledgeBinding((ConstraintLayout) rootView, iconBack, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
