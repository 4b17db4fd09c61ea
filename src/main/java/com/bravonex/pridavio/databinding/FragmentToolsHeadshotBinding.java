/*
 * Wraps the view tree of the fragment_tools_headshot layout in one object with thirteen required
 * members: eleven direct child views plus nested bindings for the sub-layouts under
 * ai_guideline_mask and cl_pick_face. inflate builds the tree, optionally adds it to a parent, and
 * calls bind. bind resolves the members in a fixed order and constructs the instance only when
 * none is missing. Otherwise the first missing id goes to Preconditions3.fail. getRoot returns the
 * root, which bind requires to be a ConstraintLayout.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.bravonex.pridavio.widget.normal.MarqueeTextView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class FragmentToolsHeadshotBinding implements HasRootView {
   /**
    * Private root exposed through getRoot; bind casts it to ConstraintLayout, so another root type
    * throws ClassCastException.
    */
   private final ConstraintLayout rootView;

   /**
    * Holds what LayoutAiGuidelineMaskBinding.bind returned for the view under ai_guideline_mask,
    * not the view itself.
    */
   public final LayoutAiGuidelineMaskBinding aiGuidelineMask;

   /**
    * bgProTop and viewBg are plain View, so bind applies no cast and a view of any type under
    * these ids is accepted.
    */
   public final View bgProTop;

   public final AppCompatImageView btnBack;

   /**
    * Also a nested binding, built by LayoutPickFaceBinding.bind from the view under cl_pick_face.
    */
   public final LayoutPickFaceBinding clPickFace;

   public final FrameLayout frameFragment;

   public final AppCompatImageView imgPro;

   public final AppCompatImageView ivCompare;

   public final AppCompatImageView ivFeedback;

   public final AppCompatImageView ivSave;

   public final MarqueeTextView marqueeTextview;

   public final RecyclerView rvHeadshotMenu;

   public final TabLayout tabHeadshotGender;

   public final View viewBg;

   /**
    * Private; reached only from bind after all thirteen values have passed their null checks.
    */
   private FragmentToolsHeadshotBinding(ConstraintLayout rootView,
           LayoutAiGuidelineMaskBinding aiGuidelineMask, View bgProTop, AppCompatImageView btnBack,
           LayoutPickFaceBinding clPickFace, FrameLayout frameFragment, AppCompatImageView imgPro,
           AppCompatImageView ivCompare, AppCompatImageView ivFeedback, AppCompatImageView ivSave,
           MarqueeTextView marqueeTextview, RecyclerView rvHeadshotMenu,
           TabLayout tabHeadshotGender, View viewBg) {
      this.rootView = rootView;
      this.aiGuidelineMask = aiGuidelineMask;
      this.bgProTop = bgProTop;
      this.btnBack = btnBack;
      this.clPickFace = clPickFace;
      this.frameFragment = frameFragment;
      this.imgPro = imgPro;
      this.ivCompare = ivCompare;
      this.ivFeedback = ivFeedback;
      this.ivSave = ivSave;
      this.marqueeTextview = marqueeTextview;
      this.rvHeadshotMenu = rvHeadshotMenu;
      this.tabHeadshotGender = tabHeadshotGender;
      this.viewBg = viewBg;
   }

   /**
    * Each lookup sits inside the null check of the previous one, so the search stops at the first
    * gap. Example: if cl_pick_face is missing, ai_guideline_mask is found and its nested binding
    * built, bg_pro_top and btn_back are found, id becomes R.id.cl_pick_face, and frameFragment
    * onward is never searched.
    */
   public static FragmentToolsHeadshotBinding bind(View rootView) {
      int id;
      {
         View aiGuidelineMask = AppUtils6.findViewByIdInChildren(R.id.ai_guideline_mask, rootView);
         if (aiGuidelineMask != null) {
            // Built as soon as the view is found, so this nested bind has already run when a later
            // lookup fails.
            LayoutAiGuidelineMaskBinding binding_aiGuidelineMask = LayoutAiGuidelineMaskBinding.bind(aiGuidelineMask);

            View bgProTop = AppUtils6.findViewByIdInChildren(R.id.bg_pro_top, rootView);
            if (bgProTop != null) {
               AppCompatImageView btnBack = AppCompatImageView.class.cast(AppUtils6.findViewByIdInChildren(R.id.btn_back, rootView));

               if (btnBack != null) {
                  // Found first as a plain View; only a non-null result is passed on to
                  // LayoutPickFaceBinding.bind.
                  View clPickFace = AppUtils6.findViewByIdInChildren(R.id.cl_pick_face, rootView);
                  if (clPickFace != null) {
                     LayoutPickFaceBinding binding_clPickFace = LayoutPickFaceBinding.bind(clPickFace);

                     FrameLayout fragment = FrameLayout.class.cast(AppUtils6.findViewByIdInChildren(R.id.frameFragment, rootView));

                     if (fragment != null) {
                        AppCompatImageView pro = AppCompatImageView.class.cast(AppUtils6.findViewByIdInChildren(R.id.imgPro, rootView));

                        if (pro != null) {
                           // Class.cast lets a null lookup through to the check below, but throws
                           // ClassCastException for a view of another type, which skips the
                           // missing-view report.
                           AppCompatImageView compare = AppCompatImageView.class.cast(AppUtils6.findViewByIdInChildren(R.id.iv_compare, rootView));

                           if (compare != null) {
                              AppCompatImageView feedback = AppCompatImageView.class.cast(AppUtils6.findViewByIdInChildren(R.id.iv_feedback, rootView));

                              if (feedback != null) {
                                 AppCompatImageView save = AppCompatImageView.class.cast(AppUtils6.findViewByIdInChildren(R.id.iv_save, rootView));

                                 if (save != null) {
                                    MarqueeTextView marqueeTextview = MarqueeTextView.class.cast(AppUtils6.findViewByIdInChildren(R.id.marquee_textview, rootView));

                                    if (marqueeTextview != null) {
                                       RecyclerView rvHeadshotMenu = RecyclerView.class.cast(AppUtils6.findViewByIdInChildren(R.id.rv_headshot_menu, rootView));

                                       if (rvHeadshotMenu != null) {
                                          // A view under tab_headshot_gender that is not a
                                          // TabLayout or a subclass of it fails this cast.
                                          TabLayout tabHeadshotGender = TabLayout.class.cast(AppUtils6.findViewByIdInChildren(R.id.tab_headshot_gender, rootView));

                                          if (tabHeadshotGender != null) {
                                             View viewBg = AppUtils6.findViewByIdInChildren(R.id.viewBg, rootView);

                                             if (viewBg != null) {
                                                // The only success path. Every field receives a
                                                // non-null value, and the two nested bindings are
                                                // stored in place of their views.
                                                return new FragmentToolsHeadshotBinding((ConstraintLayout) rootView, binding_aiGuidelineMask, bgProTop, btnBack, binding_clPickFace, fragment, pro, compare, feedback, save, marqueeTextview, rvHeadshotMenu, tabHeadshotGender, viewBg);
                                             } else {
                                                id = R.id.viewBg;
                                             }
                                          } else {
                                             id = R.id.tab_headshot_gender;
                                          }
                                       } else {
                                          id = R.id.rv_headshot_menu;
                                       }
                                    } else {
                                       id = R.id.marquee_textview;
                                    }
                                 } else {
                                    id = R.id.iv_save;
                                 }
                              } else {
                                 id = R.id.iv_feedback;
                              }
                           } else {
                              id = R.id.iv_compare;
                           }
                        } else {
                           id = R.id.imgPro;
                        }
                     } else {
                        id = R.id.frameFragment;
                     }
                  } else {
                     id = R.id.cl_pick_face;
                  }
               } else {
                  id = R.id.btn_back;
               }
            } else {
               id = R.id.bg_pro_top;
            }
         } else {
            id = R.id.ai_guideline_mask;
         }
      }

      // Reports the first required view that was not found.
      Preconditions3.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      // Runs only if Preconditions3.fail returns normally; the caller then gets null.
      return null;
   }

   public static FragmentToolsHeadshotBinding inflate(LayoutInflater inflater) {
      // Inflates without a parent, so the root's XML layout params are not applied and nothing is
      // attached.
      return inflate(inflater, null, false);
   }

   public static FragmentToolsHeadshotBinding inflate(LayoutInflater inflater, ViewGroup parent,
           boolean attachToParent) {
      // Attaching is done by addView below rather than by inflate, so parent must be non-null
      // whenever attachToParent is true.
      View rootView = inflater.inflate(R.layout.fragment_tools_headshot, parent, false);
      if (attachToParent) {
         parent.addView(rootView);
      }
      // bind comes after addView, so on failure the root is already attached to the parent.
      return bind(rootView);
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }
}
