/*
 * Binds R.layout.fragment_doodle_text: an EditText, two RecyclerViews, a FrameLayout, an inner
 * ConstraintLayout, a bottom view and a nested text apply/cancel binding. inflate inflates the
 * layout detached, attaches it on request, then calls bind. bind uses the root as both rootView
 * and content, then looks up the remaining children in order and reports the first missing id.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentDoodleTextBinding implements HasRootView {

  @NonNull private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; both come from casting the view given to bind.
   */
  @NonNull public final ConstraintLayout content;

  @NonNull public final EditText editText;

  /**
   * A nested LayoutTextApplycancelBinding, built from the view found under R.id.layoutApplyCancel
   * rather than stored as that view.
   */
  @NonNull public final LayoutTextApplycancelBinding layoutApplyCancel;

  @NonNull public final FrameLayout layoutContent;

  @NonNull public final ConstraintLayout layoutStyle;

  @NonNull public final RecyclerView recyclerColor;

  @NonNull public final RecyclerView recyclerFont;

  @NonNull public final View viewBottom;

  private FragmentDoodleTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull EditText editText,
      @NonNull LayoutTextApplycancelBinding layoutApplyCancel, @NonNull FrameLayout layoutContent,
      @NonNull ConstraintLayout layoutStyle, @NonNull RecyclerView recyclerColor,
      @NonNull RecyclerView recyclerFont, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.content = content;
    this.editText = editText;
    this.layoutApplyCancel = layoutApplyCancel;
    this.layoutContent = layoutContent;
    this.layoutStyle = layoutStyle;
    this.recyclerColor = recyclerColor;
    this.recyclerFont = recyclerFont;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoodleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoodleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_doodle_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoodleTextBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named.
    int id;
    missingId: {
      // Taken from the root before any id is set. If the root is not a ConstraintLayout, the cast
      // throws ClassCastException before any lookup runs.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.editText;
      EditText editText = (EditText) AppUtils6.findViewByIdInChildren(id, rootView);
      if (editText == null) {
        break missingId;
      }

      id = R.id.layoutApplyCancel;
      View layoutApplyCancel = AppUtils6.findViewByIdInChildren(id, rootView);
      if (layoutApplyCancel == null) {
        break missingId;
      }
      // The nested bind runs right after its root is found and before layoutContent and the later
      // views are searched.
      LayoutTextApplycancelBinding binding_layoutApplyCancel = LayoutTextApplycancelBinding.bind(layoutApplyCancel);

      id = R.id.layoutContent;
      FrameLayout layoutContent = (FrameLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutStyle;
      ConstraintLayout layoutStyle = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (layoutStyle == null) {
        break missingId;
      }

      id = R.id.recyclerColor;
      RecyclerView recyclerColor = (RecyclerView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (recyclerColor == null) {
        break missingId;
      }

      id = R.id.recyclerFont;
      RecyclerView recyclerFont = (RecyclerView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (recyclerFont == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      // Kept as a plain View, so no cast can fail for this id.
      View viewBottom = AppUtils6.findViewByIdInChildren(id, rootView);
      if (viewBottom == null) {
        break missingId;
      }

      return new FragmentDoodleTextBinding((ConstraintLayout) rootView, content, editText,
          binding_layoutApplyCancel, layoutContent, layoutStyle, recyclerColor, recyclerFont,
          viewBottom);
    }
    // Reached only through a break, when id holds the last id assigned. For example, a missing
    // recyclerFont yields a message naming recyclerFont.
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    // The null return below is reached only if Preconditions3.fail returns normally.
    Preconditions3.fail(missingId);
    return null;
  }
}
