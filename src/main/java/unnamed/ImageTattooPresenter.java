/*
 * Prepares tattoo groups for the edit screen and pushes them into tattooDataSource.groups, either
 * as read (updateList) or with cloud groups merged in by group id (mergeList). filterGroups drops
 * groups and items whose minimum code version is above the app's version code and fills each
 * remaining item's unset fields from its group. boundListCacheId links this screen to a snapshot
 * in TattooContainerPresenter.sharedCache: it is saved in the bundle, read back in
 * restoreInstanceState, and used to store a copy of the editing grid item's shapeConfig. The
 * presenter registers itself with DownloadManager2 when a remote version check runs, reloads the
 * config after a save with state 1, and unregisters in destroy.
 */
package unnamed;

import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.tattoo.TattooGroup;
import com.bravonex.pridavio.data.itembean.tattoo.TattooRvItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.lifecycle.LifecycleOwner;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.Dispatchers;

public final class ImageTattooPresenter extends PresenterBase2 implements EventListener, ItemOperationCallback {
   public final TattooDataSource tattooDataSource;
   public final LifecycleOwner dataSourceProvider;
   public long boundListCacheId;
   /** The edit screen's loading state and events. */
   public final LoadingViewModel viewModel;

   public ImageTattooPresenter(OutlineHost baseContext, TattooDataSource tattooDataSource, LoadingViewModel loadingViewModel, LifecycleOwner dataSourceProvider) {
      super(baseContext, loadingViewModel);
      // Throws NullPointerException for a null data source before any field is set.
      tattooDataSource.getClass();
      this.tattooDataSource = tattooDataSource;
      this.dataSourceProvider = dataSourceProvider;
      this.viewModel = loadingViewModel;
      // Boot-relative time gives a nonzero id per construction; saveState and restoreInstanceState
      // only use the id when it is above zero, and a saved id replaces this one on restore.
      this.boundListCacheId = SystemClock.elapsedRealtimeNanos();
   }

   /** The lifecycle the presenter's loads follow: the group screen's view. */
   public final LifecycleOwner getScope() {
      return this.dataSourceProvider;
   }

   /** The edit screen's loading state and events. */
   public final LoadingViewModel getStyleViewModel() {
      // Reads the model through the base class's target field, not viewModel; the cast throws
      // ClassCastException if target holds another type.
      return (LoadingViewModel) this.target;
   }

   /** The id the grid snapshot of this screen is cached under; the back event carries it. */
   public final long getCacheIdentify() {
      return this.boundListCacheId;
   }

   /** Shows the groups read from the local config. */
   public final void updateList(List groups) {
      this.tattooDataSource.groups.setValue(groups);
   }

   /**
    * Shows the local groups with the cloud's merged in: a cloud group replaces the local group of
    * the same id, and the cloud's new groups follow the local ones.
    */
   public final void mergeList(List localGroups, List cloudGroups) {
      // Works on a copy, so the caller's local list is left unchanged.
      ArrayList merged = new ArrayList(localGroups);
      for (Object element : cloudGroups) {
         TattooGroup cloud = (TattooGroup) element;
         int index = -1;
         // Linear search by id using TextUtils.equals, which also treats two null ids as equal;
         // the cost grows with local count times cloud count.
         for (int i = 0; i < merged.size(); i++) {
            if (TextUtils.equals(((TattooGroup) merged.get(i)).mGroupId, cloud.mGroupId)) {
               index = i;
               break;
            }
         }
         if (index >= 0) {
            // Replacing in place keeps the local group's position; for example local [A, B] with
            // cloud [B2, C] gives [A, B2, C].
            merged.set(index, cloud);
         } else {
            // An appended group can be matched by a later cloud group with the same id, so the
            // last duplicate in the cloud list wins.
            merged.add(cloud);
         }
      }
      this.tattooDataSource.groups.setValue(merged);
   }

   // Drops groups and items that need a newer app version, then copies group defaults into each item.
   public static List filterGroups(ContextWrapper context, List list) {
      // Returns Kotlin's shared immutable empty list, so callers must not add to the result.
      if(list.isEmpty()) {
         return EmptyList.INSTANCE;
      }

      ArrayList groups = new ArrayList();
      Iterator iterator = list.iterator();

      while(iterator.hasNext()) {
         TattooGroup group = (TattooGroup)iterator.next();
         int versionCode = AppUtils.getVersionCode(context);
         String minCodeVersion = group.mMinCodeVersion;
         Integer parsedVersion;
         int minVersion;
         // A null or non-numeric minimum counts as 0, so the group is kept.
         if(minCodeVersion != null && (parsedVersion = kotlin.text.StringsKt.toIntOrNull(minCodeVersion)) != null) {
            minVersion = parsedVersion.intValue();
         } else {
            minVersion = 0;
         }

         // For example, with version code 120 a group with minimum "130" is skipped, while "120"
         // or "abc" is kept.
         if(versionCode < minVersion) {
            continue;
         }

         Iterable groupItems = group.mItems;
         ArrayList items;
         if(groupItems != null) {
            items = new ArrayList();
            for(Object element : groupItems) {
               String itemMinCodeVersion = ((TattooRvItem)element).getMMinCodeVersion();
               Integer parsedItemVersion;
               int itemMinVersion;
               if(itemMinCodeVersion != null && (parsedItemVersion = kotlin.text.StringsKt.toIntOrNull(itemMinCodeVersion)) != null) {
                  itemMinVersion = parsedItemVersion.intValue();
               } else {
                  itemMinVersion = 0;
               }

               // Items use the same rule as groups: version code 120 keeps an item with minimum
               // "120" and drops one with "121".
               if(versionCode >= itemMinVersion) {
                  items.add(element);
               }
            }
         } else {
            items = null;
         }

         // Writes the filtered item list back into the caller's group object, even when that group
         // is then dropped below.
         group.mItems = items;
         // Groups with no items, or whose items were all filtered out, are left out of the result.
         if(items != null && !items.isEmpty()) {
            groups.add(group);
         }
      }

      // Second pass runs only over kept groups, so mItems here is a non-empty list.
      for(Object element : groups) {
         TattooGroup group = (TattooGroup)element;
         List<TattooRvItem> items = group.mItems;
         int size = items.size();

         for(int i = 0; i < size; ++i) {
            TattooRvItem item = items.get(i);
            item.initGroupItemProperty(group);
            // The unlock setup also receives the group's item count, here the filtered size.
            item.initUnlockProperty(group, size);
            // A zero blend mode, color mode or brightness counts as unset and takes the group's
            // value; a null minimum version takes the group's string.
            if(item.getMGlBlendMode() == 0) {
               item.setMGlBlendMode(group.mGlBlendMode);
            }

            if(item.getMColorMode() == 0) {
               item.setMColorMode(group.mColorMode);
            }

            if(item.getMDefaultBrightness() == 0) {
               item.setMDefaultBrightness(group.mDefaultBrightness);
            }

            if(item.getMMinCodeVersion() == null) {
               item.setMMinCodeVersion(group.mMinCodeVersion);
            }

            // Scale params are always overwritten with the group's, unlike the fields above.
            item.setMScaleParams(group.mScaleParams);
            // Load state is computed last, from the item's source path, after all group properties
            // are copied.
            item.mLoadState = item.initLoadState(context, item.getMSourcePath());
         }
      }

      return groups;
   }

   @Override
   public final void saveState(Bundle bundle) {
      super.saveState(bundle);
      long cacheId = this.boundListCacheId;
      // A null bundle or a non-positive id saves nothing, leaving restore with the newly made id.
      if(cacheId > 0L && bundle != null) {
         bundle.putLong("TattooGroupPresenter.mBoundListCacheIdentify", cacheId);
      }

   }

   @Override
   public final void onCheckRemoteVersion(boolean enabled) {
      if(enabled) {
         // Checks only when enabled; this presenter is passed as the listener, so onFileSaved and
         // onItemFailed receive its results.
         String version = ConfigProvider.getInstance().getLocalPath(6);
         String url = ConfigProvider.getRemoteUrl(6, ObjectsUtil.isRelease);
         DownloadManager2.getInstance(this.context).downloadIfUpdated(url, version, "LocalTattooPackageVersionLong", RemoteVersionConfig.getTattooPackageVersion(), this);
      }

   }

   @Override
   public final void restoreInstanceState(Intent intent, Bundle args, Bundle savedState) {
      super.restoreInstanceState(intent, args, savedState);
      // Without a container item or an editing grid item, the saved id is not read and the cache
      // is not touched.
      ContainerItem containerItem = (ContainerItem)ServiceState.getInstance(this.context).primary;
      if(containerItem != null) {
         GridImageItem gridItem = containerItem.getEditingGridItem();
         if(gridItem != null) {
            if(savedState != null) {
               this.boundListCacheId = savedState.getLong("TattooGroupPresenter.mBoundListCacheIdentify", this.boundListCacheId);
            }

            long cacheId = this.boundListCacheId;
            // Seeds the cache only when no snapshot exists under this id, so a restore never
            // replaces an earlier snapshot.
            if(cacheId > 0L && TattooContainerPresenter.sharedCache.get(cacheId) == null) {
               TattooContainerPresenter.sharedCache.put(Long.valueOf(cacheId), gridItem.shapeConfig.copy());
               return;
            }
         }
      }

   }

   @Override
   public final void notifyViewChanged() {
      // Emits a Unit value on the model's messages so observers redraw.
      this.viewModel.messages.emit(UnitObject.INSTANCE);
   }

   @Override
   public final void destroy() {
      super.destroy();
      // Unregisters from downloads before freeing the bitmap, so no download callback reaches this
      // destroyed presenter.
      DownloadManager2.getInstance(this.context).remove(this);
      GridImageItem gridItem;
      ContainerItem containerItem;
      if((containerItem = (ContainerItem)ServiceState.getInstance(this.context).primary) != null) {
         gridItem = containerItem.getEditingGridItem();
      } else {
         gridItem = null;
      }

      // Passes null when there is no container item or editing grid item.
      ImageUtils.recycleBitmap(gridItem != null?gridItem.previewBitmap:null);
   }

   @Override
   public final void onFileSaved(File file, String dir, int state, BaseItemElement item) {
      // Only state 1 unregisters and reloads the tattoo config; other states are ignored.
      if(state == 1) {
         DownloadManager2.getInstance(this.context).remove(this);
         TattooConfigReload.reloadTattooConfig(this);
      }

   }

   @Override
   public final void onItemFailed(Throwable error, String filePath, int state, BaseItemElement item) {
      // Logs the failed path and error; no retry or state change follows.
      Logger2.error("ImageTattooPresenter", "onLoadError path=" + filePath, error);
   }

   @Override
   public final void onItemStateChanged(int state, BaseItemElement item, String filePath) {
   }

   @Override
   public final void onProgressUpdate(long progress, long total, BaseItemElement item) {
   }
}
