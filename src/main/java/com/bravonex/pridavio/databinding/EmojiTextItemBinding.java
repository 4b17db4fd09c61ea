/*
 * Binds emoji_text_item, whose root is itself the only view: a TextView exposed both privately as
 * rootView and publicly as stickerCategory, with no child lookups.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class EmojiTextItemBinding implements HasRootView {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView stickerCategory;

  private EmojiTextItemBinding(@NonNull TextView rootView, @NonNull TextView stickerCategory) {
    this.rootView = rootView;
    this.stickerCategory = stickerCategory;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.emoji_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiTextItemBinding bind(@NonNull View rootView) {
    // The only check is for a null root, so the failure message is the parameter name rather than
    // a missing view ID; there are no child IDs to report.
    if (rootView == null) {
      Preconditions3.fail("rootView");
      return null;
    }
    // A root that is not a TextView fails this cast with ClassCastException.
    TextView stickerCategory = (TextView) rootView;

    return new EmojiTextItemBinding((TextView) rootView, stickerCategory);
  }
}
