/*
 * Reacts to many unrelated UI and RxJava callbacks from one class: the `type` given at
 * construction picks which branch runs in `accept`, `apply` and `onItemClick`, and how `target` is
 * cast. The branches feed list data into effect, font and HSL screens, advance progress dialogs,
 * open store links from a fragment result, and handle taps on image, blur, blend,
 * picture-in-picture, list, size and skin tone lists. Each branch reads and writes fields on its
 * target fragment and that fragment's presenter, so the target must be the object the branch
 * expects. `onFragmentResult` and `onActionClick` ignore `type` and cast `target` directly.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import io.reactivex.functions.Function;
import androidx.fragment.app.FragmentResultListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.math.MathUtils;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bravonex.pridavio.data.itembean.BottomNavigationItem;
import com.bravonex.pridavio.data.itembean.PipBlendBean;
import com.bravonex.pridavio.data.itembean.adjust.Hsl;
import com.bravonex.pridavio.data.itembean.effect.EffectCollage;
import com.bravonex.pridavio.data.itembean.effect.EffectGroup;
import com.bravonex.pridavio.data.itembean.effect.EffectRvItem;
import com.bravonex.pridavio.data.itembean.save.RecommendedAppInformation;
import com.bravonex.pridavio.data.itembean.skintone.SkinToneRvItem;
import com.bravonex.pridavio.databinding.FragmentHslBinding;
import com.bravonex.pridavio.databinding.FragmentPipBinding;
import com.bravonex.pridavio.databinding.FragmentPipBlendBinding;
import com.bravonex.pridavio.databinding.FragmentSkinToneBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.ui.adapter.recyclerview.ImageHslAdapter;
import com.bravonex.pridavio.ui.adapter.recyclerview.SkinToneAdapter;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import androidx.core.view.OnApplyWindowInsetsListener;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.internal.observers.ConsumerSingleObserver;

public final class TaskDispatcher implements OnItemClickListener, Consumer, Function, FragmentResultListener, ContralListener {
   /**
    * Selects the branch in `accept`, `apply` and `onItemClick`. A value with no case of its own
    * falls into the default branch, which casts `target` to that branch's type.
    */
   public final int type;
   /**
    * Cast according to `type` when a callback fires. If the object does not match the branch, the
    * call throws `ClassCastException` then, not at construction.
    */
   public final Object target;

   public TaskDispatcher(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   @Override
   public void accept(Object value) {
      switch(this.type) {
         // `value` is the list of `EffectCollage` tabs. The tab list is stored and shown first.
         // The rest runs only when the presenter has a render state.
         case 3:
            EffectPresenter effectPresenter = (EffectPresenter)this.target;
            effectPresenter.itemList = (List)value;
            EffectFragment effectFragment = (EffectFragment)effectPresenter.view;
            BaseQuickAdapter tabAdapter = effectFragment.tabAdapter;
            Handler mainHandler = effectFragment.mainHandler;
            tabAdapter.setNewData(effectPresenter.itemList);
            List collages = effectPresenter.itemList;
            RenderState state = effectPresenter.state;
            if (state != null) {
               // A fresh list is built on each emission, so a repeated emission replaces the
               // flattened groups instead of adding them a second time.
               effectPresenter.effectGroups = new ArrayList();

               // Flattens every collage's groups in tab order. A collage whose `mGroups` is null
               // adds nothing. For example, collages holding 2, null and 3 groups give 5 groups.
               for(EffectCollage collage : (List<EffectCollage>)collages) {
                  List groups = collage.mGroups;
                  if (groups != null) {
                     effectPresenter.effectGroups.addAll(groups);
                  }
               }

               ArrayList effectGroups = effectPresenter.effectGroups;
               effectFragment.effectAdapter.setNewData(effectGroups);
               // The help runnable is posted while the preference flag is false. The flag is not
               // set in this method.
               if (!Preferences.getBoolean("HasShowedEffectHelp", false)) {
                  mainHandler.post(new TaskRunner2(18, effectFragment));
               }

               String selectedItemId = state.itemId;
               // With no saved item id, an auto jump happens only when `mAutoJump` is non-empty
               // and `mAutoJumpId` is 3. The first group whose id matches, ignoring case, has its
               // item at index 0 clicked and is expanded, and the loop stops there. A matching
               // group must hold at least one item.
               if (TextUtils.isEmpty(selectedItemId)) {
                  if (!TextUtils.isEmpty(effectPresenter.mAutoJump) && effectPresenter.mAutoJumpId == 3) {
                     for(int groupIndex = 0; groupIndex < effectPresenter.effectGroups.size(); ++groupIndex) {
                        EffectGroup pendingGroup = (EffectGroup)effectPresenter.effectGroups.get(groupIndex);
                        String pendingGroupId = effectPresenter.mAutoJump;
                        if (pendingGroupId != null && pendingGroupId.equalsIgnoreCase(pendingGroup.mGroupId)) {
                           EffectRvItem firstItem = (EffectRvItem)pendingGroup.mItems.get(0);
                           effectFragment.onEffectClicked(firstItem, groupIndex, 0);
                           pendingGroup.mExpand = true;
                           mainHandler.post(new DispatchRunnable9(effectFragment, firstItem, groupIndex, 5));
                           break;
                        }
                     }
                  }
               } else {
                  // With a saved item id, every item of every group is compared, and the loops do
                  // not stop at a match. Each match triggers the selection calls, so if ids
                  // repeat, the last match decides the adapter selection. `mItemId` must be
                  // non-null for the comparison.
                  for(int groupPosition = 0; groupPosition < effectPresenter.effectGroups.size(); ++groupPosition) {
                     EffectGroup effectGroup = (EffectGroup)effectPresenter.effectGroups.get(groupPosition);

                     for(int itemPosition = 0; itemPosition < effectGroup.mItems.size(); ++itemPosition) {
                        EffectRvItem effectItem = (EffectRvItem)effectGroup.mItems.get(itemPosition);
                        if (effectItem.mItemId.equals(selectedItemId)) {
                           effectPresenter.updateControls(effectItem);
                           effectFragment.applyItemElement(3, effectItem);
                           effectFragment.effectAdapter.selectItem(groupPosition, itemPosition);
                           effectFragment.tabAdapter.setSelectedPosition(effectItem.mTabPosition);
                           mainHandler.post(new DispatchRunnable9(effectFragment, effectItem, groupPosition, 5));
                        }
                     }
                  }
               }
            }
            break;
         // Pushes the new font items to the text fragment. The selected item is restored only
         // while the fragment is attached and displayed.
         case 6:
            TextFontController fontController = (TextFontController)this.target;
            List items = (List)value;
            BaseTextEditFragment textFragment = (BaseTextEditFragment)fontController.view;
            textFragment.onItemsChanged(items);
            if (textFragment.isAttached() && textFragment.isDisplayed()) {
               textFragment.setSelectedItem(fontController.getSelectedTextItem());
            }
            break;
         // Both stored flags are unboxed from `value`, so a null emission throws
         // `NullPointerException`.
         case 10:
            ((ChipSelectionSubscriber)this.target).terminated = (Boolean)value;
            break;
         case 11:
            ((PortraitMattingHelper)this.target).initialized = (Boolean)value;
            break;
         // The emitted value is ignored: each emission moves the dialog one step forward, for
         // example from 4 to 5.
         case 12:
            ProgressDialogFragment progressDialog = (ProgressDialogFragment)this.target;
            progressDialog.updateProgress(progressDialog.progress + 1);
            break;
         // Same one-step advance on each emission, using the AI dialog's `progressState`.
         case 16:
            AiProgressDialog aiProgressDialog = (AiProgressDialog)this.target;
            aiProgressDialog.startProgress(aiProgressDialog.progressState + 1);
            break;
         case 17:
            // The dialog is reached through the holder's `value` field. It moves to its current
            // state plus one.
            TypedHolder holder = (TypedHolder)this.target;
            int tipState = ((ProgressAiDialog)holder.value).state;
            ((ProgressAiDialog)holder.value).setState(tipState + 1);
            break;
         // Any type without its own case passes the emitted value straight to the callback.
         default:
            ((RedeemCodeCallback)this.target).invoke(value);
      }

   }

   @Override
   public Object apply(Object input) {
      Object result;
      switch(this.type) {
         case 22:
            result = ((SwitchingFunction1)this.target).invoke(Objects.requireNonNull(input));
            break;
         default:
            result = ((DispatchingFunction)this.target).invoke(Objects.requireNonNull(input));
      }

      return result;
   }

   @Override
   public void onFragmentResult(String requestKey, Bundle result) {
      ImageSaveFragment editFragment = (ImageSaveFragment)this.target;
      RecommendedAppInformation info = (RecommendedAppInformation)result.getSerializable("Arguments_Info");
      if (info != null) {
         SaveImageFragment savePresenter = (SaveImageFragment)editFragment.presenter;
         Context context = editFragment.host;
         savePresenter.getClass();
         String appPackage = info.getAppPackage();
         String promoteSuffix = "&" + info.getPromoteCode();
         String marketUrl = ModelPathUtils.concat("market://details?id=", appPackage);
         String webUrl = ModelPathUtils.concat("https://play.google.com/store/apps/details?id=", appPackage);
         String marketLink = marketUrl.concat(promoteSuffix);
         String webLink = webUrl.concat(promoteSuffix);
         // If the Play Store package is installed, it tries three launches in turn. Each failure
         // is logged and falls through to the next attempt, and each success returns. If all three
         // fail, the method returns without reaching the final fallback. If the store is not
         // installed, control skips to the plain web link below.
         if (Collector.isAppInstalled(context, "com.android.vending")) {
            // Try the Play Store activity first, then the Play Store package, then any browser
            try {
               Uri uri = Uri.parse(marketLink);
               Intent intent = new Intent("android.intent.action.VIEW");
               // `FLAG_ACTIVITY_NEW_TASK` lets `startActivity` work when `host` is a context that
               // is not an `Activity`.
               intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               // The first attempt names the store's activity explicitly with the market link. It
               // throws if that component cannot be started.
               intent.setClassName("com.android.vending", "com.google.android.finsky.activities.MainActivity");
               intent.setData(uri);
               context.startActivity(intent);
               return;
            } catch (Exception e) {
               Logger2.error("Utils", "download app1", e);

               try {
                  Uri uri = Uri.parse(webLink);
                  Intent intent = new Intent("android.intent.action.VIEW");
                  // The second attempt opens the web link but restricts it to the store package.
                  intent.setPackage("com.android.vending");
                  intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  intent.setData(uri);
                  context.startActivity(intent);
                  return;
               } catch (Exception e1) {
                  Logger2.error("Utils", "download app2", e1);

                  try {
                     // The last store-path attempt sends the web link to any app that handles it.
                     Uri uri = Uri.parse(webLink);
                     Intent intent = new Intent("android.intent.action.VIEW");
                     intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                     intent.setData(uri);
                     context.startActivity(intent);
                     return;
                  } catch (Exception e2) {
                     Logger2.error("Utils", "download app3", e2);
                     return;
                  }
               }
            }
         }

         try {
            // Reached only when the store package is not installed. Any handler of the web link
            // may open it.
            Uri uri = Uri.parse(webLink);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);
            context.startActivity(intent);
         } catch (Exception e) {
            Logger2.error("Utils", "download app4", e);
         }
      }

   }

   @Override
   public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      // `position` is the adapter position of the tapped row. Types 0, 2, 13, 14, 25 and 27 have
      // their own branches. Every other type is treated as the skin tone list.
      switch(this.type) {
         case 0: {
            ImageSwitchFragment switchFragment = (ImageSwitchFragment)this.target;
            // Taps are ignored while the edit activity shows its progress bar. The log line
            // reports the same two checks.
            if (!(switchFragment.activity instanceof ImageEditActivity) || !((ImageEditActivity)switchFragment.activity).isProgressBarShown()) {
               Logger2.log(3, switchFragment.logTag, "progressViewIsShowing=" + (switchFragment.activity instanceof ImageEditActivity && ((ImageEditActivity)switchFragment.activity).isProgressBarShown()) + " mActivity instanceof ImageEditActivity" + (switchFragment.activity instanceof ImageEditActivity));
               // Taps are also ignored while the fragment is busy, while the shared animator
               // blocks input, or when the tapped row is already selected.
               if (!switchFragment.busy && !Animator2.getInstance().isBlocked() && switchFragment.imageAdapter.selectedPosition != position) {
                  ImageSource imageSource = switchFragment.imageSource;
                  if (imageSource != null) {
                     // Image source indices are one ahead of adapter positions, so position 0 maps
                     // to index 1.
                     int index = position + 1;
                     // A missing original refreshes the list and shows a toast. Otherwise, only a
                     // successful `select` records the pending position and applies the change.
                     if (imageSource.isMissing(index)) {
                        switchFragment.refreshImages();
                        CommonUtils.showCenterToast(0, switchFragment.localeContext.getString(R.string.original_image_not_found));
                     } else if (switchFragment.imageSource.select(index)) {
                        switchFragment.pendingPosition = position;
                        switchFragment.applySelection();
                     }
                  }
               }
            }
            return;
         }
         case 2: {
            BlurBackgroundFragment blurFragment = (BlurBackgroundFragment)this.target;
            boolean alreadySelected = blurFragment.blurAdapter.getSelectedPosition() == position;
            BlurItem blurItem = (BlurItem)blurFragment.blurAdapter.getItem(position);
            if (blurItem != null) {
               boolean custom = blurItem.isCustom;
               // A custom slot with an empty path opens the image picker with pick type 2. When
               // the host is a background fragment, "Blur_add" is stored as its pending value and
               // logged. `path` must be non-null.
               if (custom && blurItem.path.length() <= 0) {
                  Bundle pickBundle = new Bundle();
                  pickBundle.putString("Key.Pick.Image.path", "");
                  pickBundle.putInt("Key.Pick.Image.Type", 2);
                  ((ImageEditActivity)blurFragment.activity).openFragmentWithAnim(ImagePickerFragment.class, pickBundle, R.anim.bottom_in_percent_10, R.anim.bottom_out_percent_10);
                  if (blurFragment.host instanceof BackgroundFragment) {
                     BackgroundFragment backgroundFragment = (BackgroundFragment)blurFragment.host;
                     backgroundFragment.pendingSavePathB = "Blur_add";
                     Analytics.logEvent(backgroundFragment.localeContext, "BGClick", "Blur_add");
                  }
               } else if (alreadySelected) {
                  // Tapping the selected custom slot again replaces slot 0 with a fresh
                  // placeholder item and clears both the selection (-1) and the blur. Tapping a
                  // selected non-custom item does nothing.
                  if (custom) {
                     BlurBackgroundPresenter blurPresenter = (BlurBackgroundPresenter)blurFragment.presenter;
                     ArrayList blurItems = blurPresenter.items;
                     if (!blurItems.isEmpty()) {
                        blurItems.set(0, new BlurItem("", blurPresenter.placeholder, true));
                     }

                     blurFragment.blurAdapter.setSelectedPosition(-1);
                     blurFragment.clearBlur();
                  }
               } else {
                  // A new choice first applies element 5 with no item, then marks the row and
                  // applies that blur.
                  blurFragment.applyItemElement(5, null);
                  blurFragment.blurAdapter.setSelectedPosition(position);
                  blurFragment.applyBlur(blurItem);
               }
            }
            return;
         }
         case 13: {
            PipBlendFragment blendFragment = (PipBlendFragment)this.target;
            PipBlendBean blendBean = (PipBlendBean)blendFragment.blendAdapter.getItem(position);
            PipBlendPresenter blendPresenter = (PipBlendPresenter)blendFragment.presenter;
            // Writes the chosen blend type onto the presenter's current item and redraws, then
            // selects the row and centres it in the list.
            blendPresenter.currentItem.filterType = blendBean.getBlendType();
            ((BaseEditFragment)blendPresenter.view).requestRender();
            blendFragment.blendAdapter.setSelectedPosition(position);
            ViewUtils.scrollToCenter(blendFragment.layoutManager, position, ((FragmentPipBlendBinding)blendFragment.binding).recyclerBlend);
            return;
         }
         case 14: {
            PipFragment pipFragment = (PipFragment)this.target;
            // Ignored while the shared animator blocks input or the host shows its progress bar.
            if (!Animator2.getInstance().isBlocked() && !pipFragment.hostActivity.isProgressBarShown()) {
               BottomNavigationItem navItem = (BottomNavigationItem)pipFragment.bottomAdapter.getData().get(position);
               // A disabled entry does nothing except show the "add limit" toast, and only when at
               // least one picture-in-picture item exists.
               if (!navItem.mEnable) {
                  if (!((PipPresenter)pipFragment.presenter).pipHelper.isEmpty()) {
                     CommonUtils.showCenterToast(0, pipFragment.localeContext.getString(R.string.tip_pip_add_limit));
                  }
               } else {
                  int typeId = navItem.mTypeId;
                  switch(typeId) {
                     case 15: {
                        PipPresenter mirrorPresenter = (PipPresenter)pipFragment.presenter;
                        EditableSticker mirrorItem = mirrorPresenter.pipHelper.getSelected();
                        if (mirrorItem != null) {
                           mirrorItem.flipHorizontal();
                           int mirrorAction = EditActions.FLIP_HORIZONTAL;
                           // Flip actions record codes 29 (horizontal) and 30 (vertical) and
                           // redraw. Nothing happens when no item is selected.
                           mirrorPresenter.recordAction(29);
                           ((BaseEditFragment)mirrorPresenter.view).requestRender();
                        }
                        break;
                     }
                     case 16: {
                        PipPresenter flipPresenter = (PipPresenter)pipFragment.presenter;
                        EditableSticker flipItem = flipPresenter.pipHelper.getSelected();
                        if (flipItem != null) {
                           flipItem.flipVertical();
                           int flipAction = EditActions.FLIP_VERTICAL;
                           flipPresenter.recordAction(30);
                           ((BaseEditFragment)flipPresenter.view).requestRender();
                        }
                        break;
                     }
                     case 19: {
                        PipPresenter addPresenter = (PipPresenter)pipFragment.presenter;
                        // The picker opens while the count is 10 or fewer: with 10 items it opens,
                        // with 11 it does not.
                        if (addPresenter.pipHelper.getCount() <= 10) {
                           PipFragment addHost = (PipFragment)addPresenter.view;
                           Bundle addBundle = new Bundle();
                           addBundle.putInt("Key.Pick.Image.Type", 3);
                           ((ImageEditActivity)addHost.host).openFragmentWithAnim(SelectImageFullFragment.class, addBundle, R.anim.bottom_in_percent_100, R.anim.bottom_out_percent_100);
                        }
                        break;
                     }
                     case 22: {
                        PipPresenter replacePresenter = (PipPresenter)pipFragment.presenter;
                        if (replacePresenter.pipHelper.getSelected() == null) {
                           break;
                        }

                        // The `replacing` flag is left set on the presenter when the same picker
                        // opens. Without a selection, nothing happens.
                        replacePresenter.replacing = true;
                        PipFragment replaceHost = (PipFragment)replacePresenter.view;
                        Bundle replaceBundle = new Bundle();
                        replaceBundle.putInt("Key.Pick.Image.Type", 3);
                        ((ImageEditActivity)replaceHost.host).openFragmentWithAnim(SelectImageFullFragment.class, replaceBundle, R.anim.bottom_in_percent_100, R.anim.bottom_out_percent_100);
                        break;
                     }
                     case 23: {
                        PipPresenter duplicatePresenter = (PipPresenter)pipFragment.presenter;
                        EditableSticker pipItem = duplicatePresenter.pipHelper.getSelected();
                        if (pipItem == null) {
                           break;
                        }

                        ((BaseEditFragment)duplicatePresenter.view).setItemVisible(4, true);
                        PipDuplicateCallable callable = new PipDuplicateCallable(pipItem);
                        Single source = Single.fromCallable(callable);
                        PipTaskCallback mapper = new PipTaskCallback(duplicatePresenter, 0);
                        Single asyncResult = source.map(mapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                        PipTaskCallback onSuccess = new PipTaskCallback(duplicatePresenter, 1);
                        PipTaskCallback onError = new PipTaskCallback(duplicatePresenter, 2);
                        ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, onError);
                        asyncResult.subscribe(observer);
                        duplicatePresenter.disposables.add(observer);
                        break;
                     }
                     case 24: {
                        PipPresenter deletePresenter = (PipPresenter)pipFragment.presenter;
                        // Passes the current selection as is, which may be null.
                        deletePresenter.deleteItem(deletePresenter.pipHelper.getSelected());
                        break;
                     }
                     default: {
                        // Without a selection, no page opens. The first item is selected if any
                        // exist, and the bottom bar is refreshed.
                        if (((PipPresenter)pipFragment.presenter).pipHelper.getSelected() == null) {
                           if (!((PipPresenter)pipFragment.presenter).pipHelper.isEmpty()) {
                              ((PipPresenter)pipFragment.presenter).selectFirst();
                           }

                           ((PipPresenter)pipFragment.presenter).refreshBottomBar();
                           break;
                        }

                        Bundle pageBundle = new Bundle();
                        Class fragmentClass;
                        // Maps the entry type to an editing page. Adjust and filter pages receive
                        // "page_type" 1, and cutout receives "cutoutFrom" 1. An unknown type
                        // leaves the inner switch without opening anything.
                        if (typeId == 2) {
                           pageBundle.putInt("page_type", 1);
                           fragmentClass = AdjustFragment.class;
                        } else if (typeId == 13) {
                           pageBundle.putInt("page_type", 1);
                           fragmentClass = FilterFragment.class;
                        } else if (typeId == 14) {
                           fragmentClass = PipCropFragment.class;
                        } else if (typeId == 17) {
                           pageBundle.putInt("cutoutFrom", 1);
                           fragmentClass = CutoutFragment.class;
                        } else if (typeId == 18) {
                           fragmentClass = PipOutlineFragment.class;
                        } else if (typeId == 20) {
                           fragmentClass = PipBlendFragment.class;
                        } else if (typeId == 21) {
                           fragmentClass = PipEraserFragment.class;
                        } else {
                           break;
                        }

                        // This fragment removes itself before the chosen page opens.
                        pipFragment.removeFragment(pipFragment.getClass());
                        pipFragment.openFragment(fragmentClass, pageBundle);
                        break;
                     }
                  }

                  Logger2.debug("PipFragment", "onItemClick");
                  // The `break` statements above only leave the inner switch. So every tap on an
                  // enabled entry scrolls the bar and logs an event, even when the action itself
                  // did nothing.
                  pipFragment.layoutManager.smoothScrollToPosition(pipFragment.binding.recyclerBottomBar, new RecyclerView.State(), position);
                  int clickedTypeId = navItem.mTypeId;
                  String eventName;
                  // Known types map to fixed event names. Any other type is logged as its number,
                  // for example 7 becomes "7".
                  if (clickedTypeId != 2) {
                     switch(clickedTypeId) {
                        case 13:
                           eventName = "PipFilter";
                           break;
                        case 14:
                           eventName = "PipCrop";
                           break;
                        case 15:
                           eventName = "PipMirror";
                           break;
                        case 16:
                           eventName = "PipFlip";
                           break;
                        case 17:
                           eventName = "PipCutout";
                           break;
                        case 18:
                           eventName = "PipOutline";
                           break;
                        case 19:
                           eventName = "PipAdd";
                           break;
                        case 20:
                           eventName = "PipBlend";
                           break;
                        case 21:
                           eventName = "PipEraser";
                           break;
                        case 22:
                           eventName = "PipReplace";
                           break;
                        case 23:
                           eventName = "PipDuplicate";
                           break;
                        case 24:
                           eventName = "PipDelete";
                           break;
                        default:
                           eventName = clickedTypeId + "";
                           break;
                     }
                  } else {
                     eventName = "Adjust";
                  }

                  pipFragment.trackedItems.add(eventName);
                  Analytics.logEvent(pipFragment.localeContext, "AddClick", eventName);
               }
            }
            return;
         }
         case 25: {
            ManageListFragment listFragment = (ManageListFragment)this.target;
            CheckableItem checkableItem = (CheckableItem)listFragment.getListAdapter().getItem(position);
            if (checkableItem != null) {
               // XOR with true flips the checked flag. Only that row is redrawn before the
               // selection state is recomputed.
               checkableItem.checked ^= true;
               listFragment.getListAdapter().notifyItemChanged(position);
               listFragment.updateSelection();
            }
            return;
         }
         case 27: {
            SettingSizeFragment sizeFragment = (SettingSizeFragment)this.target;
            if (!Animator2.getInstance().isBlocked()) {
               // The chosen size is saved as "image_size" and set as a crash report key. A failure
               // while setting the key is swallowed. The analytics value is the size plus "px",
               // for example 1080 gives "1080px". The screen then closes.
               Integer size = sizeFragment.adapter.getItem(position);
               if (size != null) {
                  Preferences.putInt("image_size", size);
                  int sizeValue = size;
                  ArrayList pendingEvents = Analytics.resumedPages;

                  try {
                     FirebaseCrashlytics.getInstance().setCustomKey("imageSize", sizeValue);
                  } catch (Exception e) {
                  }

                  Analytics.logEvent(sizeFragment.localeContext, "ImageSize", size + "px");
                  sizeFragment.adapter.setSelectedPosition(position);
                  sizeFragment.onBackPressed();
               }
            }
            return;
         }
         default: {
            SkinToneFragment toneFragment = (SkinToneFragment)this.target;
            SkinToneAdapter toneAdapter = toneFragment.skinToneAdapter;
            // The list is centred on the tapped row even when the row is already selected.
            // Everything else runs only when the selection changes.
            if (toneAdapter != null) {
               SkinToneRvItem toneItem = (SkinToneRvItem)toneAdapter.getItem(position);
               if (toneItem != null) {
                  CenterLayoutManager layoutManager = toneFragment.layoutManager;
                  if (layoutManager != null) {
                     ViewUtils.scrollToCenter(layoutManager, position, ((FragmentSkinToneBinding)toneFragment.binding).rvSkinTone);
                  }

                  if (toneAdapter.getSelectedPosition() != position) {
                     toneAdapter.setSelectedPosition(position);
                     SkinTonePresenter tonePresenter = (SkinTonePresenter)toneFragment.presenter;
                     EffectSettings renderer = tonePresenter.toneState;
                     if (renderer != null) {
                        tonePresenter.selectedItem = toneItem;
                        // The "none" item clears the style with an empty key, keeps the current
                        // strength and hides the slider.
                        if (toneItem.isNone()) {
                           renderer.update("", renderer.getStrength());
                           ViewUtils.setVisible(((SkinToneFragment)tonePresenter.view).binding.topContainer, false);
                        } else {
                           HashMap strengths = tonePresenter.progressByStyle;
                           String styleKey = toneItem.getStyleKey();
                           Object stored = strengths.get(styleKey);
                           // Each style remembers its own slider value in `progressByStyle`. A
                           // style seen for the first time starts at 80 and that value is stored.
                           if (stored == null) {
                              stored = 80;
                              strengths.put(styleKey, stored);
                           }

                           int strength = ((Number)stored).intValue();
                           // The renderer gets the stored value divided by 100 and clamped to
                           // 0..1: 80 gives 0.8 and 130 gives 1.0. The slider receives the raw
                           // integer.
                           renderer.update(toneItem.getStyleKey(), MathUtils.clamp(strength / 100.0F, 0.0F, 1.0F));
                           SkinToneFragment toneView = (SkinToneFragment)tonePresenter.view;
                           ViewUtils.setVisible(toneView.binding.topContainer, true);
                           toneView.binding.topContainer.setSeekBarProgress(strength, 0);
                        }

                        ((BaseEditFragment)tonePresenter.view).requestRender();
                        tonePresenter.requestUnlock();
                     }

                     Analytics.logEvent(toneFragment.localeContext, "ToneClick", toneItem.getEventName());
                  }
               }
            }
            return;
         }
      }
   }

   @Override
   public boolean onActionClick(int tab) {
      HslAdjustFragment hslFragment = (HslAdjustFragment)this.target;
      if (!hslFragment.presenter.isModelReady()) {
         CommonUtils.showCenterToast(0, hslFragment.localeContext.getString(R.string.model_downloading));
         hslFragment.presenter.downloadModel();
         return true;
      } else {
         // The state is reset before the new tab is stored, and the sample list is rebuilt for the
         // newly selected property.
         hslFragment.presenter.resetState();
         HslAdjustPresenter hslPresenter = hslFragment.presenter;
         hslPresenter.mCurrentGroundType = tab;
         hslPresenter.updateSelectedProperty();
         List samples = Hsl.getHslSamples(hslPresenter.context, hslPresenter.mHslSelectedProperty);
         HslAdjustFragment hslView = (HslAdjustFragment)hslPresenter.view;
         hslView.hslAdapter.setNewData(samples);
         ImageHslAdapter hslAdapter = hslView.hslAdapter;
         // The sample at the adapter's selected position is applied when present. A null result,
         // such as for an unset position, skips it.
         Hsl hsl = (Hsl)hslAdapter.getItem(hslAdapter.getSelectedPosition());
         if (hsl != null) {
            hslView.applyHslValues(hsl);
         }

         boolean changed = hslFragment.presenter.isChanged();
         ((FragmentHslBinding)hslFragment.binding).fhTopView.setResetBtnEnable(changed);
         if (tab == 0) {
            Analytics.logEvent(hslFragment.localeContext, "AdjustClick", "All");
         } else if (tab == 1) {
            Analytics.logEvent(hslFragment.localeContext, "AdjustClick", "Front");
         } else if (tab == 2) {
            Analytics.logEvent(hslFragment.localeContext, "AdjustClick", "Back");
         }

         return false;
      }
   }
}
