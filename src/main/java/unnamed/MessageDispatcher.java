/*
 * Handler shared by several unrelated owners, with the branch chosen by the kind fixed at
 * construction. Kind 0 forwards dialog clicks, kinds 1, 2 and any kind outside 0 to 6 feed a
 * MediaCodec, 3 ticks the recording timer, 4 stops a Service, 5 ends an image edit save step, and
 * 6 steps a star animation. Each branch casts target without checking, so target's type must match
 * kind. The codec branches share static pools and locks with their owner classes and put failures
 * into the owner's atomic error slot instead of throwing.
 */
package unnamed;

import android.content.DialogInterface;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bravonex.pridavio.databinding.ActivityCameraBinding;
import com.bravonex.pridavio.ui.activity.CameraActivity;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import android.app.Service;
import android.view.View;

public final class MessageDispatcher extends Handler {
    /**
     * Selects the handleMessage branch; being final, one dispatcher never changes role.
     */
    public final int kind;

    /**
     * Object the chosen branch casts to: a WeakReference to a dialog for kind 0, the codec queue
     * object for the codec kinds, otherwise the CameraActivity, Service, AiImagePresenter or
     * RateFiveStarFragment.
     */
    public Object target;

    public MessageDispatcher(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Leaves target null, so it must be assigned before a kind 0 button message is handled; the
     * handler binds to the constructing thread's looper.
     */
    public MessageDispatcher() {
        this.kind = 0;
    }


    /**
     * Binds to the given looper, so messages run on that looper's thread rather than the thread
     * that built the dispatcher.
     */
    public MessageDispatcher(Object obj, Looper looper, int kind) {
        super(looper);
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Serves kind 2 for a CodecAsyncHandler. Code 1 queues a plain input buffer, 2 queues a secure
     * one, 3 opens the owner's condition and 4 applies codec parameters. Any other code is stored
     * as an IllegalStateException whose message is the code.
     */
    private final void handleCodecMessage(Message message) {
        MessageParams params = null;
        CodecAsyncHandler enqueuer = (CodecAsyncHandler) target;
        int what = message.what;
        if (what == 1) {
            params = (MessageParams) message.obj;
            int index = params.index;
            int size = params.size;
            long presentationTimeUs = params.presentationTimeUs;
            int flags = params.flags;
            try {
                enqueuer.codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
            } catch (RuntimeException e) {
                // Stores the failure for the owner to pick up later instead of throwing on this
                // thread. The loop ends as soon as any error is held, so only the first failure is
                // kept and later ones are dropped.
                AtomicReference pending = enqueuer.pendingError;
                while (!pending.compareAndSet(null, e) && pending.get() == null) {
                }
            }
        } else if (what == 2) {
            params = (MessageParams) message.obj;
            int index = params.index;
            MediaCodec.CryptoInfo cryptoInfo = params.cryptoInfo;
            long presentationTimeUs = params.presentationTimeUs;
            int flags = params.flags;
            try {
                Object lock = CodecAsyncHandler.lock;
                // The static lock serializes secure queueing across every CodecAsyncHandler, not
                // just this codec.
                synchronized (lock) {
                    enqueuer.codec.queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
                }
            } catch (RuntimeException e) {
                AtomicReference pending = enqueuer.pendingError;
                while (!pending.compareAndSet(null, e) && pending.get() == null) {
                }
            }
        } else if (what == 3) {
            enqueuer.condition.open();
        } else if (what == 4) {
            Bundle bundle = (Bundle) message.obj;
            try {
                enqueuer.codec.setParameters(bundle);
            } catch (RuntimeException e) {
                AtomicReference pending = enqueuer.pendingError;
                while (!pending.compareAndSet(null, e) && pending.get() == null) {
                }
            }
        } else {
            AtomicReference pending = enqueuer.pendingError;
            IllegalStateException exception = new IllegalStateException(String.valueOf(what));
            while (!pending.compareAndSet(null, exception) && pending.get() == null) {
            }
        }
        // Only codes 1 and 2 take a params object. It goes back to the shared pool only after the
        // codec call has read it, so the pool never hands out an entry still in use.
        if (params != null) {
            ArrayDeque pool = CodecAsyncHandler.pool;
            synchronized (pool) {
                pool.add(params);
            }
        }
    }

    @Override
    public final void handleMessage(Message message) {
        ArrayDeque arrayDeque;
        switch (kind) {
            case 0:
                // -1, -2 and -3 are DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE and
                // BUTTON_NEUTRAL. The listener in obj gets the dialog from the weak reference,
                // which yields null once the dialog has been collected.
                int dialogWhat = message.what;
                if (dialogWhat == -3 || dialogWhat == -2 || dialogWhat == -1) {
                    ((DialogInterface.OnClickListener) message.obj).onClick((DialogInterface) ((WeakReference) target).get(), message.what);
                } else if (dialogWhat == 1) {
                    ((DialogInterface) message.obj).dismiss();
                }
                return;
            case 1:
                // Kind 1 uses its own code table: 0 queues plain, 1 queues secure, 2 signals
                // flushSignal, and any other code becomes an IllegalStateException in
                // pendingException.
                CodecInputQueue inputQueue = (CodecInputQueue) target;
                CodecInputParams inputParams = null;
                int queueWhat = message.what;
                if (queueWhat == 0) {
                    inputParams = (CodecInputParams) message.obj;
                    int index = inputParams.index;
                    int size = inputParams.size;
                    long presentationTimeUs = inputParams.presentationTimeUs;
                    int flags = inputParams.flags;
                    try {
                        inputQueue.codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
                    } catch (RuntimeException e) {
                        AtomicReference pending = inputQueue.pendingException;
                        while (!pending.compareAndSet(null, e) && pending.get() == null) {
                        }
                    }
                } else if (queueWhat == 1) {
                    inputParams = (CodecInputParams) message.obj;
                    int index = inputParams.index;
                    MediaCodec.CryptoInfo cryptoInfo = inputParams.cryptoInfo;
                    long presentationTimeUs = inputParams.presentationTimeUs;
                    int flags = inputParams.flags;
                    try {
                        Object lock = CodecInputQueue.SECURE_QUEUE_LOCK;
                        synchronized (lock) {
                            inputQueue.codec.queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
                        }
                    } catch (RuntimeException e) {
                        AtomicReference pending = inputQueue.pendingException;
                        while (!pending.compareAndSet(null, e) && pending.get() == null) {
                        }
                    }
                } else if (queueWhat == 2) {
                    inputQueue.flushSignal.signal();
                } else {
                    AtomicReference pending = inputQueue.pendingException;
                    IllegalStateException illegalStateException = new IllegalStateException(String.valueOf(message.what));
                    while (!pending.compareAndSet(null, illegalStateException) && pending.get() == null) {
                    }
                }
                // As in the other codec branches, the params return to CodecInputQueue.PARAMS_POOL
                // only after the codec call has read them.
                if (inputParams != null) {
                    arrayDeque = CodecInputQueue.PARAMS_POOL;
                    synchronized (arrayDeque) {
                        arrayDeque.add(inputParams);
                    }
                }
                return;
            case 2:
                handleCodecMessage(message);
                return;
            case 3:
                CameraActivity cameraActivity = (CameraActivity) target;

                super.handleMessage(message);
                int timerWhat = message.what;
                // Each what-0 tick adds 100 ms and posts itself again 100 ms later. Elapsed time
                // therefore counts handled ticks, and it can fall behind wall time when the looper
                // is busy.
                if (timerWhat == 0) {
                    cameraActivity.recordElapsedTime += 100;
                    sendEmptyMessageDelayed(timerWhat, 100);
                    // The clamp keeps the shown time from passing maxRecordDuration when the last
                    // tick overshoots it.
                    if (cameraActivity.recordElapsedTime >= cameraActivity.maxRecordDuration) {
                        cameraActivity.recordElapsedTime = cameraActivity.maxRecordDuration;
                    }
                    // The apply button appears only after more than one second, first on the 11th
                    // tick (1100 ms).
                    if (cameraActivity.recordElapsedTime > 1000) {
                        cameraActivity.binding.ivApplyVideo.setVisibility(View.VISIBLE);
                    }

                    // Converting to microseconds and dividing by 1000 gives back the same
                    // millisecond count; for example, 75300 ms gives totalSeconds 75, minutes 1
                    // and seconds 15.
                    long millis = TimeUnit.MILLISECONDS.toMicros(cameraActivity.recordElapsedTime) / 1000;
                    int totalSeconds = (int) (millis / 1000);
                    int totalMinutes = totalSeconds / 60;
                    int hours = totalMinutes / 60;
                    int minutes = totalMinutes % 60;
                    int seconds = totalSeconds % 60;
                    if (hours == 0 && minutes == 0 && seconds == 0) {
                        seconds = 0;
                    }

                    // The format depends on the range. Under 60000 ms it shows 00:SS and under
                    // 3600000 ms MM:SS, so 75300 gives 01:15. Under 36000000 ms it shows H:MM:SS,
                    // so 3725000 gives 1:02:05, and above that HH:MM:SS.
                    String str = millis < 60000 ? String.format(Locale.ENGLISH, "00:%02d", seconds) : (millis < 60000 || millis >= 600000) ? (millis < 600000 || millis >= 3600000) ? (millis < 3600000 || millis >= 36000000) ? millis >= 36000000 ? String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds) : String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds) : String.format(Locale.ENGLISH, "%d:%02d:%02d", hours, minutes, seconds) : String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds) : String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds);
                    cameraActivity.binding.tvRecordtime.setText(str);
                    // The next tick was already posted above, so pending what-0 messages on the
                    // activity's handler are removed before stopRecording is called.
                    if (cameraActivity.recordElapsedTime >= cameraActivity.maxRecordDuration) {
                        cameraActivity.handler.removeMessages(0);
                        cameraActivity.stopRecording();
                    }
                }
                return;
            case 4:
                // Only what 0 acts, calling stopSelf, so a service can schedule its own shutdown
                // by posting or delaying that message.
                Service downloadService = (Service) target;
                if (message.what == 0) {
                    downloadService.stopSelf();
                }
                return;
            case 5:
                super.handleMessage(message);
                if (message.what == 0) {
                    // Acts only for the pending captureItem. saveState 0 records it as an undo
                    // step in the "default" BackForwardManager, and 2 refreshes the undo/redo
                    // state. The loading state then ends for every what-0 message (a step's
                    // picture written by SaveBitmapCallback), whether it matches or not.
                    ApplyCommand applyCommand = (ApplyCommand) message.obj;
                    Logger2.log(((AiImagePresenter) target).logTag, "handleMessage : SaveState" + applyCommand.item.mRevision);
                    if (applyCommand.item.mRevision == 0) {
                        AiImagePresenter imagePresenter = (AiImagePresenter) target;
                        if (imagePresenter.captureItem != null && imagePresenter.captureItem == applyCommand) {
                            Logger2.log(imagePresenter.logTag, "handleMessage : SaveState_SuccesscontinurBack");
                            BackForwardManager.getOrCreateInstance(imagePresenter.context, "default").addOperation(imagePresenter.captureType, imagePresenter.captureItem);
                            ((ImageEditActivity) ((AiImagePresenter) target).view).setLoadingState(false);
                        }
                    } else if (applyCommand.item.mRevision == 2) {
                        AiImagePresenter imagePresenter2 = (AiImagePresenter) target;
                        if (imagePresenter2.captureItem != null && imagePresenter2.captureItem == applyCommand) {
                            ((ImageEditActivity) imagePresenter2.view).setLoadingState(false);
                            ((ImageEditActivity) ((AiImagePresenter) target).view).updateUndoRedoState();
                        }
                    }
                    ((ImageEditActivity) ((AiImagePresenter) target).view).setLoadingState(false);
                }
                return;
            case 6:
                RateFiveStarFragment rateFiveStarFragment = (RateFiveStarFragment) target;
                // Codes 0 to 4 schedule the frame for stars 1 to 5, passing that star's number;
                // what 2, for example, drives star3View with 3. Code 5 starts the whole animation,
                // and other codes do nothing.
                switch (message.what) {
                    case 0:
                        RateFiveStarFragment.scheduleStarFrame(rateFiveStarFragment, rateFiveStarFragment.star1View, 1);
                        break;
                    case 1:
                        RateFiveStarFragment.scheduleStarFrame(rateFiveStarFragment, rateFiveStarFragment.star2View, 2);
                        break;
                    case 2:
                        RateFiveStarFragment.scheduleStarFrame(rateFiveStarFragment, rateFiveStarFragment.star3View, 3);
                        break;
                    case 3:
                        RateFiveStarFragment.scheduleStarFrame(rateFiveStarFragment, rateFiveStarFragment.star4View, 4);
                        break;
                    case 4:
                        RateFiveStarFragment.scheduleStarFrame(rateFiveStarFragment, rateFiveStarFragment.star5View, 5);
                        break;
                    case 5:
                        RateFiveStarFragment.startStarAnimation(rateFiveStarFragment);
                        break;
                    default:
                }
                return;
            default:
                // Any kind outside 0 to 6 serves a CodecInputEnqueuer with the same code table as
                // handleCodecMessage: 1 plain, 2 secure, 3 opens flushSignal, 4 parameters, and
                // any other code is an error.
                CodecInputEnqueuer enqueuer = (CodecInputEnqueuer) target;
                CodecEnqueueParams enqueueParams = null;

                int enqueueWhat = message.what;
                if (enqueueWhat == 1) {
                    enqueueParams = (CodecEnqueueParams) message.obj;
                    int index = enqueueParams.index;
                    int size = enqueueParams.size;
                    long presentationTimeUs = enqueueParams.presentationTimeUs;
                    int flags = enqueueParams.flags;
                    try {
                        enqueuer.codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
                    } catch (RuntimeException e) {
                        AtomicReference pending = enqueuer.pendingException;
                        while (!pending.compareAndSet(null, e) && pending.get() == null) {
                        }
                    }
                } else if (enqueueWhat == 2) {
                    enqueueParams = (CodecEnqueueParams) message.obj;
                    int index = enqueueParams.index;
                    MediaCodec.CryptoInfo cryptoInfo = enqueueParams.cryptoInfo;
                    long presentationTimeUs = enqueueParams.presentationTimeUs;
                    int flags = enqueueParams.flags;
                    try {
                        // From API 31 (Build.VERSION_CODES.S) secure queueing runs without the
                        // static lock; on earlier versions CodecInputEnqueuer.SECURE_QUEUE_LOCK
                        // serializes it across all enqueuers.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            enqueuer.codec.queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
                        } else {
                            Object lock = CodecInputEnqueuer.SECURE_QUEUE_LOCK;
                            synchronized (lock) {
                                enqueuer.codec.queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
                            }
                        }
                    } catch (RuntimeException e) {
                        AtomicReference pending = enqueuer.pendingException;
                        while (!pending.compareAndSet(null, e) && pending.get() == null) {
                        }
                    }
                } else if (enqueueWhat != 3) {
                    if (enqueueWhat != 4) {
                        AtomicReference pending = enqueuer.pendingException;
                        IllegalStateException illegalStateException = new IllegalStateException(String.valueOf(message.what));
                        // The same first-error-wins rule as the other branches, written as a loop
                        // with an explicit break.
                        while (!pending.compareAndSet(null, illegalStateException)) {
                            if (pending.get() != null) {
                                break;
                            }
                        }
                    } else {
                        Bundle bundle = (Bundle) message.obj;
                        try {
                            enqueuer.codec.setParameters(bundle);
                        } catch (RuntimeException e) {
                            AtomicReference pending = enqueuer.pendingException;
                            while (!pending.compareAndSet(null, e) && pending.get() == null) {
                            }
                        }
                    }
                } else {
                    enqueuer.flushSignal.open();
                }
                // Codes 3 and 4 and unknown codes carry no params, so nothing goes back to the
                // pool.
                if (enqueueParams == null) {
                    return;
                }
                arrayDeque = CodecInputEnqueuer.PARAMS_POOL;
                synchronized (arrayDeque) {
                    arrayDeque.add(enqueueParams);
                }
        }
    }
}
