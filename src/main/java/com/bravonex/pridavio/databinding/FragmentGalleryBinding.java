/*
 * Gives typed access to the gallery fragment layout: an ad container, back, center-crop and help
 * icons, a Material TabLayout, a notch placeholder, a loading ProgressBar, a title and a
 * ViewPager2. bind resolves these nine views under the root in the order they appear in its nested
 * checks. Each lookup runs only if the one before it succeeded, and the private constructor is
 * reached only when all nine are found. Otherwise the id held at the point of failure is turned
 * into its resource name and passed to the failure helper.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bravonex.pridavio.widget.normal.NotchPlaceholderSpace;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

/**
 * Built only through bind, whose nine null checks each guard one of the view fields.
 */
public final class FragmentGalleryBinding implements HasRootView {
  private final ConstraintLayout rootView;

  /**
   * Typed as a FrameLayout; bind's cast requires that class for this id.
   */
  public final FrameLayout appAdLayout;

  public final AppCompatImageView fgIvBack;

  /**
   * The Material TabLayout, looked up by the fg_tablayou id as written.
   */
  public final TabLayout fgTablayou;

  public final AppCompatImageView ivCentercrop;

  public final AppCompatImageView ivTopHelp;

  /**
   * A custom NotchPlaceholderSpace view; the cast in bind needs this exact class or a subclass.
   */
  public final NotchPlaceholderSpace notchPlaceholder;

  public final ProgressBar progressbarLoading;

  public final AppCompatTextView tvTitle;

  /**
   * Looked up by the camel-case viewPager id.
   */
  public final ViewPager2 viewPager;

  private FragmentGalleryBinding(ConstraintLayout rootView, FrameLayout appAdLayout,
      AppCompatImageView fgIvBack, TabLayout fgTablayou, AppCompatImageView ivCentercrop,
      AppCompatImageView ivTopHelp, NotchPlaceholderSpace notchPlaceholder,
      ProgressBar progressbarLoading, AppCompatTextView tvTitle, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appAdLayout = appAdLayout;
    this.fgIvBack = fgIvBack;
    this.fgTablayou = fgTablayou;
    this.ivCentercrop = ivCentercrop;
    this.ivTopHelp = ivTopHelp;
    this.notchPlaceholder = notchPlaceholder;
    this.progressbarLoading = progressbarLoading;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentGalleryBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  public static FragmentGalleryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentGalleryBinding bind(View rootView) {
    int id;
    // All nine lookups nest inside this block, so the first null breaks out with id naming that
    // view.
    missingId: {
      id = R.id.app_ad_layout;
      FrameLayout appAdLayout = (FrameLayout) AppUtils6.findViewByIdInChildren(R.id.app_ad_layout, rootView);
      if (appAdLayout != null) {
        id = R.id.fg_iv_back;
        AppCompatImageView fgIvBack = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.fg_iv_back, rootView);
        if (fgIvBack != null) {
          id = R.id.fg_tablayou;
          // A different view class under this id makes the TabLayout cast throw instead of
          // returning null.
          TabLayout fgTablayou = (TabLayout) AppUtils6.findViewByIdInChildren(R.id.fg_tablayou, rootView);
          if (fgTablayou != null) {
            id = R.id.iv_centercrop;
            AppCompatImageView ivCentercrop = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.iv_centercrop, rootView);
            if (ivCentercrop != null) {
              id = R.id.iv_top_help;
              AppCompatImageView ivTopHelp = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.iv_top_help, rootView);
              if (ivTopHelp != null) {
                id = R.id.notch_placeholder;
                // Checked before the progress bar, so if both are missing the message names
                // notch_placeholder.
                NotchPlaceholderSpace notchPlaceholder = (NotchPlaceholderSpace) AppUtils6.findViewByIdInChildren(R.id.notch_placeholder, rootView);
                if (notchPlaceholder != null) {
                  id = R.id.progressbar_loading;
                  ProgressBar progressbarLoading = (ProgressBar) AppUtils6.findViewByIdInChildren(R.id.progressbar_loading, rootView);
                  if (progressbarLoading != null) {
                    id = R.id.tv_title;
                    AppCompatTextView tvTitle = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tv_title, rootView);
                    if (tvTitle != null) {
                      id = R.id.viewPager;
                      // Last lookup in the chain; if only this view is missing, the message names
                      // viewPager.
                      ViewPager2 viewPager = (ViewPager2) AppUtils6.findViewByIdInChildren(R.id.viewPager, rootView);
                      if (viewPager != null) {
                        // Runs only after all nine lookups succeed, and the root must be a
                        // ConstraintLayout for the cast.
                        return new FragmentGalleryBinding((ConstraintLayout) rootView, appAdLayout,
                            fgIvBack, fgTablayou, ivCentercrop, ivTopHelp, notchPlaceholder,
                            progressbarLoading, tvTitle, viewPager);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // id is the last value assigned before the failed check; for example, a missing iv_top_help
    // gives a name ending in id/iv_top_help.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Null reaches the caller only when fail returns.
    return null;
  }
}
