/*
 * Wraps the view tree of the fragment_tools_expand layout in one object that holds eighteen
 * required members: sixteen direct child views and two nested bindings for the sub-layouts under
 * ai_guideline_mask and fragment_top_pro. inflate builds the tree, attaches it to a parent only
 * when asked, and hands it to bind. bind resolves the members in a fixed order and builds the
 * instance only when all of them are present. The first missing one is reported by id through
 * Preconditions3.fail. getRoot returns the root, which must be a ConstraintLayout.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.widget.proview.TouchInterceptLayout;
import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class FragmentToolsExpandBinding implements HasRootView {
   /**
    * Private root, reachable through getRoot; the cast in bind means a root that is not a
    * ConstraintLayout throws ClassCastException before any instance exists.
    */
   private final ConstraintLayout rootView;

   /**
    * Typed as the nested binding class, not as a view: bind passes the view found under
    * ai_guideline_mask to LayoutAiGuidelineMaskBinding.bind and stores the result here.
    */
   public final LayoutAiGuidelineMaskBinding aiGuidelineMask;

   /**
    * Same pattern as aiGuidelineMask, built from the view under fragment_top_pro by
    * FragmentTopProBinding.bind.
    */
   public final FragmentTopProBinding fragmentTopPro;

   public final FrameLayout frameFragment;

   public final AppCompatImageView imgRedo;

   public final AppCompatImageView imgUndo;

   public final TouchInterceptLayout interceptLayout;

   public final AppCompatImageView ivCompareOrigin;

   /**
    * Declared as ImageView rather than AppCompatImageView, so the cast in bind accepts a plain
    * ImageView or any subclass, AppCompatImageView included.
    */
   public final ImageView ivPro;

   public final RecyclerView rvCrop;

   public final CustomSeekBar seekBar;

   public final Space space;

   public final AppCompatTextView textStart;

   public final ImageView textStartBg;

   public final AppCompatTextView titleScale;

   public final AppCompatTextView titleSize;

   public final FrameLayout topTools;

   public final AppCompatTextView tvFreeUnlocksToday;

   /**
    * Typed ConstraintLayout, so bind rejects a viewBg of any other view type with a
    * ClassCastException instead of accepting any View.
    */
   public final ConstraintLayout viewBg;

   /**
    * Private; only bind calls it, and only after every argument has passed its null check.
    */
   private FragmentToolsExpandBinding(ConstraintLayout rootView,
           LayoutAiGuidelineMaskBinding aiGuidelineMask, FragmentTopProBinding fragmentTopPro,
           FrameLayout frameFragment, AppCompatImageView imgRedo, AppCompatImageView imgUndo,
           TouchInterceptLayout interceptLayout, AppCompatImageView ivCompareOrigin, ImageView ivPro,
           RecyclerView rvCrop, CustomSeekBar seekBar, Space space, AppCompatTextView textStart,
           ImageView textStartBg, AppCompatTextView titleScale, AppCompatTextView titleSize,
           FrameLayout topTools, AppCompatTextView tvFreeUnlocksToday, ConstraintLayout viewBg) {
      this.rootView = rootView;
      this.aiGuidelineMask = aiGuidelineMask;
      this.fragmentTopPro = fragmentTopPro;
      this.frameFragment = frameFragment;
      this.imgRedo = imgRedo;
      this.imgUndo = imgUndo;
      this.interceptLayout = interceptLayout;
      this.ivCompareOrigin = ivCompareOrigin;
      this.ivPro = ivPro;
      this.rvCrop = rvCrop;
      this.seekBar = seekBar;
      this.space = space;
      this.textStart = textStart;
      this.textStartBg = textStartBg;
      this.titleScale = titleScale;
      this.titleSize = titleSize;
      this.topTools = topTools;
      this.tvFreeUnlocksToday = tvFreeUnlocksToday;
      this.viewBg = viewBg;
   }

   /**
    * Lookups nest so each one runs only if all earlier ones succeeded. id is assigned only on an
    * else branch, and the success path returns before the fail call, so id is always set when it
    * is read. Example: with seek_bar missing, the first nine members resolve, id becomes
    * R.id.seek_bar, and space through viewBg are never searched.
    */
   public static FragmentToolsExpandBinding bind(View rootView) {
      int id;
      {
         View aiGuidelineMask = AppUtils6.findViewByIdInChildren(R.id.ai_guideline_mask, rootView);
         if (aiGuidelineMask != null) {
            // The nested bind runs as soon as this view is found and before any later lookup, so
            // it has already executed even when bind later fails on another id.
            LayoutAiGuidelineMaskBinding binding_aiGuidelineMask = LayoutAiGuidelineMaskBinding.bind(aiGuidelineMask);

            // Like ai_guideline_mask, this is found as a plain View and null-checked before its
            // own binding is made.
            View fragmentTopPro = AppUtils6.findViewByIdInChildren(R.id.fragment_top_pro, rootView);
            if (fragmentTopPro != null) {
               FragmentTopProBinding binding_fragmentTopPro = FragmentTopProBinding.bind(fragmentTopPro);

               // Class.cast returns null for a null lookup, so absence reaches the null check. A
               // view of the wrong type instead throws ClassCastException here and never reaches
               // the missing-view report.
               FrameLayout fragment = FrameLayout.class.cast(AppUtils6.findViewByIdInChildren(R.id.frameFragment, rootView));

               if (fragment != null) {
                  AppCompatImageView redo = AppCompatImageView.class.cast(AppUtils6.findViewByIdInChildren(R.id.imgRedo, rootView));

                  if (redo != null) {
                     AppCompatImageView undo = AppCompatImageView.class.cast(AppUtils6.findViewByIdInChildren(R.id.imgUndo, rootView));

                     if (undo != null) {
                        // The cast requires the view under interceptLayout to be a
                        // TouchInterceptLayout or a subclass of it.
                        TouchInterceptLayout interceptLayout = TouchInterceptLayout.class.cast(AppUtils6.findViewByIdInChildren(R.id.interceptLayout, rootView));

                        if (interceptLayout != null) {
                           AppCompatImageView compareOrigin = AppCompatImageView.class.cast(AppUtils6.findViewByIdInChildren(R.id.iv_compare_origin, rootView));

                           if (compareOrigin != null) {
                              ImageView pro = ImageView.class.cast(AppUtils6.findViewByIdInChildren(R.id.iv_pro, rootView));

                              if (pro != null) {
                                 RecyclerView rvCrop = RecyclerView.class.cast(AppUtils6.findViewByIdInChildren(R.id.rv_crop, rootView));

                                 if (rvCrop != null) {
                                    CustomSeekBar seekBar = CustomSeekBar.class.cast(AppUtils6.findViewByIdInChildren(R.id.seek_bar, rootView));

                                    if (seekBar != null) {
                                       // The Space is still a required lookup; if it is missing,
                                       // bind fails like it does for any other member.
                                       Space space = Space.class.cast(AppUtils6.findViewByIdInChildren(R.id.space, rootView));

                                       if (space != null) {
                                          AppCompatTextView textStart = AppCompatTextView.class.cast(AppUtils6.findViewByIdInChildren(R.id.text_start, rootView));

                                          if (textStart != null) {
                                             ImageView textStartBg = ImageView.class.cast(AppUtils6.findViewByIdInChildren(R.id.text_start_bg, rootView));

                                             if (textStartBg != null) {
                                                AppCompatTextView titleScale = AppCompatTextView.class.cast(AppUtils6.findViewByIdInChildren(R.id.title_scale, rootView));

                                                if (titleScale != null) {
                                                   AppCompatTextView titleSize = AppCompatTextView.class.cast(AppUtils6.findViewByIdInChildren(R.id.title_size, rootView));

                                                   if (titleSize != null) {
                                                      FrameLayout topTools = FrameLayout.class.cast(AppUtils6.findViewByIdInChildren(R.id.top_tools, rootView));

                                                      if (topTools != null) {
                                                         AppCompatTextView tvFreeUnlocksToday = AppCompatTextView.class.cast(AppUtils6.findViewByIdInChildren(R.id.tvFreeUnlocksToday, rootView));

                                                         if (tvFreeUnlocksToday != null) {
                                                            // Cast to ConstraintLayout, so a viewBg that exists
                                                            // but has another type throws here rather than being
                                                            // reported as missing.
                                                            ConstraintLayout viewBg = ConstraintLayout.class.cast(AppUtils6.findViewByIdInChildren(R.id.viewBg, rootView));

                                                            if (viewBg != null) {
                                                               // The only success path. All eighteen values are
                                                               // non-null here, and the two nested bindings are
                                                               // stored in place of their views.
                                                               return new FragmentToolsExpandBinding((ConstraintLayout) rootView, binding_aiGuidelineMask, binding_fragmentTopPro, fragment, redo, undo, interceptLayout, compareOrigin, pro, rvCrop, seekBar, space, textStart, textStartBg, titleScale, titleSize, topTools, tvFreeUnlocksToday, viewBg);
                                                            } else {
                                                               id = R.id.viewBg;
                                                            }
                                                         } else {
                                                            id = R.id.tvFreeUnlocksToday;
                                                         }
                                                      } else {
                                                         id = R.id.top_tools;
                                                      }
                                                   } else {
                                                      id = R.id.title_size;
                                                   }
                                                } else {
                                                   id = R.id.title_scale;
                                                }
                                             } else {
                                                id = R.id.text_start_bg;
                                             }
                                          } else {
                                             id = R.id.text_start;
                                          }
                                       } else {
                                          id = R.id.space;
                                       }
                                    } else {
                                       id = R.id.seek_bar;
                                    }
                                 } else {
                                    id = R.id.rv_crop;
                                 }
                              } else {
                                 id = R.id.iv_pro;
                              }
                           } else {
                              id = R.id.iv_compare_origin;
                           }
                        } else {
                           id = R.id.interceptLayout;
                        }
                     } else {
                        id = R.id.imgUndo;
                     }
                  } else {
                     id = R.id.imgRedo;
                  }
               } else {
                  id = R.id.frameFragment;
               }
            } else {
               id = R.id.fragment_top_pro;
            }
         } else {
            // Outermost failure: nothing has been found yet, so neither nested binding was built.
            id = R.id.ai_guideline_mask;
         }
      }

      // Reports the first required view that was not found.
      Preconditions3.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      // Reached only when Preconditions3.fail returns normally; callers must then expect null.
      return null;
   }

   public static FragmentToolsExpandBinding inflate(LayoutInflater inflater) {
      // No parent is given, so the root's XML layout params are dropped and the view is not
      // attached.
      return inflate(inflater, null, false);
   }

   public static FragmentToolsExpandBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // parent here only supplies layout params; attaching is done by addView below, so parent
      // must be non-null when attachToParent is true.
      View rootView = inflater.inflate(R.layout.fragment_tools_expand, parent, false);
      if (attachToParent) {
         parent.addView(rootView);
      }
      // The root is added to parent before bind checks its children, so a failing bind leaves it
      // attached.
      return bind(rootView);
   }

   @Override
   public ConstraintLayout getRoot() {
      // Returns the same view that was passed to bind, already cast to ConstraintLayout.
      return rootView;
   }
}
