/*
 * Runs one of two edit steps over a list of stickers, chosen by mode. Mode 0 opens a fresh
 * disposable container on the presenter, wires an EventSubject to MattingResultConsumer callbacks,
 * shows a progress indicator and runs one MultiTaskCallable per sticker on the io scheduler,
 * joining the results through ListCollector. Any other mode recycles each sticker's texture and
 * bitmap and resets its state, then waits for GL and posts PipCutoutRunnable to the main thread.
 */
package unnamed;

import android.opengl.GLES20;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bramerel.baseutils.utils.ImageUtils;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ImageEditTask2 implements Runnable {
    public final BaseEditFunctionPresenter editor;
    public final ArrayList<EditableSticker> items;
    public final int mode;

    public ImageEditTask2(BaseEditFunctionPresenter papr, ArrayList<EditableSticker> als, int mode) {
        this.mode = mode;
        this.editor = papr;
        this.items = als;
    }

    @Override
    public final void run() {
        switch(this.mode) {
            case 0 -> {
                ViewRef viewRef = this.editor.view;
                // Both subscriptions made below go into this new container, so disposing loadTask
                // cancels the subject listener and the sticker batch together.
                this.editor.loadTask = new DisposableContainer(0);
                EventSubject sub = new EventSubject();
                this.editor.sharedState = sub;
                ObservableStream result = sub.observeOn(SchedulerHolder.getScheduler());
                MattingResultConsumer onResult = new MattingResultConsumer(this.editor, 3);
                MattingResultConsumer onFailure = new MattingResultConsumer(this.editor, 4);
                MultiDispatcher onComplete = ImageLoadUtils.sLibraryLoader;
                CallbackObserver observer = new CallbackObserver(onResult, onFailure, onComplete);
                result.subscribe(observer);
                this.editor.loadTask.add(observer);
                List taskStates = new ArrayList(this.items.size());

                // Show the cutout progress if any sticker still lacks both a bitmap and a mask file
                Iterator iterator = this.items.iterator();
                // Reaching the end without such a sticker, which includes an empty list, shows the
                // plain progress instead, so exactly one of the two indicators is shown.
                while (true) {
                    if (!iterator.hasNext()) {
                        ((ImageEditActivity) viewRef).showProgress(true);
                        break;
                    }

                    EditableSticker s = (EditableSticker) iterator.next();
                    if (!s.isBitmapValid() && !AppUtils2.hasMaskFile(s.name)) {
                        ((ImageEditActivity) viewRef).showCutoutProgress(true);
                        break;
                    }
                }

                for (EditableSticker s : this.items) {
                    MultiTaskCallable task = new MultiTaskCallable(12, this.editor, s);
                    // Each sticker gets its own single on the io scheduler; OperatorSource below
                    // joins them with ListCollector and delivers on SchedulerHolder's scheduler to
                    // MattingResultConsumer modes 1 and 2.
                    taskStates.add(new FunctionalSingle(4, task).subscribeOn(IoSchedulers.io));
                }

                ListCollector collector = new ListCollector(22, this.editor, this.items);
                PendingSingle operator = new OperatorSource(4, taskStates, collector).subscribeOn(IoSchedulers.io).observeOn(SchedulerHolder.getScheduler());
                MattingResultConsumer successConsumer = new MattingResultConsumer(this.editor, 1);
                MattingResultConsumer errorConsumer = new MattingResultConsumer(this.editor, 2);
                FromOriginalSupplier supplier = new FromOriginalSupplier(successConsumer, errorConsumer);
                operator.subscribe(supplier);
                // Held as disposable as well as in loadTask, so the batch can also be cancelled on
                // its own.
                this.editor.disposable = supplier;
                this.editor.loadTask.add(supplier);
            }
            default -> {
                this.editor.getClass();
                Iterator iterator = this.items.iterator();

                while(iterator.hasNext()) {
                    EditableSticker sticker = (EditableSticker) iterator.next();
                    ModelUtils.recycleIfReady(sticker.tempTexture);
                    ImageUtils.recycleBitmap(sticker.bitmap);
                    SelfBackground item = ((ContainerItem) this.editor.serviceState.primary).mStyle;
                    // After its resources are recycled, each sticker's mode returns to 0 and the
                    // primary item's style gets a fresh timestamp.
                    sticker.mode = 0;
                    item.timestamp = System.currentTimeMillis();
                    sticker.textureHolder.reset();
                }

                // glFinish blocks until the current GL context has run all issued commands, so
                // PipCutoutRunnable is posted only after the texture work is done.
                GLES20.glFinish();
                MainThreadExecutor.post(new PipCutoutRunnable(this.editor, 0));
            }
        }

    }
}
