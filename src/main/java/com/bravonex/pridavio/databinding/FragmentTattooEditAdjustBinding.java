/*
 * Collects the adjust panel's views (a guideline, two CustomSeekBars and two text views) from an
 * inflated layout into final fields. Both inflate overloads build the layout and pass its root to
 * bind. bind checks each required ID in turn, and it constructs a binding only when every lookup
 * succeeds, so a returned binding never has an empty field.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class FragmentTattooEditAdjustBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself to fill this field instead of looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout frameContent;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CustomSeekBar seekBarAlpha;

  @NonNull
  public final CustomSeekBar seekBarBrightness;

  @NonNull
  public final AppCompatTextView titleLightness;

  @NonNull
  public final AppCompatTextView titleOpacity;

  private FragmentTattooEditAdjustBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameContent, @NonNull Guideline guideline,
      @NonNull CustomSeekBar seekBarAlpha, @NonNull CustomSeekBar seekBarBrightness,
      @NonNull AppCompatTextView titleLightness, @NonNull AppCompatTextView titleOpacity) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.guideline = guideline;
    this.seekBarAlpha = seekBarAlpha;
    this.seekBarBrightness = seekBarBrightness;
    this.titleLightness = titleLightness;
    this.titleOpacity = titleOpacity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentTattooEditAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTattooEditAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, and it
    // returns the new layout's root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_tattoo_edit_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTattooEditAdjustBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the ID just tried. For example, if
    // guideline is found but seek_bar_alpha is not, id is R.id.seek_bar_alpha and the message
    // names that resource.
    missingId: {
      // The root must be a ConstraintLayout; any other type throws ClassCastException here, before
      // any ID is checked.
      ConstraintLayout frameContent = (ConstraintLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = (Guideline) AppUtils6.findViewByIdInChildren(id, rootView);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.seek_bar_alpha;
      CustomSeekBar seekBarAlpha = (CustomSeekBar) AppUtils6.findViewByIdInChildren(id, rootView);
      if (seekBarAlpha == null) {
        break missingId;
      }

      id = R.id.seek_bar_brightness;
      CustomSeekBar seekBarBrightness = (CustomSeekBar) AppUtils6.findViewByIdInChildren(id, rootView);
      if (seekBarBrightness == null) {
        break missingId;
      }

      id = R.id.title_lightness;
      AppCompatTextView titleLightness = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (titleLightness == null) {
        break missingId;
      }

      id = R.id.title_opacity;
      AppCompatTextView titleOpacity = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (titleOpacity == null) {
        break missingId;
      }

      return new FragmentTattooEditAdjustBinding((ConstraintLayout) rootView, frameContent,
          guideline, seekBarAlpha, seekBarBrightness, titleLightness, titleOpacity);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns, in which case the caller gets null.
    return null;
  }
}
