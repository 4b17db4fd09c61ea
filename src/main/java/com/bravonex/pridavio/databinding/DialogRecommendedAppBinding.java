/*
 * Wraps the views of the dialog_recommended_app layout so callers reach its banner, close icon,
 * explore-more image, three texts and click area through typed fields instead of repeated lookups.
 * inflate creates the tree and passes its root to bind, and bind can also take a tree inflated
 * elsewhere. bind searches for the seven children by id in a fixed order and builds the object
 * only when all of them are found, so every public field is non-null on a returned instance.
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

import com.bravonex.pridavio.widget.widget_imageview.RoundedImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class DialogRecommendedAppBinding implements HasRootView {
  /**
   * Private and exposed only through getRoot. Once all children are found, bind casts its argument
   * to ConstraintLayout, so a root of another type throws ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View exploreMoreClickContent;

  @NonNull
  public final RoundedImageView ivBanner;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundedImageView ivExploreMore;

  @NonNull
  public final AppCompatTextView tvExploreMore;

  @NonNull
  public final AppCompatTextView tvExploreMoreDesc;

  @NonNull
  public final AppCompatTextView tvExploreMoreGet;

  private DialogRecommendedAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull View exploreMoreClickContent, @NonNull RoundedImageView ivBanner,
      @NonNull ImageView ivClose, @NonNull RoundedImageView ivExploreMore,
      @NonNull AppCompatTextView tvExploreMore, @NonNull AppCompatTextView tvExploreMoreDesc,
      @NonNull AppCompatTextView tvExploreMoreGet) {
    this.rootView = rootView;
    this.exploreMoreClickContent = exploreMoreClickContent;
    this.ivBanner = ivBanner;
    this.ivClose = ivClose;
    this.ivExploreMore = ivExploreMore;
    this.tvExploreMore = tvExploreMore;
    this.tvExploreMoreDesc = tvExploreMoreDesc;
    this.tvExploreMoreGet = tvExploreMoreGet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogRecommendedAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogRecommendedAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it, and makes inflate return the root itself. The root is then
    // added only when attachToParent is true, which needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_recommended_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRecommendedAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.explore_more_click_content;
      // A null result is treated as absent. id already holds this view's id when the break runs,
      // so the message names explore_more_click_content.
      View exploreMoreClickContent = AppUtils6.findViewByIdInChildren(id, rootView);
      if (exploreMoreClickContent == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      RoundedImageView ivBanner = AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_explore_more;
      RoundedImageView ivExploreMore = AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivExploreMore == null) {
        break missingId;
      }

      id = R.id.tv_explore_more;
      AppCompatTextView tvExploreMore = AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvExploreMore == null) {
        break missingId;
      }

      id = R.id.tv_explore_more_desc;
      AppCompatTextView tvExploreMoreDesc = AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvExploreMoreDesc == null) {
        break missingId;
      }

      id = R.id.tv_explore_more_get;
      AppCompatTextView tvExploreMoreGet = AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvExploreMoreGet == null) {
        break missingId;
      }

      return new DialogRecommendedAppBinding((ConstraintLayout) rootView, exploreMoreClickContent,
          ivBanner, ivClose, ivExploreMore, tvExploreMore, tvExploreMoreDesc, tvExploreMoreGet);
    }
    // getResourceName turns the int id back into a name in package:type/entry form, for example
    // ending in id/iv_banner when the banner was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
