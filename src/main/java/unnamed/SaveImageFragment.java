/*
 * Saves the edited picture and shares the result. Single-picture saves outside collage and scene
 * mode render the container offscreen on a plain thread through queueTask. Collage and scene saves
 * run SaveRenderTask through RxJava in subscribeSave. Multi-file saves zip one Single per source
 * path into SaveImageResultMapper and SaveResultHandler. saveBitmap renders at a reference size,
 * skips black frames unless forced, and writes JPEG or PNG to savePath. savePath, savePathList and
 * createTime go through saveState and restoreInstanceState, and shareToApp later turns the saved
 * path into a content Uri for a chosen package or the system chooser.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.FileProvider;
import com.bravonex.pridavio.data.itembean.save.RecommendedAppInformation;
import com.bravonex.pridavio.ui.fragment.dialog.BaseDialogFragment;

import lornenor.pictureeditor.photoeditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;
import jp.co.cyberagent.android.gpuimage.PixelBuffer;
import io.reactivex.Single;

public final class SaveImageFragment extends AbstractEditPresenter implements AiTaskCallback {
   /**
    * Static, so one value is shared by all presenters and outlives any single instance.
    */
   public static RecommendedAppInformation lastRecommendedApp;
   /**
    * Target file of the single-picture save and the path reported on success. saveBitmap may
    * change its .jpg ending to .png, and the value survives recreation under the key mSavePath.
    */
   public String savePath;
   /**
    * Output paths of a multi-file save. saveImages reports them when already saved, and shareToApp
    * uses them when savePath is empty. They are persisted as mSavePathList only when the list is
    * non-null.
    */
   public List savePathList;
   /**
    * The current collage or scene save. subscribeSave disposes it before starting another, and
    * destroy disposes it if it is still live.
    */
   public LambdaObserver saveSubscription;
   /**
    * Disposed in destroy when set and not yet disposed; no other shown method touches it.
    */
   public LambdaObserver exportSubscription;
   /** The save page's load of its recommended-app content (ImageSaveFragment subscribes it and cancels an earlier one). */
   public LambdaObserver loadObserver;
   public Bundle savedBundle;
   /**
    * destroy clears the composite rather than disposing it, so the composite can still accept new
    * disposables afterwards.
    */
   public final CompositeDisposable subscriptions = new CompositeDisposable();
   /**
    * Mixed into the hash of every output file name in saveImages and persisted as mCrateTime. A
    * recreated presenter therefore feeds the same path and time into the hash again.
    */
   public long createTime = System.currentTimeMillis();
   /**
    * Supplies the black-frame and transparent-pixel checks that saveBitmap runs on each rendered
    * frame.
    */
   public final TaskDispatcher2 imageProcessor = new TaskDispatcher2(3);

   public SaveImageFragment(ImageSaveView view) {
      super(view);
   }

   @Override
   public final void onProStateChanged(String path, boolean selected, boolean added, boolean removed, boolean cleared) {
   }

   @Override
   public final void onProductsLoaded(String key, ArrayList paths) {
      // An empty product list is ignored. A SwitchTask is posted to the handler only when
      // setPurchaseList reports true for this key and list.
      if (!paths.isEmpty()) {
         PurchaseCache purchaseManager = ProManager.getInstance().purchaseManager;
         if (purchaseManager.setPurchaseList(key, paths)) {
            this.handler.post(new SwitchTask(13, this, purchaseManager, false));
         }
      }
   }

   @Override
   public final boolean isMattingSupported() {
      return false;
   }

   @Override
   public final boolean hasGraphicItem() {
      return false;
   }

   /**
    * Renders item offscreen into a PixelBuffer whose longer side equals referenceSize, then
    * compresses the frame to savePath. It returns true only when that file write succeeds. Any
    * exception is logged and yields false, and the finally block frees the renderer, the buffer,
    * the shared blur helper and the bitmap whether or not the write happened.
    */
   public static boolean saveBitmap(SaveImageFragment presenter, int referenceSize, boolean force, ContainerItem item, int checkMode) {
      TaskDispatcher2 processor = presenter.imageProcessor;
      ImageTextureRenderer renderer = new ImageTextureRenderer(presenter.context, item);
      ContainerItem graphicItem = presenter.graphicItem;
      Bitmap bitmap = null;
      ImageSize outputSize = null;
      if (graphicItem != null) {
         // The aspect comes from presenter.graphicItem, not from the item argument. For example, a
         // 1080x1920 container gives ratio 0.5625, so referenceSize 2048 yields 1152x2048. A
         // 1920x1080 container gives ratio about 1.778, which yields 2048x1152.
         float ratio = (float) graphicItem.mDealContainerWidth / (float) graphicItem.mDealContainerHeight;
         int width;
         int height;
         if (ratio < 1.0F) {
            width = Math.round((float) referenceSize * ratio);
            height = referenceSize;
         } else {
            height = Math.round((float) referenceSize / ratio);
            width = referenceSize;
         }

         outputSize = new ImageSize(width, height);
      }

      StringBuilder sizeLog = new StringBuilder("outputSize: ");
      sizeLog.append(outputSize).append(", referenceOutputSize: ").append(referenceSize);
      Logger2.log("ImageSavePresenter", sizeLog.toString());

      boolean saved = false;
      PixelBuffer gpuRenderer = null;
      try {
         int width = outputSize.width;
         int height = outputSize.height;
         item.setContainerSize(width, height);
         gpuRenderer = new PixelBuffer(outputSize.width, height);
         gpuRenderer.setRenderer(renderer);
         bitmap = gpuRenderer.getBitmap();
         if (bitmap == null) {
            Logger2.log("ImageSavePresenter", "Fetch bitmap from Gpu failed");
         }

         // a black frame is only written when saving is forced
         if (bitmap == null || !processor.isBlackScreen(checkMode, bitmap) || force) {
            // A frame with transparency must be stored as PNG, so a path such as edit.jpg becomes
            // edit.png. The rewritten path stays in savePath, and later readers such as
            // onSaveRequest and shareToApp see that path.
            boolean hasAlpha = processor.hasTransparentPixels(bitmap);
            if (hasAlpha && !TextUtils.isEmpty(presenter.savePath)) {
               presenter.savePath = presenter.savePath.endsWith(".jpg") ? presenter.savePath.replace(".jpg", ".png") : presenter.savePath;
            }

            // A null bitmap never counts as saved, because the write needs a non-null bitmap.
            // saved also stays false when compressToFile reports failure.
            if (bitmap != null && BitmapCompressor.compressToFile(presenter.context, bitmap, presenter.savePath, hasAlpha)) {
               saved = true;
            }
         }
      } catch (Throwable e) {
         Logger2.error("ImageSavePresenter", "Output bitmap failed", e);
      } finally {
         // Cleanup runs on success, on a skipped black frame and after an exception alike. The
         // buffer is destroyed only if its constructor got far enough to assign it.
         renderer.release();
         if (gpuRenderer != null) {
            gpuRenderer.destroy();
         }

         GaussianBlurHelper.getInstance(presenter.context).release();
         ImageUtils.recycleBitmap(bitmap);
         Logger2.log("ImageSavePresenter", "DoSaveImageImpl release");
      }

      return saved;
   }

   @Override
   public final int getSourceType() {
      return 0;
   }

   @Override
   public final void onBillingResult(BillingResult result, boolean success) {
   }

   /**
    * Each stored observer is disposed only when it is set and still live. The billing client tied
    * to this presenter is torn down last.
    */
   @Override
   public final void destroy() {
      super.destroy();
      this.subscriptions.clear();
      if (this.saveSubscription != null && !this.saveSubscription.isDisposed()) {
         this.saveSubscription.dispose();
      }

      if (this.exportSubscription != null && !this.exportSubscription.isDisposed()) {
         this.exportSubscription.dispose();
      }
      if (this.loadObserver != null && !this.loadObserver.isDisposed()) {
         this.loadObserver.dispose();
      }

      BillingManager.instance.destroyClient(this);
   }

   /**
    * When saved is true, this only reports the current savePath. Otherwise collage and scene modes
    * take the Rx render path. Every other mode starts save statistics unless this is a retry, then
    * renders through queueTask.
    */
   public final void onSaveRequest(boolean saved, boolean retry) {
      if (saved) {
         ((ImageSaveFragment) this.view).onSaveSuccess(Collections.singletonList(this.savePath));
      } else if (graphicItem.isCollageMode()) {
         this.subscribeSave();
      } else if (graphicItem.isSceneMode()) {
         this.subscribeSave();
      } else {
         if (!retry) {
            SaveStats.begin();
         }

         ArrayList errors = Analytics.resumedPages;
         this.queueTask(new SaveBitmapObserver(this, 1));
      }

   }

   /**
    * Runs SaveRenderTask on the IO scheduler and delivers on the main thread to SaveBitmapObserver
    * kind 2 on success or kind 3 on error. Disposing the previous observer first means only the
    * newest request can deliver a result.
    */
   public final void subscribeSave() {
      if (this.saveSubscription != null && !this.saveSubscription.isDisposed()) {
         this.saveSubscription.dispose();
      }

      SaveRenderTask loader = new SaveRenderTask(this);
      io.reactivex.Observable task = io.reactivex.Observable.fromCallable(loader).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      SaveBitmapObserver onSuccess = new SaveBitmapObserver(this, 2);
      SaveBitmapObserver onError = new SaveBitmapObserver(this, 3);
      io.reactivex.functions.Action libraryLoader = Functions.EMPTY_ACTION;
      LambdaObserver observer = new LambdaObserver(onSuccess, onError, libraryLoader, Functions.emptyConsumer());
      task.subscribe(observer);
      // Kept so that a later call or destroy can cancel this save.
      this.saveSubscription = observer;
   }

   /**
    * Writes one output file per source path, in parallel on the IO scheduler. Each name is the
    * hash of the source path plus createTime with the source file's suffix, placed in
    * ViewUtils.getDirectory() and passed through buildUniquePath. When saved is true, the existing
    * savePathList is reported instead.
    */
   public final void saveImages(boolean saved, ArrayList paths, boolean retry, int checkMode) {
      if (saved) {
         ((ImageSaveFragment) this.view).onSaveSuccess(this.savePathList);
         return;
      }

      if (!retry) {
         SaveStats.begin();
      }

      String directory = ViewUtils.getDirectory();
      ArrayList tasks = new ArrayList(paths.size());

      for (int index = 0; index < paths.size(); index++) {
         String path = (String) paths.get(index);
         File file = new File(path);
         String hashName = Collector.hashString(ArrayHelper.newBuilder(path).append(this.createTime).toString());
         String suffix = CommonUtilsKt.getFileSuffix(file);
         // When getFileSuffix finds no suffix for the source, the output is named with jpg.
         if (TextUtils.isEmpty(suffix)) {
            suffix = "jpg";
         }

         Logger2.log("getSuffix", "savePaths suffix ".concat(suffix));
         String fileName = CommonUtilsKt.buildUniquePath("Pridavio_", hashName + "." + suffix);
         File outFile = new File(directory, fileName);
         SaveFileTask task = new SaveFileTask(this, index, paths, outFile, file);
         Single source = Single.create(task).subscribeOn(Schedulers.io());
         // onErrorReturnItem turns a failed copy into an empty string. Single.zip therefore still
         // emits once, with one result per path in the same order as paths, instead of failing as
         // a whole.
         tasks.add(source.onErrorReturnItem(""));
      }

      SaveImageResultMapper mapper = new SaveImageResultMapper(this, checkMode, retry);
      // The mapper combines the zipped results off the main thread, and SaveResultHandler receives
      // the outcome on the main thread together with the original paths, retry and checkMode.
      Single.zip(tasks, mapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SaveResultHandler(this, paths, retry, checkMode));
      if (Preferences.getBoolean("TestSaveFailed")) {
         ObjectsUtil.saveFailCount++;
      }
   }

   /**
    * Fields are restored only when a saved state exists, using the keys written by saveState. A
    * missing list reads back as null and a missing time as 0.
    */
   @Override
   public final void restoreInstanceState(Intent intent, Bundle args, Bundle savedState) {
      super.restoreInstanceState(intent, args, savedState);
      if (savedState != null) {
         this.savePath = savedState.getString("mSavePath");
         this.savePathList = savedState.getStringArrayList("mSavePathList");
         this.createTime = savedState.getLong("mCrateTime");
      }

   }

   /**
    * savePathList is written as a new ArrayList copy and only when it exists, so a null list stays
    * absent from the bundle.
    */
   @Override
   public final void saveState(Bundle outState) {
      super.saveState(outState);
      outState.putString("mSavePath", this.savePath);
      outState.putLong("mCrateTime", this.createTime);
      if (this.savePathList != null) {
         outState.putStringArrayList("mSavePathList", new ArrayList(this.savePathList));
      }

   }

   /**
    * When packageName is installed, sends uri as an image directly to that package with read
    * permission granted. Otherwise it shows AppNotInstalledFragment, passing the mime type, uri,
    * package name and app name as arguments.
    */
   public static void shareFileToApp(AppCompatActivity activity, Uri uri, String appName, String packageName) {
      if (Collector.isAppInstalled(activity, packageName)) {
         String shareUrl = Preferences.getString("FB_Share_Url_Save", "https://share.example/designshare");
         Intent shareIntent = new Intent("android.intent.action.SEND");
         shareIntent.setPackage(packageName);
         Logger2.log("IntentUtils", "The selected file shared: " + uri + ", packageName " + packageName);
         shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
         shareIntent.setDataAndType(uri, "image/*");
         shareIntent.putExtra("android.intent.extra.STREAM", uri);
         // Telegram and WhatsApp receive the share_link text followed by the URL stored under
         // FB_Share_Url_Save, or its default. Every other package receives the hashtag text.
         if (!packageName.equals("org.telegram.messenger") && !packageName.equals("com.whatsapp")) {
            shareIntent.putExtra("android.intent.extra.TEXT", "#PridaVio");
         } else {
            shareIntent.putExtra("android.intent.extra.TEXT", activity.getResources().getString(R.string.share_link) + shareUrl);
         }

         shareIntent.putExtra("android.intent.extra.STREAM", uri);
         if (TextUtils.equals(packageName, "com.instagram.android")) {
            // Instagram expects its data folders to exist before receiving shared media
            String instagramDir = Environment.getExternalStorageDirectory().getAbsolutePath()
                  + "/Android/data/com.instagram.android";
            File videosDir = new File(instagramDir.concat("/files/videos"));
            if (!videosDir.exists()) {
               videosDir.mkdirs();
            }

            File coversDir = new File(instagramDir.concat("/files/covers"));
            if (!coversDir.exists()) {
               coversDir.mkdirs();
            }

            File musicDir = new File(instagramDir.concat("/files/music"));
            if (!musicDir.exists()) {
               musicDir.mkdirs();
            }

            File renderedDir = new File(instagramDir.concat("/files/rendered_videos"));
            if (!renderedDir.exists()) {
               renderedDir.mkdirs();
            }

            File cachesDir = new File(instagramDir.concat("/caches"));
            if (!cachesDir.exists()) {
               cachesDir.mkdirs();
            }
         }

         // If the package is installed but no activity of it accepts the intent, the failure is
         // only logged.
         try {
            activity.startActivity(shareIntent);
         } catch (ActivityNotFoundException e) {
            Logger2.error("Utils", "shareFile2ThirdlyApp occur exception", e);
         }

      } else {
         Bundle bundle = new Bundle();
         bundle.putString("Key.File.Mime.Type", "image/*");
         bundle.putParcelable("Key.Share.To.Uri", uri);
         bundle.putString("Key.App.Package.Name", packageName);
         bundle.putString("Key.App.Name", appName);

         // Any failure while creating or showing the dialog is silently ignored.
         try {
            ((BaseDialogFragment) androidx.fragment.app.Fragment.instantiate(activity, AppNotInstalledFragment.class.getName(), bundle)).showDialog(activity.getSupportFragmentManager(), AppNotInstalledFragment.class.getName());
         } catch (Exception e) {
            ;
         }

      }
   }

   /**
    * Shares the saved file. Targets 1 to 5 go to one fixed package each through shareFileToApp,
    * and target 6 opens the system chooser. Any other target, or no saved path, does nothing.
    */
   public final void shareToApp(AppCompatActivity activity, int target) {
      String path = this.savePath;
      // When savePath is empty, the multi-file list supplies the path, but only if it holds at
      // least one entry.
      if (TextUtils.isEmpty(path) && this.savePathList != null && !this.savePathList.isEmpty()) {
         path = (String) ArrayHelper.getFromEnd(1, this.savePathList);
      }

      Uri mediaUri;
      if (TextUtils.isEmpty(path)) {
         mediaUri = null;
      } else {
         Context context = this.context;
         Uri mediaUriFile = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
         Cursor cursor = null;
         mediaUri = null;
         long startTime = System.currentTimeMillis();

         try {
            // Looks up the MediaStore row whose _data column equals the path. A row with id 42
            // gives EXTERNAL_CONTENT_URI with /42 appended.
            cursor = context.getContentResolver().query(mediaUriFile, new String[]{"_id"}, "_data= ?", new String[]{path}, null);
            if (cursor != null && cursor.moveToFirst()) {
               mediaUri = Uri.withAppendedPath(mediaUriFile, "" + cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
            }
         } catch (Exception e) {
            Logger2.error("BaseFileProvider", "getMediaContent occur exception", e);
         } finally {
            if (cursor != null) cursor.close();
            Logger2.log("BaseFileProvider", "getMediaContent consume time millis " + (System.currentTimeMillis() - startTime));
         }

         // A file that MediaStore has not indexed, or a failed query, falls back to a FileProvider
         // Uri for the same path.
         if (mediaUri == null) {
            Logger2.log("ImageFileProvider", "get image content uri failed, Uri using FileProvider");
            mediaUri = FileProvider.getUriForFile(context, new File(path));
         }
      }

      if (mediaUri != null) {
         switch(target) {
         case 1:
            shareFileToApp(activity, mediaUri, "Whatsapp", "com.whatsapp");
            break;
         case 2:
            shareFileToApp(activity, mediaUri, "Instagram", "com.instagram.android");
            break;
         case 3:
            shareFileToApp(activity, mediaUri, "Facebook", "com.facebook.katana");
            break;
         case 4:
            shareFileToApp(activity, mediaUri, "Messenger", "com.facebook.orca");
            break;
         case 5:
            shareFileToApp(activity, mediaUri, "Telegram", "org.telegram.messenger");
            break;
         case 6:
            String title = activity.getString(R.string.export_share_title);
            Intent sendIntent = new Intent("android.intent.action.SEND");
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sendIntent.setType("image/*");
            sendIntent.putExtra("android.intent.extra.STREAM", mediaUri);
            sendIntent.putExtra("android.intent.extra.STREAM", mediaUri);
            // Lists every activity that can handle the SEND intent, so that this app's own entries
            // can be collected into the exclusion list.
            List infos = activity.getPackageManager().queryIntentActivities(sendIntent, 0);
            ArrayList excluded = new ArrayList();
            Iterator iterator = infos.iterator();

            // The loop ends only after every resolved activity has been checked. It then launches
            // the chooser, titled with export_share_title, with request code 1.
            while(true) {
               if (!iterator.hasNext()) {
                  Intent chooserIntent = new Intent("android.intent.action.CHOOSER");
                  chooserIntent.putExtra("android.intent.extra.INTENT", sendIntent);
                  chooserIntent.putExtra("android.intent.extra.TITLE", title);
                  chooserIntent.putExtra("android.intent.extra.EXCLUDE_COMPONENTS", (Parcelable[]) excluded.toArray(new Parcelable[0]));
                  activity.startActivityForResult(Intent.createChooser(chooserIntent, title), 1);
                  break;
               }

               ResolveInfo info = (ResolveInfo) iterator.next();
               String infoPackage = info.activityInfo.packageName;
               // the app's own share targets are hidden from the chooser
               if (TextUtils.equals(infoPackage, this.context.getPackageName())) {
                  excluded.add(new ComponentName(infoPackage, info.activityInfo.name));
               }
            }
            break;
         default:
            break;
         }
      }

   }

   /**
    * The single-picture save (onSaveRequest): the edited container is rendered offscreen at its own
    * size on a worker thread and handed to the consumer on the presenter's handler (null when it
    * cannot be drawn; SaveBitmapObserver kind 1 then reports the failure).
    */
   public final void queueTask(BitmapConsumer consumer) {
      ContainerItem item = this.graphicItem;
      // Each call starts its own thread named SaveRender, so rendering and reading back the frame
      // never block the caller.
      new Thread(() -> {
         Bitmap bitmap = null;
         // A missing container or one with a zero dimension skips rendering entirely, and the
         // consumer still receives a result.
         if (item != null && item.mDealContainerWidth > 0 && item.mDealContainerHeight > 0) {
            ImageTextureRenderer renderer = new ImageTextureRenderer(this.context, item);
            PixelBuffer buffer = new PixelBuffer(item.mDealContainerWidth, item.mDealContainerHeight);
            try {
               buffer.setRenderer(renderer);
               // The editor's GL thread draws the same items (a text's one matrix) under this lock.
               synchronized (RenderLock.LOCK) {
                  bitmap = buffer.getBitmap();
               }
            } catch (Throwable e) {
               Logger2.error("ImageSavePresenter", "queueTask render failed", e);
            } finally {
               renderer.release();
               buffer.destroy();
            }
         }
         Bitmap result = bitmap;
         // Delivery is posted to the presenter's handler, so consumer.apply runs there and not on
         // the render thread.
         this.handler.post(() -> consumer.apply(result));
      }, "SaveRender").start();
   }
}
