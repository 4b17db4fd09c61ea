/*
 * Runs one of several deferred actions, chosen by an int type code, on a target object, a payload
 * object and an int argument, all fixed at construction. Type 0 sets a typeface on a TextView.
 * Type 1 sets a bottom-sheet state. Type 6 posts a notification from a foreground service. Type 4
 * installs a captured bitmap into a presenter's editing item and posts a cloned result. Type 7
 * reads a batch of rows from a database and hands the claimed items to an upload queue. Type 8
 * activates every open holder in a set.
 */
package unnamed;

import android.app.Notification;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.gms.internal.ads.zzeb;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.util.concurrent.ListenableFuture;
import com.bramerel.baseutils.cache.ImageCache;
import com.bramerel.baseutils.utils.ImageUtils;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;
import java.util.concurrent.CopyOnWriteArraySet;
import com.google.android.exoplayer2.offline.DownloadRequest;

/**
 * All four fields are final and are set once by a constructor; the constructors differ only in
 * parameter order and types, so callers holding different argument types can build the same
 * runnable.
 */
public final class ActionRunnable2 implements Runnable {
    public final int type;

    public final Object target;

    public final Object payload;

    public final int arg;

    public ActionRunnable2(Object payload, int arg, Object target, int type) {
        this.type = type;
        this.payload = payload;
        this.arg = arg;
        this.target = target;
    }

    public ActionRunnable2(Object payload, Object target, int arg, int type) {
        this.type = type;
        this.payload = payload;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Fixes type to 7, so run reads a batch from the payload database for the target queue,
     * starting at row offset arg.
     */
    public ActionRunnable2(UploadQueue target, DatabaseHelper payload, int arg) {
        type = 7;
        this.target = target;
        this.payload = payload;
        this.arg = arg;
        SystemClock.elapsedRealtime();
    }

    public ActionRunnable2(Object target, int arg, Parcelable payload, int type) {
        this.type = type;
        this.target = target;
        this.arg = arg;
        this.payload = payload;
    }

    /**
     * The boolean only gives this overload its own signature; it is not stored.
     */
    public ActionRunnable2(Object target, Object payload, int arg, int type, boolean flag) {
        this.type = type;
        this.target = target;
        this.payload = payload;
        this.arg = arg;
    }

    // Each type value runs a different deferred action on target/payload.
    @Override
    public final void run() {
        // Type values without a case, such as 2, 3 and 5, fall through and do nothing.
        switch (type) {

            // The payload is the TextView, the target is the Typeface, and arg is the style passed
            // with it.
            case 0:
                ((TextView) payload).setTypeface((Typeface) target, arg);
                return;

            // arg is passed straight through as the state constant.
            case 1:
                ((BottomSheetBehavior) target).setState(arg);
                return;


            // The target is the presenter and the payload is the newly captured full-size bitmap;
            // arg is handed to the reset step below.
            case 4: {
                final AbstractEditPresenter abstractEditPresenter = (AbstractEditPresenter) target;
                // The previous texture is released only when it reports ready, and the reference
                // is then cleared so it cannot be released a second time.
                if (ModelUtils.isReady(abstractEditPresenter.graphicItem.getEditingGridItem().previousTexture)) {
                    ModelUtils.recycleIfReady(abstractEditPresenter.graphicItem.getEditingGridItem().previousTexture);
                    abstractEditPresenter.graphicItem.getEditingGridItem().previousTexture = null;
                }
                abstractEditPresenter.onPresenterReady();
                // The undo-stack size and the current time in milliseconds make the temp path
                // unique per capture, for example the temp dir followed by "3" and then the
                // millis.
                final BackForwardManager orCreateInstance = BackForwardManager.getOrCreateInstance(abstractEditPresenter.context, "default");
                final int n = orCreateInstance.undoStack.size();
                final String string = AppFileUtils.getTempDir(abstractEditPresenter.context) + n + System.currentTimeMillis();
                final GridImageItem editingGridItem = abstractEditPresenter.graphicItem.getEditingGridItem();
                // The old source and thumbnail bitmaps are recycled before the item gets new image
                // data.
                ImageUtils.recycleBitmap(editingGridItem.sourceBitmap);
                ImageUtils.recycleBitmap(editingGridItem.thumbnailBitmap);
                editingGridItem.lastDrawTime = System.nanoTime();
                editingGridItem.imagePath = string;
                final Bitmap bitmap = (Bitmap) payload;
                DispatchHolder.getInstance(abstractEditPresenter.context).getClass();
                // The thumbnail is a copy scaled against a 512 size target; the full-size payload
                // is kept separately for the texture.
                final Bitmap scaleBitmapToSize = ImageUtils.scaleBitmapToSize(bitmap, 512.0f);
                ImageUtils.recycleBitmap(editingGridItem.mThumbBitmap);
                editingGridItem.mThumbBitmap = scaleBitmapToSize;
                final int width = scaleBitmapToSize.getWidth();
                final int height = scaleBitmapToSize.getHeight();
                // The label is the path followed by width and height, for example path + "512" +
                // "384". It serves as the image-cache key and as the file name the thumbnail is
                // saved under.
                editingGridItem.label = TextUtils.concat(string, String.valueOf(width), String.valueOf(height)).toString();
                ImageCache.getInstance().put(editingGridItem.label, new BitmapDrawable(scaleBitmapToSize));
                // If the save fails, the label is emptied and the thumbnail is recycled and
                // dropped; the cache entry put just above is left in place.
                if (!ImageUtils.saveBitmapToDisk(scaleBitmapToSize, Bitmap.CompressFormat.PNG, editingGridItem.label, 99)) {
                    editingGridItem.label = "";
                    ImageUtils.recycleBitmap(editingGridItem.mThumbBitmap);
                    editingGridItem.mThumbBitmap = null;
                }
                // The full-size bitmap, not the thumbnail, goes into the texture, and its size
                // becomes both the texture size and the container size of the graphic item.
                editingGridItem.currentTexture.loadBitmap((Bitmap) payload);
                editingGridItem.mDealTextureWidth = ((Bitmap) payload).getWidth();
                editingGridItem.mDealTextureHeight = ((Bitmap) payload).getHeight();
                editingGridItem.shapeConfig.clear();
                final ContainerItem graphicItem = abstractEditPresenter.graphicItem;
                graphicItem.mDealTextureWidth = editingGridItem.mDealTextureWidth;
                graphicItem.mDealTextureHeight = editingGridItem.mDealTextureHeight;
                graphicItem.mDealContainerWidth = editingGridItem.mDealTextureWidth;
                graphicItem.mDealContainerHeight = editingGridItem.mDealTextureHeight;
                MediaMetadataUtils.applyItemReset(arg, graphicItem);
                try {
                    // The renderer, overlay drawer and mask helper are cleared on the live item
                    // itself before it is cloned.
                    final ContainerItem graphicItem2 = abstractEditPresenter.graphicItem;
                    graphicItem2.mRenderer = null;
                    graphicItem2.mOverlayDrawer = null;
                    graphicItem2.mMaskHelper = null;
                    final ContainerItem clone = graphicItem2.clone();
                    // The clone starts at revision 1, points at the new temp path and gets a fresh
                    // TextureInfo instead of the live texture.
                    clone.mRevision = 1;
                    clone.getEditingGridItem().imagePath = string;
                    clone.getEditingGridItem().currentTexture = new TextureInfo();
                    abstractEditPresenter.postCaptureResult((Bitmap) payload, string, clone);
                }
                catch (CloneNotSupportedException ex) {
                    // All-null arguments signal to the presenter that no result could be built.
                    abstractEditPresenter.postCaptureResult(null, null, null);
                }
                return;
            }
            // arg is the notification id and the payload is the Notification to post through the
            // service's notification manager.
            case 6:
                ((android.app.NotificationManager) ((SystemForegroundService) target).getSystemService("notification")).notify(arg, (Notification) payload);
                return;
            // The runnable reads up to one batch of queued rows from offset arg, newest
            // highest-priority first. It claims each row's data_id in inProgressIds, builds an
            // item from each row and passes the items to the queue.
            case 7: {
                SystemClock.elapsedRealtime();
                final UploadQueue uploadQueue = (UploadQueue) target;
                final TableSpec tableSpec = uploadQueue.tableSpec;
                final SQLiteOpenHelper sqLiteOpenHelper = (DatabaseHelper) payload;
                final int arg2 = arg;
                final ArrayList<QueueItem> list = new ArrayList<QueueItem>();
                // Stays true when the query fails before the row count is known.
                boolean hasMore = true;
                Cursor cursor = null;
                try {
                    final SQLiteDatabase readableDatabase = sqLiteOpenHelper.getReadableDatabase();
                    final int batchSize = uploadQueue.getBatchSize();
                    // The limit string is "offset,count"; for example, arg 40 with batch size 20
                    // gives "40,20", which returns rows 41 to 60 of the ordering.
                    cursor = readableDatabase.query(tableSpec.getTableName(), null, null, null, null, null, "priority DESC, create_time DESC", arg2 + "," + batchSize);
                    if (cursor != null) {
                        // With no rows, the method returns before anything is dispatched; the
                        // finally block still closes the cursor.
                        if (!cursor.moveToFirst()) {
                            return;
                        }
                        // A full batch means more rows may follow: 20 rows for a batch size of 20
                        // gives true, and 13 rows gives false.
                        hasMore = cursor.getCount() >= batchSize;
                        final int columnIndexOrThrow = cursor.getColumnIndexOrThrow("data");
                        final int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("data_id");
                        final int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("priority");
                        final int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("upload_retry_count");
                        do {
                            final String string2 = cursor.getString(columnIndexOrThrow2);
                            // A data_id already claimed, by this run or another, is skipped;
                            // continue goes to the moveToNext test, so the loop goes on with the
                            // next row.
                            synchronized (uploadQueue.inProgressIds) {
                                if (uploadQueue.inProgressIds.contains(string2)) {
                                    continue;
                                }
                                uploadQueue.inProgressIds.add(string2);
                            }
                            final QueueItem item;
                            try {
                                byte[] blob = cursor.getBlob(columnIndexOrThrow);
                                // The optional transform may replace the blob; the listener gets
                                // status 7 when the result is non-null and 8 when it is null.
                                final BlobTransform blobTransform = uploadQueue.storage.config.getBlobTransform();
                                if (blobTransform != null) {
                                    blob = blobTransform.transform(blob);
                                    final StatusListener listener = uploadQueue.listener;
                                    if (listener != null) {
                                        listener.onStatusChanged(blob != null ? 7 : 8, 1);
                                    }
                                }
                                item = tableSpec.createItem(string2, blob, cursor.getInt(columnIndexOrThrow3), cursor.getInt(columnIndexOrThrow4));
                            }
                            catch (Throwable t) {
                                // The claim is released before rethrowing so the row can be picked
                                // up again. The outer catch then reports 10005, and any items
                                // already collected are still dispatched.
                                synchronized (uploadQueue.inProgressIds) {
                                    uploadQueue.inProgressIds.remove(string2);
                                }
                                throw t;
                            }
                            // A null item from createItem releases its claim and is left out of
                            // the batch.
                            if (item == null) {
                                synchronized (uploadQueue.inProgressIds) {
                                    uploadQueue.inProgressIds.remove(string2);
                                }
                            }
                            else {
                                list.add(item);
                            }
                        } while (cursor.moveToNext());
                    }
                }
                catch (Throwable ex) {
                    // Any failure, including one from opening the database or running the query,
                    // is reported as status 10005 rather than thrown.
                    final StatusListener listener2 = uploadQueue.listener;
                    if (listener2 != null) {
                        listener2.onStatusChanged(10005, 1);
                    }
                }
                finally {
                    // Errors from closing the cursor are swallowed, so they cannot hide the
                    // result.
                    if (cursor != null) {
                        try {
                            cursor.close();
                        }
                        catch (Exception ex) {}
                    }
                }
                // Dispatched items keep their claims in inProgressIds; only skipped or failed rows
                // were released above.
                if (!list.isEmpty()) {
                    uploadQueue.dispatchResults(list, hasMore, null);
                }
                return;
            }
            case 8: {
                // The payload is a set of KeyWrapper holders; CopyOnWriteArraySet iterates over a
                // snapshot, so changes made to the set during the loop do not throw.
                final Iterator iterator = ((CopyOnWriteArraySet) payload).iterator();
                while (iterator.hasNext()) {
                    final zzeb event = (zzeb) target;
                    final int flag = arg;
                    final KeyWrapper holder = (KeyWrapper) iterator.next();
                    // Closed holders are skipped. Each open holder records arg in its store unless
                    // arg is -1, is marked active, and has its key passed to b on the target.
                    if (!holder.closed) {
                        if (flag != -1) {
                            holder.store.add(flag);
                        }
                        holder.active = true;
                        event.b(holder.key);
                    }
                }
                return;
            }
        }
    }
}
