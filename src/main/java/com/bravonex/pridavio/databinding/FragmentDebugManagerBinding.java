/*
 * Binds the view tree of R.layout.fragment_debug_manager: a back image, a RecyclerView and a text
 * view, plus the root itself. inflate inflates the layout without attaching it, adds it to the
 * parent only on request, then passes the root to bind. bind resolves the children in order and
 * reports the first one that is absent.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentDebugManagerBinding implements HasRootView {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final AppCompatImageView ivBack;

  /**
   * The same object as rootView, since bind assigns the cast root here rather than looking it up.
   */
  @NonNull public final ConstraintLayout rootSetting;

  @NonNull public final RecyclerView rvDebug;

  @NonNull public final AppCompatTextView tvSteeing;

  private FragmentDebugManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ConstraintLayout rootSetting,
      @NonNull RecyclerView rvDebug, @NonNull AppCompatTextView tvSteeing) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rootSetting = rootSetting;
    this.rvDebug = rvDebug;
    this.tvSteeing = tvSteeing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_debug_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugManagerBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named.
    int id;
    // A null result from any lookup exits here with id set to that view's id. The code after the
    // block turns that id into a resource name for the message.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      // There is no lookup and no id change here, so this step cannot take the missing-view path.
      // A root of another type throws ClassCastException instead.
      ConstraintLayout rootSetting = (ConstraintLayout) rootView;

      id = R.id.rv_debug;
      RecyclerView rvDebug = (RecyclerView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (rvDebug == null) {
        break missingId;
      }

      id = R.id.tv_steeing;
      AppCompatTextView tvSteeing = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvSteeing == null) {
        break missingId;
      }

      return new FragmentDebugManagerBinding((ConstraintLayout) rootView, ivBack, rootSetting,
          rvDebug, tvSteeing);
    }
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    // The null return below is reached only if Preconditions3.fail returns normally.
    Preconditions3.fail(missingId);
    return null;
  }
}
