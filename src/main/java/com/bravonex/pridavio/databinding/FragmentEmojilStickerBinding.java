/*
 * Binds R.layout.fragment_emojil_sticker, whose only required child is a RecyclerView. inflate
 * inflates the layout detached, attaches it on request, and calls bind. bind either builds the
 * binding or reports the missing id.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentEmojilStickerBinding implements HasRootView {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final RecyclerView rvSticker;

  private FragmentEmojilStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSticker) {
    this.rootView = rootView;
    this.rvSticker = rvSticker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmojilStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmojilStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_emojil_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmojilStickerBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named.
    int id;
    // There is only one lookup, so a failure here always names rv_sticker.
    missingId: {
      id = R.id.rv_sticker;
      RecyclerView rvSticker = (RecyclerView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (rvSticker == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout throws ClassCastException
      // even after rv_sticker is found.
      return new FragmentEmojilStickerBinding((ConstraintLayout) rootView, rvSticker);
    }
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    // The null return below is reached only if Preconditions3.fail returns normally.
    Preconditions3.fail(missingId);
    return null;
  }
}
