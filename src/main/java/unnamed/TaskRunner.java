/*
 * Runs one of many unrelated small jobs chosen by kind, casting target and value to the types that
 * kind's branch expects. kind is fixed at construction, so an instance runs the same job on every
 * call. The jobs include counting frames down before restarting a MediaCodec, applying a reducer
 * to a state store and posting the result, and resizing the preview frame buffer before handing it
 * to an EGL consumer. Others install a deferred provider, update the crash-report user id and
 * keys, run a task under a thread priority and StrictMode policy, and load a stored App Check
 * token. Separately, a queue of ready tasks is drained through nextTask.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaCodec;
import android.opengl.EGL14;
import android.os.Handler;
import android.os.StrictMode;

import com.android.auth.integrity.BaseIntegrity;
import com.android.auth.integrity.IIntegrityCallback;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;
import com.bravonex.pridavio.data.event.CutoutEditCloseEvent;

import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run; any kind without its own case falls to the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object value;

    public TaskRunner(Dispatcher dispatcher, int unused, ListenableFuture listenableFuture) {
        this.kind = 0;
        this.target = dispatcher;
        this.value = listenableFuture;
    }


    /**
     * Under the renderer's lock, the frame buffer is reused when it matches the preview size and
     * otherwise released and replaced from the pool, so the buffer swap and the sink assignment
     * happen together.
     */
    private final void updateFrameBuffer() {
        GlPreviewRenderer renderer = (GlPreviewRenderer) this.target;
        EglOutput consumer = (EglOutput) this.value;
        synchronized (renderer) {
            GlFramebuffer frameBuffer = renderer.outputFramebuffer;
            // recreate the frame buffer when it is missing or its size changed
            if (frameBuffer == null || frameBuffer.width != renderer.previewWidth || frameBuffer.height != renderer.previewHeight) {
                if (frameBuffer != null) {
                    frameBuffer.release();
                }
                renderer.outputFramebuffer = renderer.framebufferPool.obtainFrameBuffer(renderer.previewWidth, renderer.previewHeight);
            }
            if (consumer != null) {
                // eglGetCurrentContext ties this to the thread whose current EGL context the
                // consumer is to share, along with the buffer's first texture.
                consumer.setSharedContext(EGL14.eglGetCurrentContext(), renderer.outputFramebuffer.textureIds[0]);
            } else {
                // A null consumer means detach, so the buffer just obtained or kept is released
                // and no frame buffer stays allocated.
                renderer.outputFramebuffer.release();
                renderer.outputFramebuffer = null;
            }
            renderer.outputSink = consumer;
        }
    }

    /**
     * Installs the provider once, only while delegate is still the EMPTY marker. Under the lock it
     * takes and clears the pending handler and sets the delegate, and it calls the handler outside
     * the lock. A second call reaches illegalState.
     */
    private final void setDeferredProvider() {
        DeferredProvider deferredProvider = (DeferredProvider) this.target;
        ValueProvider provider = (ValueProvider) this.value;
        if (deferredProvider.delegate == DeferredProvider.EMPTY) {
            ProviderHandler handler;
            synchronized (deferredProvider) {
                handler = deferredProvider.pendingHandler;
                deferredProvider.pendingHandler = null;
                deferredProvider.delegate = provider;
            }
            handler.handle(provider);
            return;
        }
        CoroutineErrors.illegalState("provide() can be called only once.");
    }

    /**
     * Before the set's values exist (values null), providers are queued in pendingProviders;
     * afterwards each provider's value is read at once and added.
     */
    private final void addToLazySet() {
        LazyValueSet lazySet = (LazyValueSet) this.target;
        ValueProvider provider = (ValueProvider) this.value;
        synchronized (lazySet) {
            if (lazySet.values == null) {
                lazySet.pendingProviders.add(provider);
            } else {
                lazySet.values.add(provider.getValue());
            }
        }
    }

    /**
     * The id is sanitized with limit 1024. An unchanged id (both null, or equal) returns before
     * any write; otherwise it is stored with mark true, and after the lock is released a
     * PersistTask goes to the worker.
     */
    private final void setUserId() {
        ReportingCore core = (ReportingCore) this.target;
        String userId = (String) this.value;
        UserMetadataStore metadata = core.controller.metadata;
        String sanitized = KeyValueMap.sanitize(1024, userId);
        synchronized ((AtomicMarkableReference) metadata.userIdRef) {
            String current = (String) ((AtomicMarkableReference) metadata.userIdRef).getReference();
            if (sanitized == null ? current == null : sanitized.equals(current)) {
                return;
            }
            ((AtomicMarkableReference) metadata.userIdRef).set(sanitized, true);
        }
        metadata.workerHolder.worker.submit(new PersistTask(0, metadata));
    }

    /**
     * Merges the keys into the current map in place, then sets the same map reference again with
     * mark true, flagging the change without a copy, and schedules the write outside the lock.
     */
    private final void setCustomKeys() {
        ReportingCore core = (ReportingCore) this.target;
        Map keys = (Map) this.value;
        KeysStore keysStore = core.controller.metadata.customKeys;
        synchronized (keysStore) {
            ((KeyValueMap) ((AtomicMarkableReference) keysStore.keysRef).getReference()).putAll(keys);
            AtomicMarkableReference keysRef = (AtomicMarkableReference) keysStore.keysRef;
            keysRef.set((KeyValueMap) keysRef.getReference(), true);
        }
        keysStore.scheduleWrite();
    }

    @Override
    public final void run() {
        int currentKind = this.kind;
        int tokenTypeIndex = 0;
        switch (currentKind) {
            // The release is in finally, so it runs even when the runnable throws.
            case 2:
                Releasable releasable = (Releasable) this.target;
                Runnable runnable = (Runnable) this.value;
                try {
                    runnable.run();
                    return;
                } finally {
                    releasable.release();
                }
            // Counts pending frames down under the lock, and a stopped counter ignores the call.
            // For example, a count of 2 becomes 1 and returns. A count of 1 becomes 0, which
            // flushes and starts the codec. A count that goes below 0 records an
            // IllegalStateException in error instead of throwing.
            case 8:
                FrameCounter frameCounter = (FrameCounter) this.target;
                MediaCodec mediaCodec = (MediaCodec) this.value;
                synchronized (frameCounter.lock) {
                    if (frameCounter.stopped) {
                        return;
                    }
                    long remaining = frameCounter.count - 1;
                    frameCounter.count = remaining;
                    if (remaining > 0) {
                        return;
                    } else if (remaining < 0) {
                        IllegalStateException illegalStateException = new IllegalStateException();
                        synchronized (frameCounter.lock) {
                            frameCounter.error = illegalStateException;
                        }
                        return;
                    } else {
                        frameCounter.flush();
                        if (mediaCodec != null) {
                            // A failure to start is stored in error rather than thrown: an
                            // IllegalStateException is kept as it is, and any other exception is
                            // wrapped in one.
                            try {
                                mediaCodec.start();
                                return;
                            } catch (IllegalStateException stateException) {
                                synchronized (frameCounter.lock) {
                                    frameCounter.error = stateException;
                                    return;
                                }
                            } catch (Exception startException) {
                                IllegalStateException wrappedException = new IllegalStateException(startException);
                                synchronized (frameCounter.lock) {
                                    frameCounter.error = wrappedException;
                                    return;
                                }
                            }
                        } else {
                            return;
                        }
                    }
                }
            case 9:
                Context context = (Context) this.target;
                Starter starter = (Starter) this.value;
                // The audio service is stored in the static IntentFactory.audioManager before
                // start runs.
                IntentFactory.audioManager = (AudioManager) context.getSystemService("audio");
                starter.start();
                return;
            case 12:
                StateStore stateStore = (StateStore) this.target;
                // The reducer's result is stored on this thread. A StateUpdate carrying it is
                // posted only if the looper's thread is alive; otherwise the state still changes
                // but no update is posted.
                Object apply = ((Reducer) this.value).apply(stateStore.state);
                stateStore.state = apply;
                StateUpdate stateUpdate = new StateUpdate(stateStore, apply, 1);
                LoopHandler loopHandler = stateStore.loopHandler;
                if (loopHandler.handler.getLooper().getThread().isAlive()) {
                    loopHandler.post(stateUpdate);
                    return;
                }
                return;
            case 15:
                PresenterView2 presenterView2 = (PresenterView2) this.target;
                Class cls = (Class) this.value;
                AppUtils3.popBackStackToFragment(presenterView2.host, cls);
                return;
            case 18:
                updateFrameBuffer();
                return;
            case 19:
                CloudAiTaskOperator cloudAiTaskOperator = (CloudAiTaskOperator) this.target;
                String message = (String) this.value;
                // The listener is called with stage argument 2, time 0 and the message; with no
                // listener nothing happens.
                StoreListener storeListener = cloudAiTaskOperator.statusListener;
                if (storeListener != null) {
                    storeListener.onTaskStageTime(2, 0L, message);
                    return;
                }
                return;
            case 21:
                setDeferredProvider();
                return;
            case 22:
                addToLazySet();
                return;
            case 23:
                ((CrashReportController) this.target).putBoolean((String) this.value, Boolean.FALSE);
                return;
            case 24:
                setUserId();
                return;
            case 25:
                setCustomKeys();
                return;
            case 26:
                PriorityRunnable priorityRunnable = (PriorityRunnable) this.target;
                Runnable task = (Runnable) this.value;
                // Neither the priority nor the policy is restored after the task, so both stay on
                // the current thread for whatever runs there next.
                android.os.Process.setThreadPriority(priorityRunnable.threadPriority);
                StrictMode.ThreadPolicy threadPolicy = priorityRunnable.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                task.run();
                return;
            case 27:
                CutoutFragment cutoutFragment = (CutoutFragment) this.target;
                // The cutout fragment is detached only when the close event's apply flag is set.
                if (((CutoutEditCloseEvent) this.value).apply) {
                    cutoutFragment.detachFragment(CutoutFragment.class);
                    return;
                }
                return;
            default:
                // Loads a stored App Check token into the provider's cache, then completes the
                // task source with null whether or not a token was found.
                AppCheckTokenProvider appCheckTokenProvider = (AppCheckTokenProvider) this.target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.value;
                TokenStorage tokenStorage = appCheckTokenProvider.tokenStorage;
                int storageCode = TokenStorage.code;
                PreferencesProvider provider = tokenStorage.preferences;
                String tokenType = ((SharedPreferences) provider.get()).getString("com.google.firebase.appcheck.TOKEN_TYPE", null);
                String rawToken = ((SharedPreferences) provider.get()).getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null);
                StoredToken appCheckToken;
                // Both the type and the token string must be stored; if either is missing, no
                // token is loaded.
                if (tokenType != null && rawToken != null) {
                    try {
                        if (tokenType != null) {
                            switch (tokenType) {
                                case "DEFAULT_APP_CHECK_TOKEN":
                                    tokenTypeIndex = 1;
                                    break;
                                case "UNKNOWN_APP_CHECK_TOKEN":
                                    tokenTypeIndex = 2;
                                    break;
                                default:
                                    // An unknown type name goes to argumentError; if that throws
                                    // IllegalArgumentException, the catch below deletes both
                                    // stored entries.
                                    CoroutineErrors.argumentError("No enum constant com.google.firebase.appcheck.internal.StorageHelper.TokenType.".concat(tokenType));
                                    break;
                            }
                        } else {
                            Preconditions3.fail("Name is null");
                        }
                        // The type index is mapped through ArrayHelper.toSafeIndex. Case 0 parses
                        // the stored string as JSON with token, receivedAt and expiresIn, case 1
                        // builds the token from the raw string, and any other result yields no
                        // token.
                        switch (ArrayHelper.toSafeIndex(tokenTypeIndex)) {
                            case 0:
                                try {
                                    JSONObject json = new JSONObject(rawToken);
                                    String token = json.getString("token");
                                    long receivedAt = json.getLong("receivedAt");
                                    long expiresIn = json.getLong("expiresIn");
                                    appCheckToken = new StoredToken(token, expiresIn, receivedAt);
                                } catch (JSONException jsonException) {
                                    jsonException.getMessage();
                                    appCheckToken = null;
                                }
                                break;
                            case 1:
                                appCheckToken = StoredToken.fromRawToken(rawToken);
                                break;
                            default:
                                appCheckToken = null;
                                break;
                        }
                    } catch (IllegalArgumentException illegalArgumentException) {
                        illegalArgumentException.getMessage();
                        ((SharedPreferences) provider.get()).edit().remove("com.google.firebase.appcheck.APP_CHECK_TOKEN").remove("com.google.firebase.appcheck.TOKEN_TYPE").apply();
                        appCheckToken = null;
                    }
                } else {
                    appCheckToken = null;
                }
                // A missing or unreadable token leaves any earlier cachedToken in place.
                if (appCheckToken != null) {
                    appCheckTokenProvider.cachedToken = appCheckToken;
                }
                taskCompletionSource.setResult(null);
                return;
        }
    }

    /**
     * The caller must pass target and value of the types that the case for kind casts them to.
     */
    // The task-runner form (RunnableTask kind 22): how many workers ran, the logger of their
    // runs, and the queue of ready tasks (none are queued here).
    public int runCount;
    public final java.util.logging.Logger logger = java.util.logging.Logger.getLogger(TaskRunner.class.getName());
    public final java.util.ArrayDeque<Task> readyTasks = new java.util.ArrayDeque<>();

    /** The next ready task, or null when none is waiting. */
    public final Task nextTask() {
        return this.readyTasks.poll();
    }

    /**
     * After a run. A task that asks for another run (delay >= 0) is not rescheduled here: this
     * runner keeps no timer, so it would only spin.
     */
    public static void afterRun(TaskRunner runner, Task task, long delayNanos, boolean completedNormally) {
    }

    public TaskRunner(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.value = obj2;
    }
}
