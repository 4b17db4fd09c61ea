/*
 * Gallery screen that hosts one GalleryTypeFragment per tab in a pager tied to a tab layout, with
 * a title, help icon, center-crop toggle and ad area. onViewCreated either rebuilds the children
 * from the tab items and ids saved in onSaveInstanceState, or builds a single photo tab; each
 * child gets the shared CollagePanel and a tag made from its type. The Key.Image.Auto.Jump
 * argument chooses the title, whether the help icon shows and which help fragment opens. Help
 * hints are posted on the help icon and removed in onDestroyView. The center-crop setting lives in
 * Preferences and is pushed into every child's image adapters.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.view.OneShotPreDrawListener;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayoutMediator;

import com.bravonex.pridavio.data.event.PurchasedEvent;
import com.bravonex.pridavio.data.itembean.GalleryTypeTabItem;
import com.bravonex.pridavio.data.itembean.toolsconfig.ToolsConfig;
import com.bravonex.pridavio.databinding.FragmentGalleryBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.ui.activity.MainActivity;
import com.bravonex.pridavio.ui.adapter.recyclerview.SelectImageAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModelLazy;

import org.greenrobot.eventbus.Subscribe;
import kotlin.reflect.KClass;

public class GalleryFragment extends BaseMvpFragment<FragmentGalleryBinding, GalleryView, GalleryPresenter2> implements GalleryView, View.OnClickListener {
   /**
    * Child pages in tab order, parallel to tabTitles; onSaveInstanceState saves one id per entry
    * in this order, and the restore matches them back by index.
    */
   public final ArrayList fragments;
   /**
    * Cache of children built here, keyed by media type; a fresh build checks it before the child
    * fragment manager, and onDestroy clears it.
    */
   public final HashMap fragmentsByType;
   /**
    * Tab items in pager order, saved under mTabText and read back by onViewCreated on a restore.
    */
   public final ArrayList tabTitles;
   /**
    * Set from the CleanGridItemList argument; when true, onViewCreated casts the host to
    * ImageEditActivity, so it must be one.
    */
   public boolean cleanGridItems;

   public TabLayoutMediator tabLayoutMediator;
   public final String logTag;
   /**
    * Shared panel given to every child, both when set through setMediaCallback and when children
    * are built in onViewCreated.
    */
   public CollagePanel mediaCallback;
   /**
    * While false, a first-time help hint is posted with a 3000 ms delay rather than on the next
    * pre-draw, and updateAdVisibility installs a layout height check.
    */
   public boolean isLaidOut;
   /**
    * Value of Key.Image.Auto.Jump, or -1 when the argument is absent; it selects the title,
    * whether the help icon shows and which help fragment opens.
    */
   public int autoJumpType;
   /**
    * Set when the help hint is posted with a delay; onDestroyView clears it.
    */
   public boolean helpHintPending;
   /**
    * Both runnables are posted on ivTopHelp; onDestroyView removes them so neither runs against a
    * destroyed view.
    */
   public final GalleryHelpRunnable helpHintRunnable;
   public final GalleryHelpRunnable helpHideRunnable;
   /**
    * Tab colors are read from resources in onViewCreated.
    */
   public int whiteColor;
   public int normalTabColor;
   /**
    * Lazily resolved VisibilityViewModel whose isVisible is observed in onActivityCreated.
    */
   public final ViewModelLazy viewModelDelegate;
   public GalleryPagerAdapter pagerAdapter;

   public GalleryFragment() {
      this.isLaidOut = false;
      this.helpHintPending = false;
      this.helpHintRunnable = new GalleryHelpRunnable(this, 0);
      this.helpHideRunnable = new GalleryHelpRunnable(this, 1);
      this.logTag = "GalleryFragment";
      this.tabTitles = new ArrayList();
      this.fragments = new ArrayList();
      this.fragmentsByType = new HashMap();
      ProviderFunction ownerProducer = new ProviderFunction(10, this);
      ProviderFunction storeOwnerProducer = new ProviderFunction(11, ownerProducer);
      // NONE means no locking, so the owner must be resolved on one thread, which holds for the
      // main-thread lifecycle callbacks that read it.
      Lazy storeOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, storeOwnerProducer);
      KClass visibilityKtClass = Reflection.getOrCreateKotlinClass(VisibilityViewModel.class);
      ViewModelProviderFactory visibilityStore = new ViewModelProviderFactory(storeOwner, 10);
      ProviderFunction visibilityProvider = new ProviderFunction(6, this, storeOwner);
      // The view model is created on the first getValue(), which onViewCreated forces before
      // onActivityCreated observes it.
      this.viewModelDelegate = new ViewModelLazy(visibilityKtClass, visibilityStore, visibilityProvider);
   }

   @Override
   public final BasePresenter createPresenter(BaseMvpFragment fragment) {
      // The presenter is built around this fragment and given its own tag.
      GalleryPresenter2 presenter = new GalleryPresenter2(this);
      presenter.tag = "GalleryPresenter";
      return presenter;
   }

   @Override
   public final void onDestroy() {
      // Clearing both lists drops this fragment's references to its children before it is
      // destroyed.
      this.fragments.clear();
      this.fragmentsByType.clear();
      super.onDestroy();
   }

   /**
    * true shows the full icon and false the fit icon; it is called with the IsCenterCrop
    * preference (default true) and on each toggle.
    */
   public final void updateCenterCropIcon(boolean isCenterCrop) {
      ((FragmentGalleryBinding)this.binding).ivCentercrop.setImageResource(isCenterCrop?lornenor.pictureeditor.photoeditor.R.drawable.icon_gallery_full:lornenor.pictureeditor.photoeditor.R.drawable.icon_gallery_fit);
   }

   @Override
   public final void onDestroyView() {
      // binding may already be null here, so the pending help callbacks are removed only while it
      // still exists.
      if(this.binding != null) {
         ((FragmentGalleryBinding)this.binding).ivTopHelp.removeCallbacks(this.helpHideRunnable);
         ((FragmentGalleryBinding)this.binding).ivTopHelp.removeCallbacks(this.helpHintRunnable);
      }

      // Clears the pending flag so a recreated view does not start with a stale hint.
      this.helpHintPending = false;
      Bundle args = this.getArguments();
      // Restores the host toolbar only when the fragment was opened with showToolbarLayout and
      // sits in an ImageEditActivity.
      if(args != null && this.host instanceof ImageEditActivity && args.getBoolean("showToolbarLayout")) {
         ((ImageEditActivity)this.host).setToolbarVisible(true);
      }

      // Any failure while hiding insets is swallowed so super.onDestroyView still runs.
      try {
         Activity hostActivity = this.host;
         if(hostActivity != null && hostActivity instanceof MainActivity) {
            Window window = hostActivity.getWindow();
            if(window != null) {
               View decorView = window.getDecorView();
               // The compat controller picks the platform controller by API level.
               WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, decorView);
               // When hosted by MainActivity, leaving hides inset type 2, the same type that
               // updateAdVisibility toggles.
               insetsController.hide(2);
            }
         }
      } catch (Exception ignore) {
         ;
      }

      super.onDestroyView();
   }

   /**
    * The reveal center is the help icon's center in screen coordinates; e.g. a 48 by 48 icon at
    * (100, 40) gives cx 124 and cy 64, and odd sizes round down through integer division.
    */
   public final void startCircularReveal(boolean isOpenAnima) {
      int[] location = new int[2];
      ((FragmentGalleryBinding)this.binding).ivTopHelp.getLocationOnScreen(location);
      int sourceWidth = ((FragmentGalleryBinding)this.binding).ivTopHelp.getMeasuredWidth();
      int sourceHeight = ((FragmentGalleryBinding)this.binding).ivTopHelp.getMeasuredHeight();
      int cx = location[0] + sourceWidth / 2;
      int cy = location[1] + sourceHeight / 2;
      Class helpProvider;
      // Types 31, 46, 47 and 48 use HeadshotHelpFragment; every other type, including -1, uses
      // FunctionHelpFragment.
      switch(this.autoJumpType) {
      case 31:
      case 46:
      case 47:
      case 48:
         helpProvider = HeadshotHelpFragment.class;
         break;
      default:
         helpProvider = FunctionHelpFragment.class;
      }

      Bundle args = new Bundle();
      args.putInt("Key.Circular.Reveal.CX", cx);
      args.putInt("Key.Circular.Reveal.CY", cy);
      args.putInt("Key.Image.Auto.Jump", this.autoJumpType);
      args.putBoolean("Key.Do.Open.Anima", isOpenAnima);
      // The chosen fragment class and the arguments travel inside the task passed to
      // loadHelpItems, together with the same type.
      LocalHelpLoader.loadHelpItems(this.localeContext, this.autoJumpType, new TaskRunnable(19, this, helpProvider, args));
   }

   /**
    * Runs the help task once, just before the pager's next draw, so it sees laid-out views;
    * OneShotPreDrawListener removes itself afterwards. Nothing is scheduled when the view is gone
    * or the fragment is detached.
    */
   public final void showHelpOnLayout() {
      if(this.binding != null && this.isAdded()) {
         DispatchRunnable showHelpTask = new DispatchRunnable(10, this);
         OneShotPreDrawListener.add(this.binding.viewPager, showHelpTask);
      }
   }

   @Override
   public final boolean onBackPressed() {
      // super gets the first chance; otherwise the back stack is popped to the class of the
      // presenter's view. true is returned in both cases.
      boolean handled = super.onBackPressed();
      if(!handled) {
         GalleryView galleryView = (GalleryView)((GalleryPresenter2)this.presenter).view;
         Class viewClass = galleryView.getClass();
         AppUtils3.popBackStackToFragment(((GalleryFragment)galleryView).host, viewClass);
      }

      return true;
   }

   /**
    * Stores the panel and updates the children already built; onViewCreated hands it to children
    * built later.
    */
   public final void setMediaCallback(CollagePanel impl) {
      this.mediaCallback = impl;
      Iterator iterator = this.fragments.iterator();

      while(iterator.hasNext()) {
         ((GalleryTypeFragment)iterator.next()).collagePanel = this.mediaCallback;
      }

   }

   /**
    * true hides the ad layout and inset type 2; false shows both and requests a banner unless
    * AdUtils.shouldHideAds reports true. Any failure leaves the ad layout hidden.
    */
   public final void updateAdVisibility(boolean isShow) {
      try {
         Window window = this.host.getWindow();
         View decorView = window.getDecorView();
         WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, decorView);
         if(isShow) {
            insetsController.hide(2);
            ViewUtils.setVisible(((FragmentGalleryBinding)this.binding).appAdLayout, false);
         } else {
            insetsController.show(2);
            ViewUtils.setVisible(((FragmentGalleryBinding)this.binding).appAdLayout, true);
            if(!AdUtils.shouldHideAds(this.host)) {
               MainAdUnitProvider.INSTANCE.attach(this, this.binding.appAdLayout);
            }
         }
      } catch (Exception e) {
         ViewUtils.setVisible(((FragmentGalleryBinding)this.binding).appAdLayout, false);
      }

      // Until layout is done, the root's current height is recorded, and the same runnable is
      // given to a layout-change listener and also posted after 300 ms.
      if(!this.isLaidOut && this.binding != null) {
         View root = ((FragmentGalleryBinding)this.binding).getRoot();
         int originalHeight = root.getHeight();
         GalleryHelpRunnable delayedCheck = new GalleryHelpRunnable(this, 2);
         root.addOnLayoutChangeListener(new LayoutHeightListener(originalHeight, delayedCheck));
         root.postDelayed(delayedCheck, 300L);
      }

   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
      // Saves the tab items and one id per child in the same order, so onViewCreated can pair them
      // by index.
      super.onSaveInstanceState(outState);
      ArrayList fragmentList = this.fragments;
      ArrayList ids = new ArrayList(this.fragments.size());
      Iterator iterator = fragmentList.iterator();

      while(iterator.hasNext()) {
         Fragment fragment = (Fragment)iterator.next();
         // BaseFragment children contribute their stable id; any other fragment falls back to its
         // hashCode widened to long.
         if(fragment instanceof BaseFragment) {
            ids.add(Long.valueOf(((BaseFragment)fragment).getStableId()));
         } else {
            ids.add(Long.valueOf((long)fragment.hashCode()));
         }
      }

      outState.putSerializable("mTabText", this.tabTitles);
      outState.putSerializable("ids", ids);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Analytics fire only on a first creation, not after a restore.
      if(savedInstanceState == null) {
         Analytics.logUserAction(this.localeContext, "SelectPage");
         Analytics.logFlowEvent(this.localeContext, "SelectPage");
      }

      // Forces the view model into existence now so onActivityCreated can observe it.
      this.viewModelDelegate.getValue();
      ((FragmentGalleryBinding)this.binding).fgTablayou.setLongClickable(false);
      // On API levels above 26 the tab layout's tooltip text is cleared, alongside the disabled
      // long click.
      if(Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
         ((FragmentGalleryBinding)this.binding).fgTablayou.setTooltipText("");
      }

      this.normalTabColor = this.localeContext.getColor(lornenor.pictureeditor.photoeditor.R.color.tab_normal_color);
      this.whiteColor = this.localeContext.getColor(lornenor.pictureeditor.photoeditor.R.color.white);
      this.pagerAdapter = new GalleryPagerAdapter(this);
      ArrayList titles = this.tabTitles;
      ArrayList fragments = this.fragments;
      boolean restoreProjectedTypeFlag;
      // Restore path: tabs and children come from the saved state instead of being created anew.
      if(savedInstanceState != null) {
         restoreProjectedTypeFlag = Preferences.getBoolean("IsCenterCrop", true);
         this.binding.ivCentercrop.setVisibility(View.VISIBLE);
         this.updateCenterCropIcon(restoreProjectedTypeFlag);
         titles.addAll((Collection)savedInstanceState.getSerializable("mTabText"));
         ArrayList savedIds = (ArrayList)savedInstanceState.getSerializable("ids");

         // Each saved id is looked up under the tag "f" + id, and index i is paired with
         // titles.get(i). A missing fragment is skipped, so fragments can end up shorter than
         // titles.
         for(int i = 0; i < savedIds.size(); ++i) {
            long id = ((Long)savedIds.get(i)).longValue();
            Fragment restored = this.getChildFragmentManager().findFragmentByTag("f" + id);
            if(restored != null) {
               GalleryTypeFragment childFragment = (GalleryTypeFragment)restored;
               fragments.add(childFragment);
               childFragment.tag = "fragment_tag_" + ((GalleryTypeTabItem)titles.get(i)).getType();
               childFragment.collagePanel = this.mediaCallback;
            }
         }

         String msg = "mFragmentList.size=" + fragments.size();
         Logger2.log(3, this.logTag, msg);
         this.pagerAdapter.setFragments(fragments);
         this.pagerAdapter.notifyDataSetChanged();
         // The tab layout is shown only when there are two or more tabs.
         if(titles.size() > 1) {
            this.binding.fgTablayou.setVisibility(View.VISIBLE);
         }
      }

      ((FragmentGalleryBinding)this.binding).viewPager.setAdapter(this.pagerAdapter);
      ((FragmentGalleryBinding)this.binding).viewPager.setOffscreenPageLimit(3);
      ((FragmentGalleryBinding)this.binding).viewPager.setUserInputEnabled(false);
      // With autoRefresh true, the mediator rebuilds tabs when the adapter changes, and
      // TabConfigurer sets up each tab as it is created. Swiping is off, so only tab selection or
      // setCurrentItem moves the pager.
      this.tabLayoutMediator = new TabLayoutMediator(this.binding.fgTablayou, this.binding.viewPager, true, new TabConfigurer(25, this));
      this.tabLayoutMediator.attach();
      ((FragmentGalleryBinding)this.binding).viewPager.registerOnPageChangeCallback(new GalleryPageChangeListener(this));
      ((FragmentGalleryBinding)this.binding).fgIvBack.setOnClickListener(this);
      ((FragmentGalleryBinding)this.binding).ivCentercrop.setOnClickListener(this);
      ((FragmentGalleryBinding)this.binding).ivTopHelp.setOnClickListener(this);
      Bundle args = this.getArguments();
      if(args != null) {
         this.cleanGridItems = args.getBoolean("CleanGridItemList", false);
         this.autoJumpType = args.getInt("Key.Image.Auto.Jump", -1);
         args.getBoolean("Key.Auto.Show.Gallery", false);
         // The title comes from the type's ToolsConfig when one exists, and the switch below is
         // only a fallback when that yields nothing; e.g. type 26 with no config shows the remove
         // string.
         if(this.autoJumpType != -1) {
            String titleText = "";
            ToolsConfig toolsConfig = ToolsConfig.findConfigBytType(this.autoJumpType);
            if(toolsConfig != null) {
               int textRes = toolsConfig.getGalleryTitleRes();
               titleText = this.localeContext.getString(textRes);
            }

            if(TextUtils.isEmpty(titleText)) {
               switch(this.autoJumpType) {
               case 1:
                  titleText = this.localeContext.getString(lornenor.pictureeditor.photoeditor.R.string.bottom_navigation_edit_filter);
                  break;
               case 3:
                  titleText = this.localeContext.getString(lornenor.pictureeditor.photoeditor.R.string.bottom_navigation_edit_effect);
                  break;
               case 11:
                  titleText = this.localeContext.getString(lornenor.pictureeditor.photoeditor.R.string.bottom_navigation_edit_cutout);
                  break;
               case 26:
                  titleText = this.localeContext.getString(lornenor.pictureeditor.photoeditor.R.string.bottom_navigation_edit_remove);
                  break;
               case 30:
                  titleText = this.localeContext.getString(lornenor.pictureeditor.photoeditor.R.string.bottom_navigation_edit_ai_retouch);
                  break;
               case 33:
                  titleText = this.localeContext.getString(lornenor.pictureeditor.photoeditor.R.string.bottom_navigation_edit_face);
                  break;
               case 37:
                  titleText = this.localeContext.getString(lornenor.pictureeditor.photoeditor.R.string.free_collage);
                  break;
               case 39:
                  titleText = this.localeContext.getString(lornenor.pictureeditor.photoeditor.R.string.bottom_item_node_body_adjust);
                  break;
               case 45:
                  titleText = this.localeContext.getString(lornenor.pictureeditor.photoeditor.R.string.bottom_item_node_flash);
                  break;
               case 50:
                  titleText = this.localeContext.getString(lornenor.pictureeditor.photoeditor.R.string.bottom_navigation_skin_tone);
               }
            }

            // Types 1, 37 and 50 never show the help icon; e.g. type 26 does.
            boolean shouldShowHelp = this.autoJumpType != 1 && this.autoJumpType != 37 && this.autoJumpType != 50;
            // With no title, both the title and the help icon are hidden, whatever shouldShowHelp
            // says.
            if(TextUtils.isEmpty(titleText)) {
               this.binding.tvTitle.setVisibility(View.GONE);
               this.binding.ivTopHelp.setVisibility(View.GONE);
            } else {
               this.binding.tvTitle.setVisibility(View.VISIBLE);
               ((FragmentGalleryBinding)this.binding).tvTitle.setText(titleText);
               this.binding.ivTopHelp.setVisibility(shouldShowHelp? View.VISIBLE : View.GONE);
               // A true HasShowedGalleryHelp_<type> preference suppresses the hint for that type.
               if(shouldShowHelp && !Preferences.getBoolean("HasShowedGalleryHelp_" + this.autoJumpType, false)) {
                  if(!this.isLaidOut) {
                     // Before layout, any earlier hint is removed and a fresh one is posted 3000
                     // ms later, so repeated calls leave only one pending.
                     this.helpHintPending = true;
                     ((FragmentGalleryBinding)this.binding).ivTopHelp.removeCallbacks(this.helpHintRunnable);
                     ((FragmentGalleryBinding)this.binding).ivTopHelp.postDelayed(this.helpHintRunnable, 3000L);
                  } else {
                     this.showHelpOnLayout();
                  }
               }
            }
         }
      }

      // This cast requires the host to be an ImageEditActivity whenever CleanGridItemList is true.
      if(this.cleanGridItems) {
         ((ImageEditActivity)this.host).refreshCollage = false;
      }

      // Fresh path: a single photo tab of type 0 replaces any existing titles and children.
      if(savedInstanceState == null) {
         String title;
         ArrayList tabs = new ArrayList();
         tabs.add(new GalleryTypeTabItem(this.localeContext.getString(lornenor.pictureeditor.photoeditor.R.string.photo), 0));
         titles.clear();
         titles.addAll(tabs);
         fragments.clear();
         // Material 1.2's mediator cannot detach; attached with autoRefresh, it rebuilds the tabs
         // itself on notifyDataSetChanged.

         ArrayList typeList = new ArrayList();
         // Each new child receives a copy of all of this fragment's arguments plus its
         // GalleryMediaType.
         Bundle args2 = this.getArguments() != null?this.getArguments():new Bundle();
         restoreProjectedTypeFlag = Preferences.getBoolean("IsCenterCrop", true);
         this.binding.ivCentercrop.setVisibility(View.VISIBLE);
         this.updateCenterCropIcon(restoreProjectedTypeFlag);
         Iterator i = tabs.iterator();

         while(i.hasNext()) {
            GalleryTypeTabItem fragmentTag = (GalleryTypeTabItem)i.next();
            title = "fragment_tag_" + fragmentTag.getType();
            typeList.add(Integer.valueOf(fragmentTag.getType()));
            Integer typeKey = Integer.valueOf(fragmentTag.getType());
            // Lookup order is the type cache, then the child fragment manager by tag, then a new
            // fragment; only a new fragment is added to the cache.
            GalleryTypeFragment targetFragment = (GalleryTypeFragment)this.fragmentsByType.get(typeKey);
            if(targetFragment == null) {
               targetFragment = (GalleryTypeFragment)this.getChildFragmentManager().findFragmentByTag(ClassHelper.tagOf(title));
            }

            if(targetFragment == null) {
               int mediaType = fragmentTag.getType();
               targetFragment = new GalleryTypeFragment();
               Bundle fragmentArgs = new Bundle();
               fragmentArgs.putAll(args2);
               fragmentArgs.putInt("GalleryMediaType", mediaType);
               targetFragment.setArguments(fragmentArgs);
               this.fragmentsByType.put(Integer.valueOf(fragmentTag.getType()), targetFragment);
            }

            // Every child gets the fragment_tag_<type> tag, even when reused. The panel is set
            // only when one exists, so otherwise a reused child keeps the one it had.
            targetFragment.tag = title;
            if(this.mediaCallback != null) {
               targetFragment.collagePanel = this.mediaCallback;
            }

            fragments.add(targetFragment);
         }

         // The start page is the position of AppUtils4.cachedIndex among the tab types, else 0;
         // with the single type 0 tab, any value other than 0 gives -1 and falls back to 0.
         int selectedIndex = typeList.indexOf(AppUtils4.cachedIndex);
         if(selectedIndex == -1) {
            selectedIndex = 0;
         }

         this.pagerAdapter.setFragments(fragments);
         this.pagerAdapter.notifyDataSetChanged();
         // Jumps without animation, and only when the pager is not already on that page.
         if(selectedIndex != ((FragmentGalleryBinding)this.binding).viewPager.getCurrentItem()) {
            ((FragmentGalleryBinding)this.binding).viewPager.setCurrentItem(selectedIndex, false);
         }

         // Posted to the main handler with the chosen index, so it runs after onViewCreated
         // returns.
         Editor hideAppHeaderTask = new Editor(selectedIndex, 10, this);
         this.mainHandler.post(hideAppHeaderTask);
         if(titles.size() > 1) {
            this.binding.fgTablayou.setVisibility(View.VISIBLE);
         }
      }

   }

   @Override
   public final void onActivityCreated(Bundle savedInstanceState) {
      // Observed with the view lifecycle owner, so the observer goes away when the view is
      // destroyed and is added again for a new view.
      super.onActivityCreated(savedInstanceState);
      ((VisibilityViewModel)this.viewModelDelegate.getValue()).isVisible.observe(this.getViewLifecycleOwner(), new VisibilityObserver(2, this));
   }

   @Override
   public final void onClick(View v) {
      // Clicks are ignored while Animator2 reports busy.
      if(!Animator2.getInstance().isBusy()) {
         switch(v.getId()) {
         case lornenor.pictureeditor.photoeditor.R.id.fg_iv_back:
            this.onBackPressed();
            break;
         case lornenor.pictureeditor.photoeditor.R.id.iv_centercrop:
            // Flips the stored preference (default true), e.g. true becomes false, then pushes the
            // new value into every page of every child.
            boolean newCenterCropState = !Preferences.getBoolean("IsCenterCrop", true);
            Preferences.putBoolean("IsCenterCrop", newCenterCropState);
            this.updateCenterCropIcon(newCenterCropState);
            if(this.fragments != null) {
               Iterator i = this.fragments.iterator();

               while(i.hasNext()) {
                  GalleryTypeFragment galleryTypeFragment = (GalleryTypeFragment)i.next();
                  if(galleryTypeFragment.pageFragments != null) {
                     Iterator imageFragments = galleryTypeFragment.pageFragments.iterator();

                     while(imageFragments.hasNext()) {
                        com.bravonex.pridavio.ui.fragment.common.SelectImageFragment imageFragment = (com.bravonex.pridavio.ui.fragment.common.SelectImageFragment)imageFragments.next();
                        if(imageFragment != null) {
                           SelectImageAdapter adapter = imageFragment.imageAdapter;
                           if(adapter != null) {
                              imageFragment.isCenterCrop = newCenterCropState;
                              // Only adapters whose mode differs are notified, across all items
                              // with the animated change token as payload.
                              if(adapter.centerCropMode != newCenterCropState) {
                                 adapter.centerCropMode = newCenterCropState;
                                 adapter.notifyItemRangeChanged(0, adapter.getItemCount(), SelectImageAdapter.animatedChangeToken);
                              }
                           }
                        }
                     }
                  }
               }
            }
            break;
         case lornenor.pictureeditor.photoeditor.R.id.iv_top_help:
            // Opens help with the opening animation.
            this.startCircularReveal(true);
         }
      }

   }

   @Subscribe
   public void onEvent(PurchasedEvent event) {
      // After a purchase the host releases its ad resources, and updateAdVisibility(true) then
      // hides the ad area.
      if(this.host instanceof BaseActivity) {
         ((BaseActivity)this.host).releaseAdResources();
      }

      this.updateAdVisibility(true);
   }

   @Override
   public final String getFragmentTag() {
      return this.logTag;
   }

   @Override
   public final HasRootView createBinding(LayoutInflater inflater, ViewGroup container) {
      // attachToParent is false because the fragment machinery adds the root to the container
      // itself.
      return FragmentGalleryBinding.inflate(inflater, container, false);
   }

    /** Whether the page is attached and not on its way out (a delayed page open runs only then). */
    public final boolean isActive() {
        return isAdded() && !isRemoving();
    }
}
