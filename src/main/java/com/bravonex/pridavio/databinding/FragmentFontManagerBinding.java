/*
 * Maps the font manager fragment layout onto typed fields: an import button container, its label,
 * a back icon, a title and the RecyclerView of fonts. bind looks these up one after another under
 * the given root. When all exist it passes them with the root to the private constructor;
 * otherwise it reports the first absent id.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class FragmentFontManagerBinding implements HasRootView {
  private final ConstraintLayout rootView;

  /**
   * Typed as a ConstraintLayout; tvImport is bound as its own field rather than reached through
   * this one.
   */
  public final ConstraintLayout btnImport;

  public final ImageView iconBack;

  public final RecyclerView rvFontManager;

  public final AppCompatTextView titleTv;

  public final AppCompatTextView tvImport;

  private FragmentFontManagerBinding(ConstraintLayout rootView, ConstraintLayout btnImport,
      ImageView iconBack, RecyclerView rvFontManager, AppCompatTextView titleTv,
      AppCompatTextView tvImport) {
    this.rootView = rootView;
    this.btnImport = btnImport;
    this.iconBack = iconBack;
    this.rvFontManager = rvFontManager;
    this.titleTv = titleTv;
    this.tvImport = tvImport;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentFontManagerBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  public static FragmentFontManagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false here; the addView call below attaches the root, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_font_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFontManagerBinding bind(View rootView) {
    int id;
    // A null from any lookup leaves this block with id naming that lookup.
    missingId: {
      id = R.id.btn_import;
      // Requires the view with this id to be a ConstraintLayout, or the cast throws.
      ConstraintLayout btnImport = (ConstraintLayout) AppUtils6.findViewByIdInChildren(R.id.btn_import, rootView);
      if (btnImport != null) {
        id = R.id.icon_back;
        ImageView iconBack = (ImageView) AppUtils6.findViewByIdInChildren(R.id.icon_back, rootView);
        if (iconBack != null) {
          id = R.id.rv_font_manager;
          RecyclerView rvFontManager = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.rv_font_manager, rootView);
          if (rvFontManager != null) {
            id = R.id.title_tv;
            AppCompatTextView titleTv = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.title_tv, rootView);
            if (titleTv != null) {
              id = R.id.tv_import;
              AppCompatTextView tvImport = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tv_import, rootView);
              if (tvImport != null) {
                // Reached only after all five lookups returned non-null.
                return new FragmentFontManagerBinding((ConstraintLayout) rootView, btnImport,
                    iconBack, rvFontManager, titleTv, tvImport);
              }
            }
          }
        }
      }
    }
    // Turns the last attempted id into its package:type/entry name; for example, a missing
    // title_tv gives a name ending in id/title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Only reached if fail returns normally.
    return null;
  }
}
