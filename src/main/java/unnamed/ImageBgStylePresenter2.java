/*
 * Edits the background style of the picture being edited, writing every choice (colour, gradient,
 * pattern, photo, alpha) straight into the container's own style object and then asking the
 * BaseImageBgFragment view to re-render. Each kind of choice sets gradientType, colorMode, shape,
 * colors and name in its own combination, and shape is used as an index into mItems or mBgItems,
 * with -1 meaning no item. Pattern items that are not yet loaded go through DownloadManager2 with
 * this presenter as the callback. The download callbacks update itemList and notify the view.
 * Photo loads run on the io scheduler and deliver on the main thread, and destroy disposes all
 * four load tasks.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;

import android.text.TextUtils;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;
import com.bravonex.pridavio.data.itembean.generic.PatternBgRvItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ImageBgStylePresenter2 extends BasePresenter implements ItemOperationCallback {
   /**
    * The container's mStyle object itself, so every change made through it edits the picture
    * directly.
    */
   public final SelfBackground itemState;
   /**
    * Snapshot read by applyColorBg; it is dereferenced without a check, so it must be set before
    * that call.
    */
   public SelfBackground savedState;
   public String initialPath = "";
   /**
    * List whose item states DownloadManager2.updateState changes in the download callbacks.
    */
   public List itemList;
   public List<ColorRvItem> pendingItems = new ArrayList<>();
   public final ArrayList loadedItems = new ArrayList<>();
   public List cachedList;
   /**
    * Shared by loadImageFromPath and loadSelfPhotoData; starting either one disposes the load
    * still running here, so only the latest photo load delivers.
    */
   public LambdaObserver photoLoadTask;
   public LambdaObserver colorLoadTask;
   public LambdaObserver bgLoadTask;
   public LambdaObserver thumbLoadTask;
   /**
    * The picture being edited; its mode decides which background choices apply.
    */
   public final ContainerItem containerItem;

   /**
    * The service's primary item must be a ContainerItem, or the cast throws ClassCastException.
    */
   public ImageBgStylePresenter2(BaseImageBgFragment fragment) {
      super(fragment);
      ContainerItem item = (ContainerItem) ServiceState.getInstance(context).primary;
      this.containerItem = item;
      SelfBackground style = item.mStyle;
      this.itemState = style;
      // The initial path is kept only in collage mode, for a non-empty name without the
      // "SelfBg_Pridavio" prefix. In every other case it stays empty.
      if(item.hasCollageMode() && !TextUtils.isEmpty(style.name) && !style.name.startsWith("SelfBg_Pridavio")) {
         this.initialPath = style.name;
      } else {
         this.initialPath = "";
      }
   }

   /**
    * Restores gradientType, colors, shape and alpha from savedState; colors is assigned by
    * reference, so both states share one array. An empty ColorRvItem then carries the current
    * layerIndex and tag to the view as its unlock type and id.
    */
   public final void applyColorBg() {
      SelfBackground saved = this.savedState;
      SelfBackground state = this.itemState;
      state.gradientType = saved.gradientType;
      state.colors = saved.colors;
      state.shape = saved.shape;
      state.alpha = saved.alpha;
      ColorRvItem element = new ColorRvItem("");
      element.mUnlockType = state.layerIndex;
      element.mUnlockId = state.tag;
      ViewRef currentView = this.view;
      ((BaseImageBgFragment) currentView).applyItemElement(5, element);
      ((BaseImageBgFragment) currentView).requestRender();
   }

   /**
    * A gradient item fills the background with its colours (gradient type 1, which the page's
    * hideProgress matches against its presets), after its unlock check (applyItemElement, as
    * applyPatternBg). Shape -1 and colorMode 0 make it a plain colour fill, not a photo.
    */
   public final void applyGradient(com.bravonex.pridavio.data.itembean.background.BgGradientItem item) {
      if(item == null) {
         return;
      }
      BaseImageBgFragment fragment = (BaseImageBgFragment) this.view;
      fragment.applyItemElement(5, item);
      SelfBackground state = this.itemState;
      state.gradientType = 1;
      state.colors = item.parseColor();
      state.colorMode = 0;
      state.shape = -1;
      fragment.requestRender();
   }

   /**
    * Outside collage and scene modes the background becomes a plain colorMode 2 fill with no name
    * and no item. Otherwise the style keeps pointing at an item and colorMode is left unchanged.
    */
   public final void applyMode(int alpha) {
      boolean imageMode = this.isCollageMode();
      ViewRef currentView = this.view;
      SelfBackground state = this.itemState;
      if(!imageMode && !this.isBackgroundMode()) {
         state.name = "";
         state.shape = -1;
         state.alpha = alpha;
         state.colorMode = 2;
         ((BaseImageBgFragment) currentView).requestRender();
      } else {
         int selected = this.containerItem.getSelectedIndex();
         int shape;
         // The selected index wins. Without a selection, scene mode uses the last background item
         // and collage uses the first: scene with 3 bg items and selection -1 gives shape 2.
         if(selected >= 0) {
            shape = selected;
         } else if(this.isBackgroundMode()) {
            // With no background items this yields -1.
            shape = this.containerItem.mBgItems.size() - 1;
         } else {
            shape = 0;
         }

         state.alpha = alpha;
         state.generateName();
         state.shape = shape;
         ((BaseImageBgFragment) currentView).requestRender();
      }
   }

   /**
    * A null item is ignored.
    */
   public final void applyPatternBg(PatternBgRvItem item) {
      if(item != null) {
         // An item that is not loaded is only queued for download, with type 0, the type the three
         // callbacks below react to. Nothing changes in the style on this call.
         if(!item.isLoadStateSuccess()) {
            DownloadManager2.getInstance(this.context).download(true, item, this, 0);
         } else {
            BaseImageBgFragment fragment = (BaseImageBgFragment) this.view;
            fragment.applyItemElement(5, item);
            SelfBackground state = this.itemState;
            state.layerIndex = item.mUnlockType;
            state.tag = item.mUnlockId;
            // Type 4 with an image path: colours are emptied, name cleared, alpha 0 and shape -1,
            // so no grid or sticker image is used; colorMode takes the item's local type.
            state.gradientType = 4;
            state.imagePath = item.getSourcePath(this.context, item.mSourcePath);
            state.flipped = item.isPattern;
            state.colorMode = item.mLocalType;
            state.shape = -1;
            state.colors = new int[0];
            state.name = "";
            state.alpha = 0;
            fragment.requestRender();
         }
      }
   }

   @Override
   public final void destroy() {
      super.destroy();
      // Each of the four tasks is disposed only if it exists and is not already disposed.
      LambdaObserver task = this.photoLoadTask;
      if(task != null && !task.isDisposed()) {
         task.getClass();
         DisposableHelper.dispose(task);
      }

      task = this.colorLoadTask;
      if(task != null && !task.isDisposed()) {
         task.getClass();
         DisposableHelper.dispose(task);
      }

      task = this.thumbLoadTask;
      if(task != null && !task.isDisposed()) {
         task.getClass();
         DisposableHelper.dispose(task);
      }

      task = this.bgLoadTask;
      if(task != null && !task.isDisposed()) {
         task.getClass();
         DisposableHelper.dispose(task);
      }

   }

   /**
    * Runs MultiTaskCallable 7 for the path off the main thread. DispatchingCallback then receives
    * the result together with isFallback and the path, errors are only logged, and sLibraryLoader
    * runs on completion.
    */
   public final void loadImageFromPath(String path, boolean isFallback) {
      LambdaObserver task = this.photoLoadTask;
      if(task != null && !task.isDisposed()) {
         task.getClass();
         DisposableHelper.dispose(task);
      }

      MultiTaskCallable callable = new MultiTaskCallable(7, this, path);
      Observable source = Observable.fromCallable(callable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      DispatchingCallback callback = new DispatchingCallback(this, isFallback, path, 3);
      Consumer<Throwable> errorHandler = e -> Logger2.error(e, "ImageBgStylePresenter2");
      MultiDispatcher completion = ImageLoadUtils.sLibraryLoader;
      LambdaObserver observer = new LambdaObserver(callback, errorHandler, completion, Functions.emptyConsumer());
      source.subscribe(observer);
      // Kept so the next load or destroy can cancel it.
      this.photoLoadTask = observer;
   }

   public final void loadSelfPhotoData() {
      LambdaObserver task = this.photoLoadTask;
      if(task != null && !task.isDisposed()) {
         task.getClass();
         DisposableHelper.dispose(task);
      }

      ContainerItem container = this.containerItem;
      // Starts from the style's stored item index; the selection below can override it.
      int index = container.mStyle.shape;
      int selected = container.getSelectedIndex();
      // prefer the selected item when it lies within the active list
      if(this.isBackgroundMode() ? selected >= 0 && selected < this.containerItem.mBgItems.size() : this.isCollageMode() && selected >= 0 && selected < this.containerItem.mItems.size()) {
         index = selected;
      }

      BaseItem item;
      String path;
      // A missing or out-of-range index falls back to the container's own choice. For example,
      // collage with shape 4, three items and selection -1 gives index 4, which is out of range,
      // so getSelectedOrFirstItem is used.
      if(this.isBackgroundMode()) {
         if(index >= 0 && index < this.containerItem.mBgItems.size()) {
            item = this.containerItem.mBgItems.get(index);
         } else {
            item = this.containerItem.getCurrentBgItem();
         }

         // Scene mode takes the sticker's name as the path.
         path = item != null ? ((EditableSticker)item).name : null;
      } else {
         if(index >= 0 && index < this.containerItem.mItems.size()) {
            item = (BaseItem)this.containerItem.mItems.get(index);
         } else {
            item = this.containerItem.getSelectedOrFirstItem();
         }

         // Every mode other than scene reads mItems as grid images: the label is used, or
         // imagePath when the label is empty.
         GridImageItem imageItem = (GridImageItem)item;
         path = imageItem != null ? imageItem.label : null;
         if(imageItem != null && TextUtils.isEmpty(path)) {
            path = imageItem.imagePath;
         }
      }

      // With a usable thumbnail the item itself is processed (task 9) and BgListConsumer gets the
      // result. Otherwise the path is loaded as a fallback, even when it is null.
      if(item != null && ImageUtils.isBitmapValid(item.mThumbBitmap)) {
         MultiTaskCallable callable = new MultiTaskCallable(9, item, path);
         Observable source = Observable.fromCallable(callable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
         BgListConsumer consumer = new BgListConsumer(this, 0);
         Consumer<Throwable> errorHandler = e -> Logger2.error(e, "ImageBgStylePresenter2");
         MultiDispatcher completion = ImageLoadUtils.sLibraryLoader;
         LambdaObserver observer = new LambdaObserver(consumer, errorHandler, completion, Functions.emptyConsumer());
         source.subscribe(observer);
         this.photoLoadTask = observer;
      } else {
         this.loadImageFromPath(path, true);
         Logger2.log("ImageBgStylePresenter", " loadSelfPhotoData error");
      }
   }

   @Override
   public final void onFileSaved(File file, String url, int type, BaseItemElement element) {
      // Only type 0 downloads are handled; a save marks the URL state 0 and is the only case
      // reported to the view with true.
      if(type == 0) {
         DownloadManager2 manager = DownloadManager2.getInstance(this.context);
         List items = this.itemList;
         manager.getClass();
         DownloadManager2.updateState(0, items, url);
         PlaybackView playbackView = (PlaybackView)this.view;
         playbackView.showMessage(url, true);
      }

   }

   @Override
   public final void onItemFailed(Throwable error, String url, int type, BaseItemElement element) {
      // A failure marks the URL state 2 and is reported with false.
      if(type == 0) {
         DownloadManager2 manager = DownloadManager2.getInstance(this.context);
         List items = this.itemList;
         manager.getClass();
         DownloadManager2.updateState(2, items, url);
         PlaybackView playbackView = (PlaybackView)this.view;
         playbackView.showMessage(url, false);
      }

   }

   @Override
   public final void onItemStateChanged(int type, BaseItemElement element, String url) {
      // A state change marks the URL state 1 and is also reported with false.
      if(type == 0) {
         DownloadManager2 manager = DownloadManager2.getInstance(this.context);
         List items = this.itemList;
         manager.getClass();
         DownloadManager2.updateState(1, items, url);
         PlaybackView playbackView = (PlaybackView)this.view;
         playbackView.showMessage(url, false);
      }

   }

   @Override
   public final void onProgressUpdate(long progress, long total, BaseItemElement element) {
   }

   /**
    * In a collage-capable container, an empty path means the background should come from one of
    * the container's own images. Any other path is stored as the name with shape -1.
    */
   public final void setBgPath(int alpha, String path) {
      if(this.containerItem.hasCollageMode() && TextUtils.isEmpty(path)) {
         this.itemState.generateName();
         int selected = this.containerItem.getSelectedIndex();
         boolean imageMode = this.isCollageMode();
         boolean outOfRange;
         // Collage mode: the selection is used when in range, and an out-of-range stored shape is
         // reset to 0. For example, selection -1, shape 5 and 3 items give shape 0.
         if(imageMode) {
            if(selected >= 0 && selected < this.containerItem.mItems.size()) {
               this.itemState.shape = selected;
            } else {
               SelfBackground state = this.itemState;
               if(state.shape >= 0 && state.shape <= this.containerItem.mItems.size() - 1) {
                  outOfRange = false;
               } else {
                  outOfRange = true;
               }

               if(outOfRange) {
                  state.shape = 0;
               }
            }
         } else if(this.isBackgroundMode()) {
            if(selected >= 0 && selected < this.containerItem.mBgItems.size()) {
               this.itemState.shape = selected;
            } else {
               SelfBackground state = this.itemState;
               if(state.shape < 0 || state.shape > this.containerItem.mBgItems.size() - 1) {
                  outOfRange = true;
               } else {
                  outOfRange = false;
               }

               if(outOfRange) {
                  state.shape = this.containerItem.mBgItems.size() - 1;
               }
            }
         }
      } else {
         SelfBackground state = this.itemState;
         state.name = path;
         state.shape = -1;
      }

      // Both branches end as an alpha-weighted colorMode 2 background.
      this.itemState.alpha = alpha;
      this.itemState.colorMode = 2;
      ((BaseImageBgFragment) this.view).requestRender();
   }
   /**
    * Scene mode: the picture stands on background stickers (mBgItems).
    */
   public final boolean isBackgroundMode() {
      return containerItem.isSceneMode();
   }

   /**
    * Collage mode: grid images (mItems) lie on the background.
    */
   public final boolean isCollageMode() {
      return containerItem.isCollageMode();
   }
}
