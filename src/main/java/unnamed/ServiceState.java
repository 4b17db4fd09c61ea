/*
 * ServiceState is a holder whose behaviour is picked by an int kind, with each constructor filling
 * the untyped primary and secondary slots for that kind. As an RxJava source, subscribe branches
 * on kind. Kind 5 turns a media cursor into a list of folders of gallery items and emits it once.
 * Every other kind saves a bitmap through a fragment's processor and emits a result code. The
 * class also lazily creates one shared instance, and offers a key lookup over a LinkedHashMap that
 * locks on secondary.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class ServiceState implements ObservableOnSubscribe {
   public static ServiceState instance;
   public int kind;
   public Object primary;
   public Object secondary;
   /** As a Retrofit executor callback (TaskRunnable 11/12): the call whose response it delivers. */
   public Object target;

   /** The views kept in line with the preview transform (ServiceStateHolder's state). */
   public final java.util.ArrayList overlayViews = new java.util.ArrayList();

   /**
    * Only kind 12 and kinds 21, 29 and other unlisted kinds set a slot here; kind 22 leaves both
    * null. The default kind's plain Object in secondary serves as the lock that findCachedValue
    * synchronizes on.
    */
   public ServiceState(int kind) {
      this.kind = kind;
      switch (kind) {
         case 12:
            this.primary = new AtomicBoolean(false);
            break;
         case 21:
            // Kind 21 keeps a two-way index: key to id in primary and id to key in secondary.
            // ResourceIdRegistry fills both.
            HashMap idsByKey = new HashMap();
            SparseArray entriesById = new SparseArray();
            this.primary = idsByKey;
            this.secondary = entriesById;
            break;
         case 22:
            // The cache receives this instance before the constructor has finished.
            // OkDownload internals, not reachable from outside it; nothing in the app creates this kind.
            break;
         // Kind 29 starts with an empty list in primary and an empty map in secondary.
         case 29:
            this.primary = new ArrayList();
            this.secondary = new HashMap();
            break;
         default:
            this.primary = new LinkedHashMap();
            this.secondary = new Object();
      }
   }

   /**
    * The arguments run secondary before primary, the reverse of the three-argument constructor;
    * the boolean is ignored.
    */
   public ServiceState(int kind, Object secondary, Object primary, boolean unused) {
      this.kind = kind;
      this.secondary = secondary;
      this.primary = primary;
   }

   /**
    * Both slots stay null, so kinds made this way cannot use findCachedValue or the default
    * subscribe branch.
    */
   public ServiceState(int kind, boolean unused) {
      this.kind = kind;
   }

   public ServiceState(int kind, Object primary, Object secondary) {
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
   }

   /**
    * OkHttp's web-socket streams over an upgraded exchange (ChipSelectionSubscriber.upgradeToSocket):
    * holds the exchange in primary.
    */
   public ServiceState(ChipSelectionSubscriber exchange) {
      // Kind is left at its default of 0.
      this.primary = exchange;
   }

   /**
    * Double-checked lazy creation of one kind-0 instance with no slots filled. Later calls return
    * that same instance whatever context they pass.
    */
   public static ServiceState getInstance(Context context) {
      if (instance == null) {
         synchronized (ServiceState.class) {
            if (instance == null) {
               context.getApplicationContext();
               instance = new ServiceState(0, false);
            }
         }
      }
      return instance;
   }

   /**
    * Loads the pictures of item (a history step's copy, whose textures are not loaded) into new
    * textures on the graphics thread; then a TaskAdapter swaps it in for the primary container on
    * the GL thread and finishes manager. The download of missing elements that came before it is not
    * in the project.
    */
   public void applyGraphicsItems(Context context, BackForwardManager manager, ContainerItem item, boolean isRecording) {
      // The container's own item list is passed twice, and the third flag is the inverse of
      // isRecording. The TaskAdapter carries this, the container, the manager and the context into
      // the completion step.
      Solver.getInstance(context).processItems(GraphicsContextManager.getInstance(context).executor, false, !isRecording, item.mItems, item.mItems, new TaskAdapter(this, item, manager, context));
   }

   /**
    * Only valid when primary is a LinkedHashMap, as in the default kind; other kinds fail the
    * cast. Entries are checked in insertion order, and the first whose key equals lookupKey, or
    * whose key's resolved listener equals it, wins. For example, a key whose resolveListener gives
    * L matches a lookup for L. No match returns null.
    */
   public BillingManager2 findCachedValue(WeakListenerProxy lookupKey) {
      synchronized (this.secondary) {
         for (Map.Entry entry : (Set<Map.Entry>)((LinkedHashMap)this.primary).entrySet()) {
            WeakListenerProxy key = (WeakListenerProxy)entry.getKey();
            BillingManager2 value = (BillingManager2)entry.getValue();
            if (!java.util.Objects.equals(key, lookupKey) && !java.util.Objects.equals(key.resolveListener(), lookupKey)) {
               continue;
            }
            return value;
         }
         return null;
      }
   }

   @Override
   public void subscribe(ObservableEmitter emitter) {
      switch (this.kind) {
         case 5: {
            // Kind 5 expects a Cursor in secondary. The finally below closes it even when
            // iteration throws.
            Cursor cursor = (Cursor)this.secondary;
            // primary is the folder listener; the all-items folder gets no name here.
            String allName = "";

            ArrayList folders = new ArrayList();
            FolderItem allFolder = new FolderItem();
            allFolder.name = allName;
            allFolder.path = allName;
            try {
               if (cursor.moveToFirst()) {
                  do {
                     // A failure on one row is logged and only that row is skipped; the scan
                     // carries on.
                     try {
                        GalleryItem item = new GalleryItem();
                        String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        // Rows whose path contains "/.store" are left out of every folder.
                        if (!path.contains("/.store")) {
                           int width = cursor.getInt(cursor.getColumnIndexOrThrow("width"));
                           int height = cursor.getInt(cursor.getColumnIndexOrThrow("height"));
                           item.path = path;
                           item.width = width;
                           item.height = height;
                           item.bucketId = cursor.getString(cursor.getColumnIndexOrThrow("bucket_id"));
                           item.bucketName = cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name"));
                           item.id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                           item.dateModified = cursor.getLong(cursor.getColumnIndexOrThrow("date_modified"));
                           cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                           String parentPath = CommonUtilsKt.getParentPath(item.path);
                           // An item with an empty parent path joins no folder, so it is also
                           // missing from the all-items list built later.
                           if (!TextUtils.isEmpty(parentPath)) {
                              FolderItem folder = new FolderItem();
                              folder.id = item.bucketId;
                              folder.name = item.bucketName;
                              folder.path = parentPath;
                              // Folders are matched with contains and indexOf, so FolderItem's
                              // equality decides which rows merge into one folder.
                              if (!folders.contains(folder)) {
                                 folder.add(item);
                                 long latest = item.dateModified;
                                 long current = folder.latestDate;
                                 // latestDate keeps the newest date seen. For example, if the
                                 // folder holds 100 and the item has 80, it stays 100; an item
                                 // with 120 would raise it to 120.
                                 if (latest <= current) {
                                    latest = current;
                                 }

                                 folder.latestDate = latest;
                                 folders.add(folder);
                              } else {
                                 FolderItem existing = (FolderItem)folders.get(folders.indexOf(folder));
                                 existing.add(item);
                                 long latest = item.dateModified;
                                 long current = existing.latestDate;
                                 if (latest <= current) {
                                    latest = current;
                                 }

                                 existing.latestDate = latest;
                              }
                           }
                        }
                     } catch (Exception e) {
                        Logger2.log("AsyncProcessVideoResult", e.getMessage());
                     }
                  } while (!cursor.isClosed() && cursor.moveToNext());
               }
            } finally {
               cursor.close();
            }

            Iterator iterator = folders.iterator();
            ArrayList allItems;
            // allItems is assigned before the break test, so it is set even when no folders were
            // found.
            while (true) {
               boolean hasNext = iterator.hasNext();
               allItems = allFolder.items;
               if (!hasNext) {
                  break;
               }

               FolderItem folder = (FolderItem)iterator.next();
               if (TextUtils.isEmpty(folder.name)) {
                  // A folder without a bucket name takes the last path segment, so
                  // "/sdcard/DCIM/Camera" becomes "Camera".
                  String[] parts = folder.path.split("/");
                  folder.name = parts[parts.length - 1];
               }

               allItems.addAll(folder.items);
            }

            // Sorting happens before the all-items folder is inserted, so that folder always sits
            // at index 0 whatever the comparators decide.
            Collections.sort(folders, new SortComparator2(0));
            Collections.sort(allItems, new ItemComparator(8));
            folders.add(0, allFolder);
            emitter.onNext(folders);
            emitter.onComplete();
            return;
         }
         default: {
            // In the default kind, primary is the bitmap and secondary the fragment. Exactly one
            // code is emitted: 260 for a black bitmap, 264 for a failed save, 0 for success.
            Integer failCode = 264;
            SaveImageFragment presenter = (SaveImageFragment)this.secondary;
            TaskDispatcher2 container = presenter.imageProcessor;
            Bitmap bitmap = (Bitmap)this.primary;
            if (container.isBlackScreen(1, bitmap)) {
               Logger2.log("EditFragmentPresenter", "saveBitmap: bitmap is black");
               emitter.onNext(260);
            } else {
               boolean transparent = container.hasTransparentPixels(bitmap);
               // A bitmap with transparent pixels and a ".jpg" save path is redirected to ".png".
               // The same flag is then passed to the compressor.
               if (transparent && !TextUtils.isEmpty(presenter.savePath)) {
                  String path = presenter.savePath;
                  if (path.endsWith(".jpg")) {
                     presenter.savePath = path.replace(".jpg", ".png");
                  }
               }

               // With the test preference on, the shared counter rises on each save attempt, and
               // attempts where it held 2, 5, 8 and so on report failure without writing anything.
               if (Preferences.getBoolean("TestSaveFailed") && ObjectsUtil.testSaveCounter++ % 3 == 2) {
                  emitter.onNext(failCode);
               } else {
                  if (!BitmapCompressor.compressToFile(presenter.context, bitmap, presenter.savePath, transparent)) {
                     Logger2.log("EditFragmentPresenter", "saveBitmap: compressBitmap fail");
                     emitter.onNext(failCode);
                  } else {
                     emitter.onNext(0);
                  }
               }
            }
            return;
         }
      }
   }

   /**
    * As an androidx core font request's reply holder (ResultDispatcher2 case 5; nothing in the app
    * creates that case): a loaded typeface goes to the FontCallback held in primary; a failure
    * (result code other than 0) tells it nothing.
    */
   public final void onFontResult(FontResult result) {
      // A null primary, or one of another type, silently drops even a successful result.
      if (result.result == 0 && primary instanceof FontCallback) {
         ((FontCallback) primary).applyFont(result.typeface);
      }
   }
}
