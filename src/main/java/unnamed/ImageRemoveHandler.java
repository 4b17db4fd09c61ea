/*
 * Callbacks of an object-removal editor, each instance bound to one presenter and a mode code. In
 * mode 1, accept receives a source and mask bitmap pair and uses presenter.stage to choose a path.
 * That path is a cloud inpaint upload with a 60-second timeout, a local recovery, or a local
 * inpaint on the presenter's scheduler. The other modes are the success, error and timeout
 * handlers those chains create; they record the new image as an undo step or report the error,
 * then reset the presenter. apply builds the pair from the mask scaled to the presenter's size and
 * a soft-cached source; the subscribe methods release native and GPU resources or hand work to the
 * graphics context.
 */
package unnamed;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.util.Pair;

import com.android.inpaint.InPaint;
import com.bramerel.baseutils.utils.ImageUtils;
import com.bravonex.pridavio.data.itembean.remove.RemoveOpDada;
import com.bravonex.pridavio.databinding.FragmentRemoveBinding;
import com.bravonex.pridavio.net.service.data.CloudAITaskParams;

import lornenor.pictureeditor.photoeditor.R;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;
import jp.co.cyberagent.android.gpuimage.PixelBuffer;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.observers.LambdaObserver;

/**
 * One handler type whose behaviour is picked by mode: accept dispatches on it, apply builds the
 * source and mask pair, and subscribe hands work to the graphics context.
 */
public final class ImageRemoveHandler implements Consumer<Object>, Function<Object, Object>, SingleOnSubscribe<Object>, CompletableOnSubscribe {
   /**
    * Picks the branch of accept; apply and both subscribe methods ignore it.
    */
   public final int mode;
   public final ImageRemovePresenter presenter;

   public ImageRemoveHandler(ImageRemovePresenter presenter, int mode) {
      this.mode = mode;
      this.presenter = presenter;
   }

   /** Mode 13 (ImageRemovePresenter.destroy, through Completable.create): releases, then completes. */
   @Override
   public void subscribe(CompletableEmitter emitter) {
      disposeAndComplete(emitter);
   }

   // Releases the native inpaint engine and the GPU pipeline, then completes the emitter.
   public void disposeAndComplete(CompletableEmitter emitter) {
      // The inpaint engine is released only when its holder's done flag is set, and the flag is
      // then cleared, so a second call does not release it again.
      ChipSelectionSubscriber inPaintHolder = ChipSelectionSubscriber.getInstance();
      if (inPaintHolder.done) {
         ((InPaint) inPaintHolder.upstream).release();
         inPaintHolder.done = false;
      }

      RenderPipeline pipeline = this.presenter.gpuPipeline;
      // Each GPU stage is destroyed only if present and its field is nulled afterwards, so a
      // repeated call skips what is already gone.
      if (pipeline != null) {
         BaseFilter groupFilter = pipeline.groupFilter;
         if (groupFilter != null) {
            groupFilter.destroy();
            pipeline.groupFilter = null;
         }

         BaseFilter trackSource = pipeline.trackSource;
         if (trackSource != null) {
            trackSource.destroy();
            pipeline.trackSource = null;
         }

         GlRenderer glRenderer = pipeline.glRenderer;
         if (glRenderer != null) {
            // The renderer's cleanup task is handed to the GL thread, while its filter is
            // destroyed here on the calling thread.
            glRenderer.runOnGlThread(new TaskRunner2(28, glRenderer));
            BaseFilter filter = glRenderer.filter;
            if (filter != null) {
               filter.destroy();
            }

            pipeline.glRenderer = null;
         }

         PixelBuffer gpuRenderer = pipeline.gpuRenderer;
         if (gpuRenderer != null) {
            gpuRenderer.destroy();
            pipeline.gpuRenderer = null;
         }
      }

      // Completes whether or not anything was held, so destroy finishes in either case.
      emitter.onComplete();
   }

   @Override
   public void accept(Object o) {
      int mode = this.mode;
      ImageRemovePresenter presenter = this.presenter;
      switch (mode) {
         case 1: {
            ViewRef view = presenter.view;
            Pair pair = (Pair) o;
            Scheduler scheduler = presenter.scheduler;
            DisposableContainer disposables = presenter.compositeDisposable;
            Action emptyAction = Functions.EMPTY_ACTION;
            int stage = presenter.stage;
            // Stage 0 uploads to the cloud, stage 2 recovers locally, and any other stage inpaints
            // locally.
            if (stage != 0) {
               if (stage != 2) {
                  Bitmap first = (Bitmap) pair.first;
                  Bitmap second = (Bitmap) pair.second;
                  // Both bitmaps must be valid; otherwise the edit is discarded and no task
                  // starts.
                  if (ImageUtils.isBitmapValid(second) && ImageUtils.isBitmapValid(first)) {
                     ChipSelectionSubscriber inPaintHolder = ChipSelectionSubscriber.getInstance();
                     RenderPipeline pipeline = presenter.gpuPipeline;
                     TaskAdapter task = new TaskAdapter(inPaintHolder, first, second, pipeline);
                     // Runs on the presenter's scheduler, is mapped by RemoveResultMapper with
                     // flag 1, and delivers to modes 5 and 6 on the main thread. The observer is
                     // kept in the presenter's disposables so it can be cancelled with them.
                     Single single = Single.create(emitter -> task.visit(new SingleEmitterAdapter(emitter))).flatMap(new RemoveResultMapper(presenter, first, 1)).subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
                     ImageRemoveHandler onSuccess = new ImageRemoveHandler(presenter, 5);
                     ImageRemoveHandler onError = new ImageRemoveHandler(presenter, 6);
                     ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, onError);
                     single.subscribe(observer);
                     disposables.add(observer);
                  } else {
                     presenter.discardChanges();
                     Logger2.log("ImageRemovePresenter", "startLocalEliminate: bitmap is invalid");
                  }
               } else {
                  Bitmap first = (Bitmap) pair.first;
                  Bitmap second = (Bitmap) pair.second;
                  if (ImageUtils.isBitmapValid(second) && ImageUtils.isBitmapValid(first)) {
                     IndexedCallable task = new IndexedCallable(6, presenter, first, second);
                     // Same chain as the local inpaint, but started from a callable, with mapper
                     // flag 0 and result modes 3 and 4.
                     Single single = Single.fromCallable(task).flatMap(new RemoveResultMapper(presenter, first, 0)).subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
                     ImageRemoveHandler onSuccess = new ImageRemoveHandler(presenter, 3);
                     ImageRemoveHandler onError = new ImageRemoveHandler(presenter, 4);
                     ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, onError);
                     single.subscribe(observer);
                     disposables.add(observer);
                  } else {
                     presenter.discardChanges();
                     Logger2.log("ImageRemovePresenter", "startRecovery: bitmap is invalid");
                  }
               }
            } else {
               Bitmap first = (Bitmap) pair.first;
               Bitmap second = (Bitmap) pair.second;
               if (ImageUtils.isBitmapValid(second) && ImageUtils.isBitmapValid(first)) {
                  // The cloud operator is created once, tied to the fragment's lifecycle, with a
                  // status listener back to the presenter.
                  if (presenter.lifecycleMonitor == null) {
                     presenter.lifecycleMonitor = new CloudAiTaskOperator(((RemoveFragment) view).lifecycleRegistry);
                     presenter.lifecycleMonitor.statusListener = new TaskDispatcher2(26, presenter);
                  }

                  RemoveFragment fragment = (RemoveFragment) view;
                  fragment.setItemVisible(4, false);
                  fragment.binding.getRoot().post(new FragmentTask(fragment, true, 8));
                  fragment.getTipDialog().setProgress(0);
                  presenter.cancelPending();
                  // The timer reaches mode 9 after 60 seconds on the main thread; it is stored as
                  // the pending disposable and also kept in the presenter's disposables.
                  Observable timeout = Observable.timer(60000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
                  ImageRemoveHandler onTimeout = new ImageRemoveHandler(presenter, 9);
                  ErrorLogConsumer onError = new ErrorLogConsumer(11);
                  LambdaObserver observer = new LambdaObserver(onTimeout, onError, emptyAction, Functions.emptyConsumer());
                  timeout.subscribe(observer);
                  presenter.pendingDisposable = observer;
                  disposables.add(observer);
                  CloudAiTaskOperator operator = presenter.lifecycleMonitor;
                  operator.taskState = 0;
                  if (ImageUtils.isBitmapValid(first) && ImageUtils.isBitmapValid(second)) {
                     // Without a network the task fails with code 1 and nothing is uploaded;
                     // invalid bitmaps fail with code 0 instead.
                     if (!StringUtils.isNetworkAvailable(operator.application)) {
                        operator.failTask(1, "ai_remove", "network is not available");
                     } else {
                        StoreListener listener = operator.statusListener;
                        if (listener != null) {
                           listener.onTaskStart("ai_remove");
                        }

                        // Parameters come from the source bitmap and a hash of the mask. The
                        // source and mask are then uploaded as PNG items tagged original and mask,
                        // in that order.
                        CloudAITaskParams params = operator.buildParamsFromBitmap(first, Collector.hashBitmap(second), "ai_remove");
                        ArrayList list = new ArrayList<>();
                        UploadItem original = new UploadItem(first);
                        original.tag = "original";
                        original.category = AbstractValueDecoder.mapping("ai_remove");
                        list.add(original);
                        UploadItem mask = new UploadItem(second);
                        mask.tag = "mask";
                        mask.category = AbstractValueDecoder.mapping("ai_remove");
                        list.add(mask);
                        operator.uploadFiles(params, "ai_remove", ".png", list);
                     }
                  } else {
                     operator.failTask(0, "ai_remove", "bitmap is invalid");
                  }
               } else {
                  // Invalid input on the cloud path ends the remove flow, where the local paths
                  // only discard changes.
                  presenter.finishRemove();
                  Logger2.log("ImageRemovePresenter", "startCloudInpaint: bitmap is invalid");
               }
            }

            return;
         }
         case 2: {
            // Records the error wrapped in an IllegalStateException, then discards the edit.
            Throwable error = (Throwable) o;
            presenter.discardChanges();
            Analytics.recordException(new IllegalStateException("startEliminate error", error), null, "");
            return;
         }
         case 3: {
            // Modes 3, 5 and 7 share the success steps. The result path becomes a remove operation
            // and an undo state is pushed, with true only for recovery. Pending changes are then
            // discarded and the fragment refreshes its buttons and view. Mode 7 also passes true
            // to the operation.
            String path = (String) o;
            presenter.removeManager.addOperation(new RemoveOpDada(path));
            presenter.pushUndoState(true);
            presenter.discardChanges();
            RemoveFragment fragment = (RemoveFragment) presenter.view;
            fragment.updateButtonStates();
            fragment.refreshView();
            return;
         }
         case 4:
            Logger2.error("ImageRemovePresenter", "startRecovery error", (Throwable) o);
            presenter.discardChanges();
            return;
         case 5: {
            String path = (String) o;
            presenter.removeManager.addOperation(new RemoveOpDada(path));
            presenter.pushUndoState(false);
            presenter.discardChanges();
            RemoveFragment fragment = (RemoveFragment) presenter.view;
            fragment.updateButtonStates();
            fragment.refreshView();
            return;
         }
         case 6:
            Logger2.error("ImageRemovePresenter", "startEliminate error", (Throwable) o);
            presenter.discardChanges();
            return;
         case 7: {
            String path = (String) o;
            presenter.removeManager.addOperation(new RemoveOpDada(path, true));
            presenter.pushUndoState(false);
            presenter.discardChanges();
            RemoveFragment fragment = (RemoveFragment) presenter.view;
            fragment.updateButtonStates();
            fragment.refreshView();
            return;
         }
         case 8:
            // A failed cloud result ends the flow instead of only discarding changes.
            Logger2.error("ImageRemovePresenter", "applyCloudInpaintResult error", (Throwable) o);
            presenter.finishRemove();
            return;
         case 9: {
            // The timeout clears the last update time, reports failure type 5, cancels the cloud
            // tasks if an operator exists, shows a failure toast and ends the flow.
            presenter.lastUpdateTime = 0L;
            CloudAiTaskOperator.reportFailureType(presenter.context, 5, "Remove");
            CloudAiTaskOperator operator = presenter.lifecycleMonitor;
            if (operator != null) {
               operator.cancelTasks();
            }

            CommonUtils.showCenterToast(0, presenter.context.getString(R.string.hair_loading_failed));
            presenter.finishRemove();
            return;
         }
         case 11: {
            // Stores the image size that apply later uses to scale the mask, then checks whether a
            // reward is due.
            ImageSize size = (ImageSize) o;
            presenter.width = size.width;
            presenter.height = size.height;
            presenter.showRewardIfNeeded();
            return;
         }
         default: {
            // Any mode not handled above acts as a generic error handler. A non-null error is
            // recorded and a null one is not; either way a failure toast is shown and item 26 is
            // selected.
            Throwable error = (Throwable) o;
            if (error == null) {
               ArrayList errors = Analytics.resumedPages;
            } else {
               Analytics.recordException(error, null, "");
            }

            CommonUtils.showCenterToast(0, presenter.context.getString(R.string.failed));
            presenter.onItemSelected(26);
            return;
         }
      }
   }

   @Override
   public Object apply(Object o) {
      ImageRemovePresenter presenter = this.presenter;
      // Scales the mask to the presenter's width and height, so mode 11 must have set them;
      // createScaledBitmap rejects sizes of zero or less.
      Bitmap mask = Bitmap.createScaledBitmap(presenter.removeState.maskBitmap, presenter.width, presenter.height, true);
      // Reuses the source from a soft reference. If that was cleared or is no longer valid, the
      // source is reloaded from disk, capped at the max texture size, and cached again.
      Bitmap source = presenter.removeState.maskBitmapCache.get();
      if (!ImageUtils.isBitmapValid(source)) {
         String path = presenter.imageItem.imagePath;
         ContextWrapper context = presenter.context;
         int size = presenter.maxTextureSize;
         // Not through the shared image cache: this reference is the only cache, and the remove tool
         // recycles the bitmaps it replaces.
         source = ImageLoadUtils.loadBitmapFromDisk(context, path, size, false, false);
         presenter.removeState.maskBitmapCache = new SoftReference<>(source);
      }

      if (source != null) {
         return new Pair<>(source, mask);
      }

      // If even the disk load yields null, the failure is reported through Preconditions3.fail
      // with this message.
      Preconditions3.fail("srcBitmap is null");
      return null;
   }

   @Override
   public void subscribe(SingleEmitter<Object> emitter) {
      // Reaches the context through the presenter as an ActivityHolder. The work and the emitter
      // go together to the shared graphics context manager, so the result is signalled from there.
      ActivityHolder holder = this.presenter;
      GraphicsContextManager.getInstance(holder.context).execute(new DispatchRunnable8(17, holder, emitter));
   }
}
