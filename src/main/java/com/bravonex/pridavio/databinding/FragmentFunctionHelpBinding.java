/*
 * Binds the function-help popup layout to typed fields: a card and content area, a ViewPager2 of
 * help pages, a dots indicator, icon, title and description texts, plus close and got-it controls.
 * bind checks ten child views one by one in a fixed order, each only after the one before it was
 * found. The popup-root field is not looked up at all; it reuses the root view. When every child
 * exists the binding is built, otherwise the id of the first missing child is turned into a
 * resource name for the failure message.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

/**
 * Has more fields than the other bindings here, and two of them point at the same root object.
 */
public final class FragmentFunctionHelpBinding implements HasRootView {
  private final ConstraintLayout rootView;

  public final ConstraintLayout bottomContainter;

  public final CardView cardContainer;

  public final ConstraintLayout contentContainer;

  public final LinearLayout dotsIndicator;

  public final TextView gotIt;

  public final ImageView ivIcon;

  /**
   * Holds the same object as rootView, so this field and getRoot return the same instance.
   */
  public final ConstraintLayout rlPopuproot;

  /**
   * Typed as ViewPager2; the cast in bind fails for any other view class.
   */
  public final ViewPager2 rvFunctionHelp;

  public final AppCompatTextView tvClose;

  public final TextView tvDescriber;

  public final TextView tvTitle;

  private FragmentFunctionHelpBinding(ConstraintLayout rootView, ConstraintLayout bottomContainter,
      CardView cardContainer, ConstraintLayout contentContainer, LinearLayout dotsIndicator,
      TextView gotIt, ImageView ivIcon, ConstraintLayout rlPopuproot, ViewPager2 rvFunctionHelp,
      AppCompatTextView tvClose, TextView tvDescriber, TextView tvTitle) {
    this.rootView = rootView;
    this.bottomContainter = bottomContainter;
    this.cardContainer = cardContainer;
    this.contentContainer = contentContainer;
    this.dotsIndicator = dotsIndicator;
    this.gotIt = gotIt;
    this.ivIcon = ivIcon;
    this.rlPopuproot = rlPopuproot;
    this.rvFunctionHelp = rvFunctionHelp;
    this.tvClose = tvClose;
    this.tvDescriber = tvDescriber;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentFunctionHelpBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static FragmentFunctionHelpBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true the parent must be non-null for the
    // addView that follows.
    View root = inflater.inflate(R.layout.fragment_function_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFunctionHelpBinding bind(View rootView) {
    int id;
    // Ten nested checks share this block, so a null at any depth exits to the failure code with id
    // set to that view.
    missingId: {
      id = R.id.bottom_containter;
      // Requires the view with this id to be a ConstraintLayout, or the cast throws.
      ConstraintLayout bottomContainter = (ConstraintLayout) AppUtils6.findViewByIdInChildren(R.id.bottom_containter, rootView);
      if (bottomContainter != null) {
        id = R.id.card_container;
        CardView cardContainer = (CardView) AppUtils6.findViewByIdInChildren(R.id.card_container, rootView);
        if (cardContainer != null) {
          id = R.id.content_container;
          ConstraintLayout contentContainer = (ConstraintLayout) AppUtils6.findViewByIdInChildren(R.id.content_container, rootView);
          if (contentContainer != null) {
            id = R.id.dots_indicator;
            LinearLayout dotsIndicator = (LinearLayout) AppUtils6.findViewByIdInChildren(R.id.dots_indicator, rootView);
            if (dotsIndicator != null) {
              id = R.id.got_it;
              TextView gotIt = (TextView) AppUtils6.findViewByIdInChildren(R.id.got_it, rootView);
              if (gotIt != null) {
                id = R.id.iv_icon;
                ImageView ivIcon = (ImageView) AppUtils6.findViewByIdInChildren(R.id.iv_icon, rootView);
                if (ivIcon != null) {
                  // The popup root is the layout's root view itself
                  ConstraintLayout rlPopuproot = (ConstraintLayout) rootView;

                  // rlPopuproot above needed no lookup, so id was not changed for it and still
                  // named iv_icon until this line.
                  id = R.id.rv_function_help;
                  // If this lookup returns null, the message names rv_function_help; the earlier
                  // rlPopuproot step cannot fail this way.
                  ViewPager2 rvFunctionHelp = (ViewPager2) AppUtils6.findViewByIdInChildren(R.id.rv_function_help, rootView);
                  if (rvFunctionHelp != null) {
                    id = R.id.tv_close;
                    AppCompatTextView tvClose = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tv_close, rootView);
                    if (tvClose != null) {
                      id = R.id.tv_describer;
                      TextView tvDescriber = (TextView) AppUtils6.findViewByIdInChildren(R.id.tv_describer, rootView);
                      if (tvDescriber != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = (TextView) AppUtils6.findViewByIdInChildren(R.id.tv_title, rootView);
                        if (tvTitle != null) {
                          // rootView is passed twice, once as the root and once as rlPopuproot,
                          // and both casts need a ConstraintLayout.
                          return new FragmentFunctionHelpBinding((ConstraintLayout) rootView,
                              bottomContainter, cardContainer, contentContainer, dotsIndicator,
                              gotIt, ivIcon, rlPopuproot, rvFunctionHelp, tvClose, tvDescriber,
                              tvTitle);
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
    }
    // For example, if tv_describer is missing, id was last set to R.id.tv_describer, and the name
    // ends in id/tv_describer.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally.
    return null;
  }
}
