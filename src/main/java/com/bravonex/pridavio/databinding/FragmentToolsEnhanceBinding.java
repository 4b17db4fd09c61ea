/*
 * Wraps the view tree of the fragment_tools_enhance layout in one object whose final fields point
 * at ten required child views. inflate builds the tree from that layout, attaches it to a parent
 * only on request, and passes it to bind. bind looks the children up by id in a fixed order and
 * creates the instance only when every lookup succeeds. The first id that comes back null is
 * handed to Preconditions3.fail, and no instance is made. getRoot exposes the root, which bind
 * requires to be a ConstraintLayout.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.widget.normal.MarqueeTextView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class FragmentToolsEnhanceBinding implements HasRootView {
   /**
    * Private root, reachable only through getRoot; bind casts it to ConstraintLayout, so a root of
    * another type throws ClassCastException there.
    */
   private final ConstraintLayout rootView;

   public final View bgProTop;

   public final AppCompatImageView btnBack;

   public final FrameLayout frameFragment;

   public final AppCompatImageView imgPro;

   public final AppCompatImageView ivCompareOrigin;

   public final AppCompatImageView ivEyes;

   public final AppCompatImageView ivSave;

   public final MarqueeTextView marqueeTextview;

   public final RecyclerView rvEnhanceMenu;

   public final View viewBg;

   /**
    * Private, so instances come only from bind, which passes views already checked non-null.
    */
   private FragmentToolsEnhanceBinding(ConstraintLayout rootView, View bgProTop,
           AppCompatImageView btnBack, FrameLayout frameFragment, AppCompatImageView imgPro,
           AppCompatImageView ivCompareOrigin, AppCompatImageView ivEyes, AppCompatImageView ivSave,
           MarqueeTextView marqueeTextview, RecyclerView rvEnhanceMenu, View viewBg) {
      this.rootView = rootView;
      this.bgProTop = bgProTop;
      this.btnBack = btnBack;
      this.frameFragment = frameFragment;
      this.imgPro = imgPro;
      this.ivCompareOrigin = ivCompareOrigin;
      this.ivEyes = ivEyes;
      this.ivSave = ivSave;
      this.marqueeTextview = marqueeTextview;
      this.rvEnhanceMenu = rvEnhanceMenu;
      this.viewBg = viewBg;
   }

   /**
    * Each lookup sits inside the null check of the one before, so the search stops at the first
    * missing view and id records which one it was. For example, if iv_eyes is absent, bgProTop
    * through compareOrigin are found, id becomes R.id.iv_eyes, iv_save and later ids are never
    * searched, and the message names iv_eyes.
    */
   public static FragmentToolsEnhanceBinding bind(View rootView) {
      int id;
      {
         // bgProTop and viewBg stay plain View with no cast, so a view of any type under these ids
         // is accepted.
         View bgProTop = AppUtils6.findViewByIdInChildren(R.id.bg_pro_top, rootView);
         if (bgProTop != null) {
            // Class.cast passes a null result through to the check below, but throws
            // ClassCastException if the view under this id has another type, which skips the
            // missing-view report.
            AppCompatImageView btnBack = AppCompatImageView.class.cast(AppUtils6.findViewByIdInChildren(R.id.btn_back, rootView));
            if (btnBack != null) {
               FrameLayout fragment = FrameLayout.class.cast(AppUtils6.findViewByIdInChildren(R.id.frameFragment, rootView));

               if (fragment != null) {
                  AppCompatImageView pro = AppCompatImageView.class.cast(AppUtils6.findViewByIdInChildren(R.id.imgPro, rootView));

                  if (pro != null) {
                     AppCompatImageView compareOrigin = AppCompatImageView.class.cast(AppUtils6.findViewByIdInChildren(R.id.iv_compare_origin, rootView));

                     if (compareOrigin != null) {
                        AppCompatImageView eyes = AppCompatImageView.class.cast(AppUtils6.findViewByIdInChildren(R.id.iv_eyes, rootView));

                        if (eyes != null) {
                           AppCompatImageView save = AppCompatImageView.class.cast(AppUtils6.findViewByIdInChildren(R.id.iv_save, rootView));

                           if (save != null) {
                              MarqueeTextView marqueeTextview = MarqueeTextView.class.cast(AppUtils6.findViewByIdInChildren(R.id.marquee_textview, rootView));

                              if (marqueeTextview != null) {
                                 RecyclerView rvEnhanceMenu = RecyclerView.class.cast(AppUtils6.findViewByIdInChildren(R.id.rv_enhance_menu, rootView));

                                 if (rvEnhanceMenu != null) {
                                    View viewBg = AppUtils6.findViewByIdInChildren(R.id.viewBg, rootView);

                                    if (viewBg != null) {
                                       // The only path that returns a binding; it is reached only
                                       // when all ten lookups are non-null, so every public field
                                       // is non-null.
                                       return new FragmentToolsEnhanceBinding((ConstraintLayout) rootView, bgProTop, btnBack, fragment, pro, compareOrigin, eyes, save, marqueeTextview, rvEnhanceMenu, viewBg);
                                    } else {
                                       id = R.id.viewBg;
                                    }
                                 } else {
                                    id = R.id.rv_enhance_menu;
                                 }
                              } else {
                                 id = R.id.marquee_textview;
                              }
                           } else {
                              id = R.id.iv_save;
                           }
                        } else {
                           id = R.id.iv_eyes;
                        }
                     } else {
                        id = R.id.iv_compare_origin;
                     }
                  } else {
                     id = R.id.imgPro;
                  }
               } else {
                  id = R.id.frameFragment;
               }
            } else {
               id = R.id.btn_back;
            }
         } else {
            id = R.id.bg_pro_top;
         }
      }

      // Reports the first required view that was not found.
      Preconditions3.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      // Reached only if Preconditions3.fail returns normally, in which case the caller gets null
      // rather than a partly filled binding.
      return null;
   }

   /**
    * With no parent, the root's XML layout params are not applied and the view is not attached.
    */
   public static FragmentToolsEnhanceBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentToolsEnhanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // parent is used here only for the root's layout params; attaching is done by addView below,
      // so parent must be non-null when attachToParent is true.
      View rootView = inflater.inflate(R.layout.fragment_tools_enhance, parent, false);
      if (attachToParent) {
         parent.addView(rootView);
      }
      // bind runs after addView, so on failure the root is already in the parent.
      return bind(rootView);
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }
}
