/*
 * One implementation of many callback interfaces: the constructor fixes a numeric type and three
 * captured objects, and each interface method casts those objects according to that type before
 * acting. The kinds draw stickers and grid-cell borders on a canvas, apply edit or cloud-task
 * results from Rx streams, write and read queued transport events in SQLite along with their drop
 * metrics, report ad revenue, apply window insets, and chain Task continuations for config
 * fetching. Several methods ignore the type and always treat the fields the same way. Every field
 * is a plain Object, so a type paired with the wrong captured objects fails only at run time, with
 * a ClassCastException. Drawing kind 4 builds a kind 5 instance of this same class to draw the
 * loaded font bitmap.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.datatransport.Priority;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.bramerel.baseutils.utils.ImageUtils;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.event.CollegePipCutoutChangeEvent;
import com.bravonex.pridavio.net.service.data.BaseResponse;
import com.bravonex.pridavio.net.service.data.CloudAITaskParams;
import com.bravonex.pridavio.net.service.data.CloudAiTaskData;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import com.airbnb.lottie.LottieTask;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.functions.Consumer;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import io.reactivex.Observable;
import com.google.common.collect.ImmutableList;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.MutableLiveData;

// Shared callback whose behaviour is selected by {@code type}; the three objects hold the captured state.
public final class TaggedCallback implements DrawTarget, OnPaidEventListener, Consumer, Continuation, GuardedWork, OnApplyWindowInsetsListener, StateVisitor, com.applovin.impl.x4.a_2, ValueFunction, ConsentInformation.OnConsentInfoUpdateSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener, com.applovin.impl.w2.a_2, com.applovin.impl.x4.b, TrackInfoFactory {
   /**
    * Chooses the branch in each switching method; each method handles its own set of values, and
    * any value it does not name goes to its default branch.
    */
   public final int type;
   /**
    * First captured object, cast per branch; for example a holder of renderer parts in draw kind
    * 4, a presenter in the default accept, and the event store in the SQLite branches of apply.
    */
   public final Object target;
   /**
    * Second captured object, whose class also depends on the type and the method that reads it.
    */
   public final Object value;
   /**
    * Third captured object; the draw branches use it for a bitmap, a paint or a container item,
    * depending on the type.
    */
   public final Object extra;

   /**
    * Stores the four values as given, with no checks; despite the parameter names, each branch
    * casts value and extra to whatever classes it needs.
    */
   public TaggedCallback(int type, Object target, Object context, Object event) {
      this.type = type;
      this.target = target;
      this.value = context;
      this.extra = event;
   }

   @Override
   public void draw(Canvas canvas) {
      // Kind 4 draws a text sticker's layer bitmap and then its font bitmap, kind 5 draws one
      // prepared bitmap for a sticker, and every other kind strokes the borders of grid cells.
      switch (this.type) {
      case 4: {
         MultiRoleHolder multiRoleHolder = (MultiRoleHolder) this.target;
         TextSticker textSticker = (TextSticker) this.value;
         Bitmap bitmap = (Bitmap) this.extra;
         // The save count lets the finally block restore the canvas even if obtaining or drawing
         // the bitmap throws.
         int restoreCount = canvas.save();

         Paint paintObject;
         Context context;
         try {
            LayerStyle mLayerStyle = textSticker.textStyle.layerStyle;
            // A sticker with no layer style passes an opacity of 0 to the pool.
            int color = mLayerStyle != null ? mLayerStyle.opacity : 0;
            BitmapPool2 bitmapPool = (BitmapPool2) multiRoleHolder.first;
            paintObject = (Paint) multiRoleHolder.secondary;
            context = (Context) multiRoleHolder.primary;
            // Draws the bitmap the pool returns for this context, source bitmap and opacity, using
            // the sticker's transform and the holder's paint.
            CommonUtils2.drawBitmapTransformed(textSticker, bitmapPool.obtain(context, bitmap, color), canvas, paintObject);
         } finally {
            canvas.restoreToCount(restoreCount);
         }

         // The font bitmap is loaded only after the canvas has been restored, so it is drawn
         // outside the saved state.
         Bitmap scaledBitmap = MultiRoleHolder.loadScaledBitmap(textSticker, context, textSticker.fontFamily);
         // Only a non-null bitmap that passes the validity check goes on: it is wrapped with the
         // sticker and paint in a kind 5 instance and handed to the renderer's canvas filter;
         // otherwise the case only logs.
         if (scaledBitmap != null && ImageUtils.isBitmapValid(scaledBitmap)) {
            ((ImageRenderer) multiRoleHolder.third).getCanvasFilter().drawTo(new TaggedCallback(5, textSticker, scaledBitmap, paintObject));
         } else {
            Logger2.log("drawRealBitmap", "drawTattoo bitmap null");
         }
         return;
      }
      case 5: {
         TextSticker textSticker = (TextSticker) this.target;
         Bitmap bitmap = (Bitmap) this.value;
         Paint paintObject = (Paint) this.extra;
         // The same transformed draw as the first step of kind 4, applied to a bitmap the creator
         // has already prepared.
         CommonUtils2.drawBitmapTransformed(textSticker, bitmap, canvas, paintObject);
         return;
      }
      default: {
         OffsetInputWrapper offsetInputWrapper = (OffsetInputWrapper) this.target;
         ImageRenderer imageRenderer = (ImageRenderer) this.value;
         ContainerItem containerItem = (ContainerItem) this.extra;
         // getClass serves only as a null check on the wrapper; the wrapper is not otherwise used.
         offsetInputWrapper.getClass();
         // Borders are drawn only while the renderer is not yet initialized and the container
         // holds two or more items, so a lone item gets no border here.
         if (!imageRenderer.initialized && containerItem.mItems.size() > 1) {
            // Non-empty container text selects the mask-path branch; empty or null text selects
            // each item's own layout path.
            boolean isTextEmpty = TextUtils.isEmpty(containerItem.mText);
            // Records whether the canvas has been wiped, so in the mask branch it is cleared at
            // most once per draw, just before the first border is stroked.
            boolean cleared = false;
            for (int index = 0; index < containerItem.mItems.size(); ++index) {
               GridImageItem gridImageItem = (GridImageItem) containerItem.mItems.get(index);
               if (!isTextEmpty) {
                  PaintHolder paintSettings = imageRenderer.getPaintSettings();
                  Matrix matrix = (Matrix) paintSettings.matrix;
                  List<ItemDescriptor> specialGridPaths = containerItem.mMaskList;
                  // An item past the end of the mask list, or any item when the list is null, gets
                  // no path and only a log line.
                  if (specialGridPaths != null && index < specialGridPaths.size()) {
                     Path specialGridPath = MaskPaths.toPath(containerItem.mMaskList.get(index));
                     // A border shows for an item that has a border and is not released, or for
                     // any highlighted item, because && binds tighter than ||.
                     if (gridImageItem.hasBorder && !gridImageItem.released || gridImageItem.highlighted) {
                        // Highlighted items use the selected colour and all others the normal
                        // colour.
                        int color = gridImageItem.highlighted ? paintSettings.selectedColor : paintSettings.normalColor;
                        ((Paint) paintSettings.paint).setColor(color);
                        if (!cleared) {
                           // Drawing colour 0 with CLEAR erases every earlier pixel, so borders
                           // from a previous pass do not remain.
                           canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                           cleared = true;
                        }
                        ((Paint) paintSettings.paint).setStyle(Paint.Style.STROKE);
                        int width = canvas.getWidth();
                        int height = canvas.getHeight();
                        float canvasWidth = width;
                        // Mask paths are scaled as coordinates from 0 to 100, so dividing the
                        // canvas size by 100 maps 100 onto the full width or height.
                        float scaleX = canvasWidth / 100.0F;
                        float canvasHeight = height;
                        float scaleY = canvasHeight / 100.0F;
                        float translateX;
                        float translateY;
                        if (!containerItem.mFlipped) {
                           // fit the path into a centred square
                           int availableSize = Math.min(width, height);
                           // Example: on a 1080 by 1920 canvas the square side is 1080, scaleX
                           // stays 10.8, scaleY becomes 19.2 times 1080/1920 = 10.8, and the
                           // offsets are 0 and 420.
                           float resultSize = availableSize * 1.0F;
                           scaleX *= resultSize / canvasWidth;
                           scaleY *= resultSize / canvasHeight;
                           translateX = (width - availableSize) / 2.0F;
                           translateY = (height - availableSize) / 2.0F;
                        } else {
                           // A flipped container stretches the path over the whole canvas with no
                           // offset, so the x and y scales can differ.
                           translateX = 0.0F;
                           translateY = 0.0F;
                        }

                        // Because of preTranslate followed by preScale, points are scaled first
                        // and then translated; the postScale by the border scale runs last, about
                        // the canvas centre.
                        matrix.reset();
                        matrix.preTranslate(translateX, translateY);
                        matrix.preScale(scaleX, scaleY);
                        float containerScale = containerItem.mBorderScale;
                        matrix.postScale(containerScale, containerScale, canvasWidth / 2.0F, canvasHeight / 2.0F);
                        // The path is transformed in place and then stroked with the settings'
                        // paint in the colour chosen above.
                        specialGridPath.transform(matrix);
                        canvas.drawPath(specialGridPath, (Paint) paintSettings.paint);
                     }
                  } else {
                     Logger2.log("GridItemRender", " gridImageItem.mSpecialGridPath == null");
                  }
               } else {
                  // Layout branch: each shown item's own layout path is stroked, and the canvas is
                  // not cleared first.
                  PaintHolder paintSettings = imageRenderer.getPaintSettings();
                  // Again only a null check on the paint settings.
                  paintSettings.getClass();
                  if (gridImageItem.hasBorder && !gridImageItem.released || gridImageItem.highlighted) {
                     ItemPath itemPath = gridImageItem.gridLayout;
                     float mDealContainerWidth = gridImageItem.mDealContainerWidth;
                     float mDealContainerHeight = gridImageItem.mDealContainerHeight;
                     float mTextureSize = gridImageItem.textureSize;
                     float mContainerScale = gridImageItem.containerScale;
                     Matrix matrix = Matrices.shared;
                     // Transforming a copy leaves the item's stored layout path unchanged.
                     Path path = new Path(itemPath.path);
                     RectF computeBounds = itemPath.path.computeBounds();
                     RectF outRect = new RectF(computeBounds);
                     // Pulls the bounds in by half the texture size on each side; for example,
                     // bounds of 200 by 100 with texture 10 become 190 by 90, giving scales of
                     // 0.95 and 0.9.
                     float inset = mTextureSize / 2.0F;
                     outRect.inset(inset, inset);
                     float scaleX = outRect.width() / computeBounds.width();
                     float scaleY = outRect.height() / computeBounds.height();
                     // This is the same shared Matrix as the one read above, and it is reset here,
                     // so whatever it held before does not matter.
                     Matrix matrix2 = Matrices.shared;
                     matrix2.reset();
                     // The first scale shrinks the path about the centre of the inset rectangle;
                     // the second applies the container scale about the centre of the container
                     // size.
                     matrix2.postScale(scaleX, scaleY, outRect.centerX(), outRect.centerY());
                     matrix2.postScale(mContainerScale, mContainerScale, mDealContainerWidth / 2.0F, mDealContainerHeight / 2.0F);
                     path.transform(matrix2);
                     int color = gridImageItem.highlighted ? paintSettings.selectedColor : paintSettings.normalColor;
                     ((Paint) paintSettings.paint).setColor(color);
                     canvas.drawPath(path, (Paint) paintSettings.paint);
                  }
               }
            }
         }
         return;
      }
      }
   }

   @Override
   public void accept(Object value) {
      // The argument is the emitted item: kind 3 gets a container item, 7 a Boolean, 14 an Integer
      // page, 15 a String key, and the default a Bitmap.
      switch (this.type) {
      case 3: {
         ImageEditorHolder holder = (ImageEditorHolder) this.target;
         Bitmap bitmap = (Bitmap) this.value;
         String path = (String) this.extra;
         ContainerItem containerItem = (ContainerItem) value;
         // Passes the captured bitmap and path, together with the emitted container item, to the
         // presenter held in the holder's target.
         BodyAdjustPresenter.applyBitmapResult((BodyAdjustPresenter) holder.target, bitmap, path, containerItem);
         return;
      }
      case 7: {
         CloudAiTaskOperator operator = (CloudAiTaskOperator) this.target;
         String function = (String) this.value;
         String taskId = (String) this.extra;
         Boolean result = (Boolean) value;
         // The state is set to 8 before the listener runs and back to 0 afterwards, so code
         // reading taskState during the callback sees 8; the emitted Boolean is never read.
         operator.taskState = 8;
         StoreListener statusListener = operator.statusListener;
         if (statusListener != null) {
            // Reports success with an empty last argument; when no listener is set the
            // notification is skipped, but the state still returns to 0.
            statusListener.onTaskSuccess(8, function, taskId, "");
         }

         operator.taskState = 0;
         return;
      }
      case 14: {
         com.bravonex.pridavio.databinding.FragmentFunctionHelpBinding binding = (com.bravonex.pridavio.databinding.FragmentFunctionHelpBinding) this.value;
         int position = ((Integer) value).intValue();
         // A help page has played through: the pager moves on only if that page is still the
         // current one, so a stale report cannot skip a page (the adapter loops).
         if (position == binding.rvFunctionHelp.getCurrentItem()) {
            binding.rvFunctionHelp.setCurrentItem(position + 1, true);
         }
         return;
      }
      case 15: {
         AtomicBoolean cancelled = (AtomicBoolean) this.target;
         TaskRunnable runnable = (TaskRunnable) this.value;
         Context context = (Context) this.extra;
         String key = (String) value;
         // Once the flag is set, this consumer never runs the runnable.
         if (!cancelled.get()) {
            // An empty or null key runs the runnable at once; any other key first waits for the
            // Lottie task for that key.
            if (TextUtils.isEmpty(key)) {
               runnable.run();
            } else {
               LottieTask task = PendingRequests.getTask(context, key);
               // Success and failure both run the runnable, so the work goes on whether or not the
               // composition loads.
               task.addListener(composition -> runnable.run());
               task.addFailureListener(error -> runnable.run());
            }
         }
         return;
      }
      default: {
         // Applies a new cutout bitmap to the sticker, then refreshes the edit screen and
         // announces the change.
         AbstractEditPresenter presenter = (PipCutoutPresenter) this.target;
         EditableSticker sticker = (EditableSticker) this.value;
         ContainerItem containerItem = (ContainerItem) this.extra;
         Bitmap bitmap = (Bitmap) value;
         presenter.getClass();
         sticker.bitmap = bitmap;
         // The sticker is stamped with nanoTime, while the style below is stamped with wall-clock
         // milliseconds.
         sticker.lastUpdateTime = System.nanoTime();
         sticker.transformer.reset();
         // Pairs the sticker's source ratio with the new bitmap's width over height; an 800 by 600
         // bitmap gives about 1.333.
         sticker.transformer.setAspectRatio(sticker.getSrcRatio(), (float) bitmap.getWidth() * 1.0F / (float) bitmap.getHeight());
         // The transform was reset above, so rotation and flips are set from scratch here rather
         // than adjusted.
         sticker.transformer.setRotation(1);
         sticker.transformer.setFlipX(false);
         sticker.transformer.setFlipY(true);
         SelfBackground style = containerItem.mStyle;
         sticker.mode = 2;
         style.timestamp = System.currentTimeMillis();
         // The cast fails unless the presenter's activity is an ImageEditActivity.
         ImageBaseEditActivity activity = (ImageEditActivity) presenter.activity;
         activity.refreshRenderSurface();
         // Rendering is refreshed before loading is turned off, and after that a change event is
         // posted for other subscribers.
         activity.setLoadingState(false);
         AppEventBus eventBus = AppEventBus.getInstance();
         CollegePipCutoutChangeEvent event = new CollegePipCutoutChangeEvent();
         // getClass only checks the bus instance for null; post itself is static.
         eventBus.getClass();
         AppEventBus.post(event);
         return;
      }
      }
   }

   @Override
   public Object apply(Object val) {
      // Any throwable from a branch, checked or not, is passed through rethrow, which lets checked
      // exceptions leave a method that declares none.
      try {
         // Read once here because both the insert branch and the metrics branch use it.
         DropReason cacheFull = DropReason.CACHE_FULL;
         switch (this.type) {
         case 6: {
            CloudAiTaskOperator operator = (CloudAiTaskOperator) this.target;
            CloudAITaskParams params = (CloudAITaskParams) this.value;
            String function = (String) this.extra;
            // The emitted Long is never read; it only triggers building the request.
            Long input = (Long) val;
            MediaType mediaType = null;

            try {
               mediaType = MediaType.get("application/json");
            } catch (IllegalArgumentException e) {
               // the body is sent without a media type
            }

            Application application = operator.application;
            // The body is the params' JSON, built from the application with false as the second
            // argument.
            RequestBody body = RequestBody.create(mediaType, params.getSortJson(application, false));
            String tag = operator.resolveTag(function);
            // An empty or null tag is logged and turned into an exception, which leaves apply
            // through the outer catch instead of calling the server.
            if (TextUtils.isEmpty(tag)) {
               Logger2.log("CloudAiTaskOperator", "function:" + function + "; tag is Empty");
               throw new Exception("tag is Empty");
            }

            // The result is the upload Observable mapped by an adapter built with 25, so the
            // caller gets a stream rather than a value.
            Observable<BaseResponse<CloudAiTaskData>> request = ImageServerRouter.getRetrofitService(application, tag).uploadFile(function, body, "true");
            MultiFunctionAdapter adapter = new MultiFunctionAdapter(25);
            // getClass only checks the Observable for null.
            request.getClass();
            return request.map(adapter);
         }
         case 20: {
            // Inserts one event through the given database and returns its row id, or -1 when the
            // store is full.
            EventStoreSqlite eventStoreSqlite = (EventStoreSqlite) this.target;
            EventRecord eventRecord = (EventRecord) this.value;
            EventPayload eventPayload = eventRecord.payload;
            String transportName = eventRecord.transportName;
            BufferAllocator transportContext = (BufferAllocator) this.extra;
            SQLiteDatabase database = (SQLiteDatabase) val;
            Integer zero = 0;
            long pageCount = eventStoreSqlite.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
            // The database size is page size times page count; for example, 4096-byte pages times
            // 250 pages is 1,024,000 bytes.
            long databaseSize = eventStoreSqlite.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
            EventStoreConfig eventStoreConfig = eventStoreSqlite.config;
            Long result;
            // Reaching the limit, not only passing it, drops the event: one drop is recorded as
            // CACHE_FULL for this transport name and no rows are written.
            if (databaseSize >= eventStoreConfig.maxStorageSizeInBytes) {
               eventStoreSqlite.recordDrop(1L, cacheFull, transportName);
               result = -1L;
            } else {
               // Reuses a matching context row if there is one; otherwise inserts one with
               // next_request_ms 0, adding the extras as Base64 only when they are present.
               Long existingContextId = EventStoreSqlite.findContextId(database, transportContext);
               long contextId;
               if (existingContextId != null) {
                  contextId = existingContextId;
               } else {
                  ContentValues contentValues = new ContentValues();
                  contentValues.put("backend_name", transportContext.backendName);
                  contentValues.put("priority", Integer.valueOf(PriorityMapper.toInt(transportContext.priority)));
                  contentValues.put("next_request_ms", zero);
                  byte[] extras = transportContext.extras;
                  if (extras != null) {
                     contentValues.put("extras", Base64.encodeToString(extras, 0));
                  }

                  contextId = database.insert("transport_contexts", null, contentValues);
               }

               int maxBlobByteSizePerRow = eventStoreConfig.maxBlobByteSizePerRow;
               byte[] bytes = eventPayload.bytes;
               boolean inline;
               // A payload up to and including the per-row limit is stored inline; a larger one
               // leaves the payload column empty and goes to event_payloads instead.
               if (bytes.length <= maxBlobByteSizePerRow) {
                  inline = true;
               } else {
                  inline = false;
               }

               ContentValues contentValues = new ContentValues();
               contentValues.put("context_id", Long.valueOf(contextId));
               contentValues.put("transport_name", transportName);
               contentValues.put("timestamp_ms", Long.valueOf(eventRecord.eventMs));
               contentValues.put("uptime_ms", Long.valueOf(eventRecord.uptimeMs));
               contentValues.put("payload_encoding", eventPayload.encoding.name);
               contentValues.put("code", eventRecord.code);
               contentValues.put("num_attempts", zero);
               contentValues.put("inline", Boolean.valueOf(inline));
               contentValues.put("payload", inline ? bytes : new byte[0]);
               contentValues.put("product_id", eventRecord.productId);
               contentValues.put("pseudonymous_id", eventRecord.pseudonymousId);
               contentValues.put("experiment_ids_clear_blob", eventRecord.experimentIdsClear);
               contentValues.put("experiment_ids_encrypted_blob", eventRecord.experimentIdsEncrypted);
               long eventId = database.insert("events", null, contentValues);
               if (!inline) {
                  // payloads larger than a row are split into numbered chunks
                  int chunkCount = (int) Math.ceil((double) bytes.length / maxBlobByteSizePerRow);

                  for (int sequenceNum = 1; sequenceNum <= chunkCount; ++sequenceNum) {
                     // Math.min ends the last chunk at the end of the payload, so it can be
                     // shorter than the limit.
                     byte[] chunk = Arrays.copyOfRange(bytes, (sequenceNum - 1) * maxBlobByteSizePerRow, Math.min(sequenceNum * maxBlobByteSizePerRow, bytes.length));
                     ContentValues contentValues2 = new ContentValues();
                     contentValues2.put("event_id", Long.valueOf(eventId));
                     contentValues2.put("sequence_num", Integer.valueOf(sequenceNum));
                     contentValues2.put("bytes", chunk);
                     database.insert("event_payloads", null, contentValues2);
                  }
               }

               // Each metadata entry becomes one row keyed by the new event id.
               for (Iterator iterator = Collections.unmodifiableMap(eventRecord.metadata).entrySet().iterator(); iterator.hasNext();) {
                  Map.Entry entry = (Map.Entry) iterator.next();
                  ContentValues contentValues3 = new ContentValues();
                  contentValues3.put("event_id", Long.valueOf(eventId));
                  contentValues3.put("name", (String) entry.getKey());
                  contentValues3.put("value", (String) entry.getValue());
                  database.insert("event_metadata", null, contentValues3);
               }

               result = eventId;
            }

            return result;
         }
         case 21: {
            // Reads queued events from the cursor into the captured list, all under the captured
            // transport context; it returns null because the list is the output.
            EventStoreSqlite eventStoreSqlite2 = (EventStoreSqlite) this.target;
            ArrayList arrayList = (ArrayList) this.value;
            BufferAllocator transportContext2 = (BufferAllocator) this.extra;
            Cursor cursor = (Cursor) val;

            while (cursor.moveToNext()) {
               long eventId = cursor.getLong(0);
               // Column 7 stores the inline flag as an integer, so any non-zero value means
               // inline.
               boolean inline = cursor.getInt(7) != 0;

               EventBuilder builder = new EventBuilder();
               builder.bottomLeftState = new HashMap<>();
               String transportName = cursor.getString(1);
               // A null transport name calls the failure helper; if that returns, break stops
               // reading the rest of the cursor, and events already added stay in the list.
               if (transportName == null) {
                  Preconditions3.fail("Null transportName");
                  break;
               }

               builder.owner = transportName;
               builder.topLeftState = cursor.getLong(2);
               builder.topRightState = cursor.getLong(3);
               if (inline) {
                  String encodingName = cursor.getString(4);
                  // A null encoding column falls back to the store's default encoding.
                  EncodingType encoding = encodingName == null ? EventStoreSqlite.DEFAULT_ENCODING : new EncodingType(encodingName);
                  byte[] blob = cursor.getBlob(5);
                  builder.rightState = new EventPayload(encoding, blob);
               } else {
                  String encodingName = cursor.getString(4);
                  EncodingType encoding = encodingName == null ? EventStoreSqlite.DEFAULT_ENCODING : new EncodingType(encodingName);
                  // Chunks are read ordered by sequence_num, the numbering the insert branch
                  // wrote, so joining them in that order restores the bytes.
                  Cursor payloadCursor = eventStoreSqlite2.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num");

                  byte[] payload;
                  try {
                     // join the stored chunks back into one payload
                     ArrayList chunks = new ArrayList<>();
                     int totalLength = 0;

                     while (payloadCursor.moveToNext()) {
                        byte[] chunk = payloadCursor.getBlob(0);
                        chunks.add(chunk);
                        totalLength += chunk.length;
                     }

                     // Example: chunks of 1000, 1000 and 500 bytes fill a 2500-byte array at
                     // offsets 0, 1000 and 2000.
                     payload = new byte[totalLength];
                     int offset = 0;

                     for (int chunkIndex = 0; chunkIndex < chunks.size(); ++chunkIndex) {
                        byte[] chunk = (byte[]) chunks.get(chunkIndex);
                        System.arraycopy(chunk, 0, payload, offset, chunk.length);
                        offset += chunk.length;
                     }
                  } finally {
                     // The chunk cursor is closed even when reading or copying throws.
                     payloadCursor.close();
                  }

                  builder.rightState = new EventPayload(encoding, payload);
               }

               // Columns 6 and 8 to 11 are optional and reach the builder only when not null, so
               // absent values keep the builder's defaults.
               if (!cursor.isNull(6)) {
                  builder.topState = cursor.getInt(6);
               }

               if (!cursor.isNull(8)) {
                  builder.bottomState = cursor.getInt(8);
               }

               if (!cursor.isNull(9)) {
                  builder.centerState = cursor.getString(9);
               }

               if (!cursor.isNull(10)) {
                  builder.bottomRightState = cursor.getBlob(10);
               }

               if (!cursor.isNull(11)) {
                  builder.stateList = cursor.getBlob(11);
               }

               TransportEvent eventRecord = builder.build();
               // Each built event is stored with its row id and the shared context.
               arrayList.add(new StoredEvent(eventId, transportContext2, eventRecord));
            }

            return null;
         }
         default: {
            // Builds the store's metrics: drop counts grouped by log source, the window from the
            // last metrics upload to now, and the database size against the default limit.
            EventStoreSqlite eventStoreSqlite3 = (EventStoreSqlite) this.target;
            HashMap droppedByName = (HashMap) this.value;
            MetricsBuilder store = (MetricsBuilder) this.extra;
            ArrayList groups = (ArrayList) store.logSourceMetrics;
            Cursor cursor = (Cursor) val;
            eventStoreSqlite3.getClass();

            while (cursor.moveToNext()) {
               String name = cursor.getString(0);
               // Codes 1 to 6 map to named reasons; 0 gives REASON_UNKNOWN silently, and any other
               // code gives REASON_UNKNOWN with a warning.
               int reasonCode = cursor.getInt(1);
               DropReason reason = DropReason.REASON_UNKNOWN;
               if (reasonCode != 0) {
                  if (reasonCode == 1) {
                     reason = DropReason.MESSAGE_TOO_OLD;
                  } else if (reasonCode == 2) {
                     reason = cacheFull;
                  } else if (reasonCode == 3) {
                     reason = DropReason.PAYLOAD_TOO_BIG;
                  } else if (reasonCode == 4) {
                     reason = DropReason.MAX_RETRIES_REACHED;
                  } else if (reasonCode == 5) {
                     reason = DropReason.INVALID_PAYLOD;
                  } else if (reasonCode == 6) {
                     reason = DropReason.SERVER_ERROR;
                  } else {
                     Log.w("TRuntime.".concat("SQLiteEventStore"), String.format("%d is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", reasonCode));
                  }
               }

               long count = cursor.getLong(2);
               // The first row for a name creates its list, so repeated names collect all their
               // drop counts under one key.
               if (!droppedByName.containsKey(name)) {
                  droppedByName.put(name, new ArrayList<>());
               }

               ((List) droppedByName.get(name)).add(new LogEventDropped(count, reason));
            }

            for (Map.Entry entry : (Set<Map.Entry>) droppedByName.entrySet()) {
               int defaultCapacity = LogEventGroup.DEFAULT_CAPACITY;
               new ArrayList<>();
               String key = (String) entry.getKey();
               List list = Collections.unmodifiableList((List) entry.getValue());
               // One group per source name is added to the builder's list; HashMap iteration gives
               // no set order among the groups.
               groups.add(new LogEventGroup(key, list));
            }

            long now = eventStoreSqlite3.clock.now();
            SQLiteDatabase database = eventStoreSqlite3.getDatabase();
            // The read of the last upload time runs in a transaction marked successful only when
            // the read completes; endTransaction runs in every case.
            database.beginTransaction();

            StoreMetrics metrics;
            try {
               Cursor metricsCursor = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);

               try {
                  metricsCursor.moveToNext();
                  // The first row's value starts the window and the clock's current time ends it.
                  long lastUploadMs = metricsCursor.getLong(0);
                  metrics = new StoreMetrics(lastUploadMs, now);
               } finally {
                  metricsCursor.close();
               }

               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }

            store.timeWindow = metrics;
            long pageCount = eventStoreSqlite3.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
            long databaseSize = eventStoreSqlite3.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
            // The size is reported against the default config's limit.
            long maxStorageSize = EventStoreConfig.DEFAULT.maxStorageSizeInBytes;
            DatabaseSize size = new DatabaseSize(databaseSize, maxStorageSize);
            store.globalMetrics = new ScopeHolder(size);
            // The namespace is taken from the store's supplier each time metrics are built.
            store.appNamespace = (String) eventStoreSqlite3.instanceIdSupplier.get();
            return new EventStoreResult((StoreMetrics) store.timeWindow, Collections.unmodifiableList(groups), (ScopeHolder) store.globalMetrics, store.appNamespace);
         }
         }
      } catch (Throwable thrown) {
         // rethrow always throws, so this throw statement is never reached; it only makes the
         // catch end in a throw.
         throw rethrow(thrown);
      }
   }

   @Override
   public void onPaidEvent(AdValue adValue) {
      // Kind 1 reports a banner ad's revenue and every other kind a rewarded ad's; both go through
      // reportPaidEvent with a format label.
      switch (this.type) {
         case 1: {
            AdClickLimiter bannerAdConfig = (BannerAdConfig) this.target;
            Context context = (Context) this.value;
            BaseAdView adView = (AdView) this.extra;
            String adUnitId = adView.getAdUnitId();
            ResponseInfo responseInfo = adView.getResponseInfo();
            // A banner with no response info reports a null adapter class name.
            bannerAdConfig.reportPaidEvent(context, adValue, adUnitId, responseInfo != null ? responseInfo.getMediationAdapterClassName() : null, "BANNER");
            return;
         }
         default: {
            AdClickLimiter rewardedAdManager = (RewardedAdManager) this.target;
            Context context2 = (Context) this.value;
            RewardedAd rewardedAd = (RewardedAd) this.extra;
            rewardedAdManager.reportPaidEvent(context2, adValue, rewardedAd.getAdUnitId(), rewardedAd.getResponseInfo().getMediationAdapterClassName(), "REWARDED");
            return;
         }
      }
   }

   @Override
   public List create(int i, ItemRange itemRange, int[] iArr) {
      // Ignores the type. Builds one item per position in the range, each with the same index,
      // range, options and two strings plus the matching int, so the array must hold at least as
      // many values as the range size.
      RenderOptions renderOptions = (RenderOptions) this.target;
      String str = (String) this.value;
      String str2 = (String) this.extra;
      ImmutableList.Builder listBuilder = ImmutableList.builder();
      for (int i2 = 0; i2 < itemRange.size; i2++) {
         listBuilder.add(new IndexedItem(i, itemRange, i2, renderOptions, iArr[i2], str, str2));
      }
      return listBuilder.build();
   }

   @Override
   public Object execute() {
      // Firebase transport internals, not reachable from outside it; nothing in the app creates this kind.
      return null;
   }

   @Override
   public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      // Ignores the type: applies the bottom inset to a content view's margin and to a bottom bar,
      // and returns the insets unchanged on every path, so they are not consumed.
      BaseActivity baseActivity = (BaseActivity) this.target;
      View view2 = (View) this.value;
      ViewGroup viewGroup = (ViewGroup) this.extra;
      int insetsType = BaseActivity.INSETS_TYPE;
      // The activity turns the bottom inset of its chosen insets type into the value used below
      // for both the margin and the bar height.
      int identityId = baseActivity.identityId(insets.getInsets(insetsType).bottom);
      ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
      if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
         ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
         // Layout params are set again only when the margin actually changes, so an unchanged
         // inset does not request a new layout.
         if (marginLayoutParams.bottomMargin != identityId) {
            marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, identityId);
            view2.setLayoutParams(marginLayoutParams);
         }
      }
      ImeAnimationController imeAnimationController = baseActivity.stateHolder;
      MutableLiveData mutableValue = imeAnimationController.insetsState;
      // On a change the new value is stored and the LiveData's current insets are set again so
      // observers run; a null current value is not set.
      if (imeAnimationController.visibilityCounter != identityId) {
         imeAnimationController.visibilityCounter = identityId;
         WindowInsetsCompat currentInsets = (WindowInsetsCompat) mutableValue.getValue();
         if (currentInsets != null) {
            mutableValue.setValue(currentInsets);
         }
      }
      int i = BaseActivity.viewId;
      View findViewById = viewGroup.findViewById(i);
      // The bar is looked up by a fixed id, so it is created on the first pass and later passes
      // only resize it.
      if (findViewById == null) {
         // add a black bar covering the bottom inset
         View view3 = new View(baseActivity);
         view3.setId(i);
         view3.setBackgroundColor(-16777216);
         FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, identityId);
         layoutParams2.gravity = Gravity.BOTTOM;
         view3.setLayoutParams(layoutParams2);
         viewGroup.addView(view3);
         return insets;
      }
      ViewGroup.LayoutParams layoutParams3 = findViewById.getLayoutParams();
      // If the height already matches, the layout params are left alone.
      if (layoutParams3.height == identityId) {
         return insets;
      }
      layoutParams3.height = identityId;
      findViewById.setLayoutParams(layoutParams3);
      return insets;
   }

   @Override
   public void onConsentFormLoadFailure(FormError formError) {
      // Ignores the type and passes the captured target, value and extra, followed by the new
      // error, to the static c.
      com.applovin.impl.privacy.cmp.a_2.c((com.applovin.impl.privacy.cmp.a_2) this.target,
            (com.applovin.impl.privacy.cmp.a_2.a_3) this.value, (FormError) this.extra, formError);
   }

   @Override
   public void onConsentInfoUpdateSuccess() {
      // Ignores the type and passes the captured target, activity and extra to the static b; the
      // callback has no argument of its own.
      com.applovin.impl.privacy.cmp.a_2.b((com.applovin.impl.privacy.cmp.a_2) this.target, (Activity) this.value,
            (com.applovin.impl.privacy.cmp.a_2.a_3) this.extra);
   }

   @Override
   public void visit(ResultEmitter callback) {
      // Ignores the type. Holds the mask bitmap through a SoftReference so it can be reclaimed
      // under memory pressure, then saves it on the graphics executor with the callback, the
      // string and 1.
      ImageRemovePresenter imageRemovePresenter = (ImageRemovePresenter) this.target;
      Bitmap bitmap = (Bitmap) this.value;
      String str = (String) this.extra;
      imageRemovePresenter.removeState.maskBitmapCache = new SoftReference<>(bitmap);
      GraphicsContextManager.getInstance(imageRemovePresenter.context).execute(new BitmapSaveTask(imageRemovePresenter, callback, str, bitmap, 1));
   }

   @Override
   public Object then(Task task) {
      Object obj;
      int type = this.type;
      Object obj2 = this.extra;
      Object obj3 = this.value;
      Object obj4 = this.target;
      switch (type) {
         case 8:
            ConfigUpdater configUpdater = (ConfigUpdater) obj4;
            Task task2 = (Task) obj3;
            Task task3 = (Task) obj2;
            URL url = null;
            // Case 8 opens a config-update connection only when both captured tasks succeeded; the
            // token task is checked first, so if both failed the token error is the one reported.
            if (!task2.isSuccessful()) {
               obj = Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for config update listener connection.", task2.getException()));
            } else if (!task3.isSuccessful()) {
               obj = Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for config update listener connection.", task3.getException()));
            } else {
               try {
                  HttpURLConnection httpURLConnection = null;
                  try {
                     url = new URL(configUpdater.buildUrl(configUpdater.configUrl));
                  } catch (MalformedURLException ignored) {
                  }
                  httpURLConnection = (HttpURLConnection) url.openConnection();
                  // The token field of the token result and the ID string both go to
                  // configureConnection before the connection becomes the task result.
                  String token = ((InstallationToken) task2.getResult()).token;
                  configUpdater.configureConnection(httpURLConnection, (String) task3.getResult(), token);
                  obj = Tasks.forResult(httpURLConnection);
               } catch (IOException e) {
                  obj = Tasks.forException(new FirebaseRemoteConfigClientException("Failed to open HTTP stream connection", e));
               }
            }
            return obj;
         case 10:
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj4;
            AtomicBoolean atomicBoolean = (AtomicBoolean) obj3;
            CancellationTokenSource cancellationTokenSource = (CancellationTokenSource) obj2;
            // Case 10 copies the finished task's outcome into the shared completion source using
            // try methods, so a source that is already complete stays as it is.
            if (task.isSuccessful()) {
               taskCompletionSource.trySetResult(task.getResult());
            } else if (task.getException() != null) {
               taskCompletionSource.trySetException(task.getException());
            } else if (atomicBoolean.getAndSet(true)) {
               cancellationTokenSource.cancel();
            }
            // Every path returns a finished task whose result is null.
            return Tasks.forResult(null);
         default:
            BackgroundListener backgroundListener = (BackgroundListener) obj4;
            Task task4 = (Task) obj3;
            Task task5 = (Task) obj2;
            // The default case returns false when the first task failed or has no snapshot.
            if (!task4.isSuccessful() || task4.getResult() == null) {
               obj = Tasks.forResult(Boolean.FALSE);
            } else {
               ConfigSnapshot configSnapshot = (ConfigSnapshot) task4.getResult();
               // Work runs only when the second task failed, has no result, or holds a snapshot
               // with a different fingerprint; an equal fingerprint returns false.
               if (!task5.isSuccessful() || task5.getResult() == null || !configSnapshot.fingerprint.equals(((ConfigSnapshot) task5.getResult()).fingerprint)) {
                  ExecutorHolder executorHolder = backgroundListener.holder;
                  Executor executor = executorHolder.executor;
                  // Chains a callable and then a success task on the holder's executor, and
                  // finishes on the listener's continuation executor.
                  obj = Tasks.call(executor, new MultiTaskCallable(1, executorHolder, configSnapshot)).onSuccessTask(executor, new SuccessTask(9, executorHolder, configSnapshot)).continueWith(backgroundListener.continuationExecutor, new ContinueCallback(backgroundListener));
               } else {
                  obj = Tasks.forResult(Boolean.FALSE);
               }
            }
            return obj;
      }
   }

   @Override
   public void a(Object value) {
      MediationServiceImpl mediationService = (MediationServiceImpl) this.target;
      // Type 18 and the default pass different captured objects, each with the string argument, to
      // two different static helpers of the target's class.
      switch (this.type) {
         case 18:
            MediationServiceImpl.i(mediationService, (com.applovin.impl.c3) this.value,
                  (com.applovin.impl.mediation.ads.a_2.a_3) this.extra, (String) value);
            break;
         default:
            MediationServiceImpl.a(mediationService, (com.applovin.impl.mediation.h) this.value,
                  (com.applovin.impl.x4) this.extra, (String) value);
            break;
      }
   }

   @Override
   public void a(boolean z, Object obj, Object obj2) {
      // Ignores the type and passes the captured target, listener and string, followed by the
      // three arguments, to the static a.
      com.applovin.impl.q8.a((com.applovin.impl.q8) this.target, (AppLovinPostbackListener) this.value, (String) this.extra, z, (String) obj, (String) obj2);
   }

   @Override
   public void a(com.applovin.impl.n2 n2Var, com.applovin.impl.v2 v2Var) {
      // Type 25 and the default call static helpers of different classes, passing the captured
      // objects followed by both arguments.
      switch (this.type) {
         case 25:
            com.applovin.impl.p.a((com.applovin.impl.p) this.target, (com.applovin.impl.sdk.l) this.value,
                  (com.applovin.impl.n) this.extra, n2Var, v2Var);
            break;
         default:
            com.applovin.impl.q.a((com.applovin.impl.q) this.target, (List) this.value,
                  (com.applovin.impl.sdk.l) this.extra, n2Var, v2Var);
            break;
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so it does nothing at run time and the original
      // throwable, checked or not, propagates unchanged.
      throw (T) thrown;
   }

}
