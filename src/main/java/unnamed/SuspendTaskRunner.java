/*
 * Bundles many unrelated coroutine bodies into one suspend lambda class and picks the body by the
 * integer label fixed at construction. invoke makes a fresh instance through create and runs its
 * invokeSuspend with Unit. create carries label and input into that copy, and fills receiver
 * either from the stored owner or from the first argument passed in, depending on the label. The
 * bodies in invokeSuspend include ad SDK start-up and mute setup, upload and download speed
 * tracking with a weighted moving average, saving a bitmap under an MD5-derived name, portrait
 * segmentation with depth estimation, and watermark composition, plus several short logging or
 * forwarding steps. Any throwable a body raises is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.text.TextUtils;

import com.android.algo.portraitmatting.PortraitMatting;
import com.android.algo.portraitmatting.PortraitMattingParam;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.MobileAds;
import com.bramerel.baseutils.utils.ImageUtils;
import com.bravonex.pridavio.data.itembean.upscale.UpscaleImageEntry;
import com.bravonex.pridavio.ui.fragment.tools.upscale.UpscalePresenter;
import com.ixdaza.ai_task.entity.network.AiCommonResult;

import lornenor.pictureeditor.photoeditor.R;

import java.io.File;
import java.io.Serializable;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.jvm.functions.Function1;
import kotlin.collections.EmptySet;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.Lifecycle;
import kotlinx.coroutines.channels.ProducerScope;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Arity 2 is given to SuspendLambda because invoke takes one receiver-like argument plus the
 * continuation.
 */
public final class SuspendTaskRunner extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Selects the branch in invoke, create and invokeSuspend. Values 0 to 22 each have their own
     * case and any other value goes to default, which create turns into 23, so a copy still lands
     * in default.
     */
    public final int label;
    /**
     * Holds either an owner captured when the template was built, which create forwards, or the
     * first argument given to create. The second applies for labels 1, 5, 11 to 15, 17, 22 and
     * default. It is not final because create assigns it after construction in those cases.
     */
    public Object receiver;
    /**
     * Per-label payload, such as a Bitmap, a request, a listener, a key set or a function. create
     * hands it unchanged to the new instance.
     */
    public final Object input;

    /**
     * Builds the label-7 instance directly. Its argument order is bitmap first and context second,
     * and the context is needed by body 7 to locate the output directory.
     */
    public SuspendTaskRunner(Bitmap bitmap, Context context, Continuation continuation) {
    	super(2, continuation);
    	this.label = 7;
        this.input = bitmap;
        this.receiver = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke never runs a body on this object: each case builds a new instance with create and
        // resumes it with Unit, so one template instance can be invoked repeatedly.
        int i = label;
        Unit unit = Unit.INSTANCE;
        // Cases differ in how obj is cast and whether the body's value is passed back. Labels 5,
        // 7, 10, 16, 17, 18, 22 and default return it (a Boolean, a saved path, a sorted list and
        // so on); the others discard it and return Unit. An obj of the wrong type fails with
        // ClassCastException before the body runs.
        switch (i) {
            case 0:
                ((SuspendTaskRunner) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 1:
                ((SuspendTaskRunner) create((ItemState) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 2:
                ((SuspendTaskRunner) create((TransferScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 3:
                ((SuspendTaskRunner) create((TransferScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 4:
                ((SuspendTaskRunner) create((TransferScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 5:
                return ((SuspendTaskRunner) create((Task) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 6:
                ((SuspendTaskRunner) create((TransferScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 7:
                return ((SuspendTaskRunner) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 8:
                ((SuspendTaskRunner) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 9:
                ((SuspendTaskRunner) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 10:
                return ((SuspendTaskRunner) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 11:
                ((SuspendTaskRunner) create((AiTaskProcess) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 12:
                ((SuspendTaskRunner) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 13:
                ((SuspendTaskRunner) create((androidx.datastore.preferences.core.MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 14:
                ((SuspendTaskRunner) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 15:
            	((SuspendTaskRunner) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            	throw null;
            case 16:
                return ((SuspendTaskRunner) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 17:
                return ((SuspendTaskRunner) create((androidx.datastore.preferences.core.Preferences) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 18:
                return ((SuspendTaskRunner) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 19:
                ((SuspendTaskRunner) create((TransferScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 20:
                ((SuspendTaskRunner) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 21:
                ((SuspendTaskRunner) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 22:
                return ((SuspendTaskRunner) create(obj, (Continuation) obj2)).invokeSuspend(unit);
            default:
                return ((SuspendTaskRunner) create(obj, (Continuation) obj2)).invokeSuspend(unit);
        }
    }

    /**
     * Used by create for bodies whose receiver is create's first argument; receiver stays null
     * until create assigns it.
     */
    public SuspendTaskRunner(Object input, Continuation continuation, int label) {
    	super(2, continuation);
    	this.label = label;
        this.input = input;
    }

    /**
     * Used when receiver is an owner captured ahead of time, which create copies forward
     * unchanged.
     */
    public SuspendTaskRunner(Object receiver, Object input, Continuation continuation, int label) {
    	super(2, continuation);
    	this.label = label;
        this.receiver = receiver;
        this.input = input;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // obj is ignored in every case whose receiver is the stored owner, and becomes receiver
        // otherwise. The continuation passed in becomes the completion of the new instance.
        int i = label;
        Object obj2 = this.input;
        switch (i) {
            case 0:
                return new SuspendTaskRunner((Context) this.receiver, (InitSignal) obj2, continuation, 0);
            case 1:
                SuspendTaskRunner suspendTaskRunner = new SuspendTaskRunner((FlowTransformPipeline) obj2, continuation, 1);
                suspendTaskRunner.receiver = obj;
                return suspendTaskRunner;
            case 2:
                return new SuspendTaskRunner((CloudDownloader) this.receiver, (DownloadRequest) obj2, continuation, 2);
            case 3:
                return new SuspendTaskRunner((Solver) this.receiver, (ProducerScope) obj2, continuation, 3);
            case 4:
                return new SuspendTaskRunner((CloudUploader) this.receiver, (UploadRequest) obj2, continuation, 4);
            case 5:
                SuspendTaskRunner suspendTaskRunner2 = new SuspendTaskRunner((Task) obj2, continuation, 5);
                suspendTaskRunner2.receiver = obj;
                return suspendTaskRunner2;
            case 6:
                return new SuspendTaskRunner((CompatDownloader) this.receiver, (DownloadListener) obj2, continuation, 6);
            case 7:
                // This is the one case that uses the dedicated label-7 constructor rather than the
                // generic ones.
                return new SuspendTaskRunner((Bitmap) obj2, (Context) this.receiver, continuation);
            case 8:
                return new SuspendTaskRunner((RepeatableHolder) this.receiver, (EditState) obj2, continuation, 8);
            case 9:
                return new SuspendTaskRunner((RepeatableHolder) this.receiver, (PreviewState) obj2, continuation, 9);
            case 10:
                return new SuspendTaskRunner((RotateWatermarkManager) this.receiver, (TextSpan) obj2, continuation, 10);
            case 11:
                SuspendTaskRunner suspendTaskRunner3 = new SuspendTaskRunner((AiTaskClient) obj2, continuation, 11);
                suspendTaskRunner3.receiver = obj;
                return suspendTaskRunner3;
            case 12:
                SuspendTaskRunner suspendTaskRunner4 = new SuspendTaskRunner((ActionLambda) obj2, continuation, 12);
                suspendTaskRunner4.receiver = obj;
                return suspendTaskRunner4;
            case 13:
                SuspendTaskRunner suspendTaskRunner5 = new SuspendTaskRunner((Function1) obj2, continuation, 13);
                suspendTaskRunner5.receiver = obj;
                return suspendTaskRunner5;
            case 14:
                SuspendTaskRunner suspendTaskRunner6 = new SuspendTaskRunner((LifecycleScope) obj2, continuation, 14);
                suspendTaskRunner6.receiver = obj;
                return suspendTaskRunner6;
            case 15:
                SuspendTaskRunner suspendTaskRunner7 = new SuspendTaskRunner((PendingTask) obj2, continuation, 15);
                suspendTaskRunner7.receiver = obj;
                return suspendTaskRunner7;
            case 16:
                return new SuspendTaskRunner((CameraAdMediationManager) this.receiver, (List) obj2, continuation, 16);
            case 17:
                SuspendTaskRunner suspendTaskRunner8 = new SuspendTaskRunner((Set) obj2, continuation, 17);
                suspendTaskRunner8.receiver = obj;
                return suspendTaskRunner8;
            case 18:
                return new SuspendTaskRunner((DepthTaskHost) this.receiver, (Bitmap) obj2, continuation, 18);
            case 19:
                return new SuspendTaskRunner((CompatUploader) this.receiver, (UploadListener) obj2, continuation, 19);
            case 20:
                return new SuspendTaskRunner((UpscalePresenter) this.receiver, (UpscaleImageEntry) obj2, continuation, 20);
            case 21:
                return new SuspendTaskRunner((RunnableDispatcher) this.receiver, (ViewSize) obj2, continuation, 21);
            case 22:
                SuspendTaskRunner suspendTaskRunner9 = new SuspendTaskRunner((String) obj2, continuation, 22);
                suspendTaskRunner9.receiver = obj;
                return suspendTaskRunner9;
            default:
                // Unmatched labels are normalized to 23, which again falls to default in every
                // switch.
                SuspendTaskRunner suspendTaskRunner10 = new SuspendTaskRunner(obj2, continuation, 23);
                suspendTaskRunner10.receiver = obj;
                return suspendTaskRunner10;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // flag starts as true and serves as the mute flag in body 0 and as the Boolean result
            // of bodies 5 and 17.
            boolean flag = true;
            Long size = null;
            // result stays null unless a body assigns it, so bodies 7, 18 and 21 use null as their
            // failure value.
            Object result = null;
            // Each body first calls ResultKt.throwOnFailure, so a failed resume value is rethrown
            // before any work. No body here returns a suspension marker; each finishes on its
            // first call.
            switch (label) {
                case 0: {
                    ResultKt.throwOnFailure(obj);
                    AdConfig config = AdManager.config;
                    Context context = (Context) this.receiver;
                    InitSignal signal = (InitSignal) this.input;
                    // Wraps the init signal in an ActionLambda that is handed to the MobileAds
                    // init listener below.
                    ActionLambda onComplete = new ActionLambda(0, signal);
                    AdInitChecks.check(context);
                    Context applicationContext = context.getApplicationContext();
                    // Mediation pre-initialization is best-effort: any throwable is swallowed so
                    // that a failure there does not stop MobileAds initialization.
                    if (AdSettings.preInitEnabled) {
                        try {
                            AdManager.initMediation(context);
                        } catch (Throwable ignored) {
                        }
                    }
                    // MobileAds.initialize is also guarded, so an SDK failure still lets the init
                    // event log and the mute setup that follow run.
                    try {
                        AdInitListener listener = new AdInitListener(0, applicationContext, onComplete);
                        MobileAds.initialize(context, listener);
                    } catch (Throwable ignored) {
                    }
                    AdManager.logEvent(applicationContext, "init");
                    AdManager.config.sdkKey = "YOUR_APPLOVIN_SDK_KEY";
                    // -1 means the muted state has not been read from preferences yet
                    if (AdSettings.mutedState == -1) {
                        // The cached state becomes 1 when the mute_voice preference is true or the
                        // isMuted int equals 1, and 0 otherwise. Example: mute_voice false and
                        // isMuted 1 gives 1. The value is kept in AdSettings, so later runs skip
                        // both preference reads.
                        AdSettings.mutedState = !PrefUtils.getPreferences(context).getBoolean("mute_voice", false)
                                && PrefUtils.getInt(context, null, "isMuted", 0) != 1 ? 0 : 1;
                    }
                    // flag stays true only when mutedState is 1. Both ad SDKs then receive the
                    // same mute setting.
                    if (AdSettings.mutedState != 1) {
                        flag = false;
                    }
                    MobileAds.setAppMuted(flag);
                    AppLovinSdk.getInstance(context).getSettings().setMuted(flag);
                    return Unit.INSTANCE;
                }
                case 1: {
                    // The empty tag set and Debug level are passed to both speed log lines below.
                    Set tag = EmptySet.INSTANCE;
                    LogLevel2 level = LogLevel2.Debug;
                    ResultKt.throwOnFailure(obj);
                    ItemState event = (ItemState) this.receiver;
                    FlowTransformPipeline rateSample = (FlowTransformPipeline) this.input;
                    // -1.0 is written into a timing field when an upload or task fails, marking
                    // that step as failed rather than timed.
                    Double failed = -1.0;
                    StateHolder3 recorder = rateSample.callback;
                    SessionOwner activeJobBag = rateSample.scope;
                    PipelineState processSteps = rateSample.state;
                    // Only recognized event types change state. UploadFileProcess,
                    // DownloadProgress and any unknown type pass through with no effect.
                    if (event instanceof UploadFileStartEvent) {
                        activeJobBag.markStart("\u4e0a\u4f20\u6587\u4ef6");
                        long fileSize = ((UploadFileStartEvent) event).size;
                        // A size of zero or less is stored as null. Later, the elapsed time is
                        // still recorded but the speed calculation is skipped.
                        if (fileSize > 0L) {
                            size = fileSize;
                            result = size;
                        }
                        rateSample.uploadFileSize = size;
                    } else if (!(event instanceof UploadFileProcess)) {
                        boolean uploadSucceeded = event instanceof UploadSuccess;
                        float fallbackSpeed = 0.5F;
                        if (uploadSucceeded) {
                            // Elapsed milliseconds come from the timer started under the same key
                            // at upload start, and timeUpload stores them in seconds.
                            long elapsed = activeJobBag.elapsedMillis("\u4e0a\u4f20\u6587\u4ef6");
                            processSteps.timeUpload = elapsed / 1000.0;
                            Number uploadSize = rateSample.uploadFileSize;
                            if (uploadSize != null) {
                                long bytes = uploadSize.longValue();
                                KeyValueStore store = recorder.source;
                                // Speed in MB/s. Example: 5,242,880 bytes over 2,000 ms gives 5 /
                                // 2 = 2.5 MB/s. A zero elapsed time makes the division infinite,
                                // or NaN, and the 0.5 fallback is used instead.
                                float speed = bytes / 1024.0F / 1024.0F / (elapsed / 1000.0F);
                                Float validSpeed = speed;
                                if (Float.isInfinite(speed) || Float.isNaN(speed)) {
                                    validSpeed = null;
                                }
                                float currentSpeed = validSpeed != null ? validSpeed.floatValue() : fallbackSpeed;
                                // A stored history that is absent, infinite or NaN is treated as
                                // missing, so the current sample is stored unchanged as the first
                                // history.
                                Float historySpeed = store.getFloat("enhance_upload_file_speed");
                                float historyValue;
                                if (historySpeed == null || Float.isInfinite(historyValue = historySpeed.floatValue())
                                        || Float.isNaN(historyValue)) {
                                    historySpeed = null;
                                }
                                // weighted average with the stored history
                                float averageSpeed;
                                if (historySpeed != null) {
                                    // Example: current 2.5 and history 1.5 give 0.625 + 1.125 =
                                    // 1.75 MB/s, so each new sample moves the stored value a
                                    // quarter of the way toward it.
                                    averageSpeed = 0.25F * currentSpeed + historySpeed * 0.75F;
                                } else {
                                    averageSpeed = currentSpeed;
                                }
                                recorder.derived.printLog("\u4e0a\u4f20\uff1a\u6b64\u6b21\u901f\u5ea6\uff1a" + currentSpeed
                                        + " MB/s, \u5386\u53f2\u901f\u5ea6\uff1a" + historySpeed
                                        + " MB/s, \u5e73\u5747\u901f\u5ea6\uff1a" + averageSpeed + " MB/s", level, tag);
                                // Clearing uploadFileSize after storing means that a second
                                // UploadSuccess with no new start event only updates timeUpload
                                // and leaves the stored speed alone.
                                store.putFloat("enhance_upload_file_speed", averageSpeed);
                                rateSample.uploadFileSize = null;
                            }
                        } else if (java.util.Objects.equals(event, UploadFailed.INSTANCE)) {
                            processSteps.timeUpload = failed;
                        } else if (event instanceof TaskWaiting) {
                            // Task timing starts at the waiting event. The waiting interval from
                            // the result data is divided by 1000 to get seconds.
                            activeJobBag.markStart("\u4efb\u52a1\u6267\u884c");
                            processSteps.timeWaiting = ((TaskWaiting) event).result.getData().getWaitingInterval() / 1000.0;
                        } else if (event instanceof TaskResult) {
                            AiCommonResult taskResult = ((TaskResult) event).result;
                            // Compute time is recorded only for a Success status and is copied
                            // without the /1000 used for the other timings.
                            if (taskResult.getTaskStatus() == AiCommonResult.TaskStatus.Success) {
                                processSteps.timeCompute = (double) taskResult.getData().getCaluInterval();
                            }
                        } else if (event instanceof TaskFinished) {
                            // Task time covers the span from the TaskWaiting mark to TaskFinished.
                            processSteps.timeTask = activeJobBag.elapsedMillis("\u4efb\u52a1\u6267\u884c") / 1000.0;
                        } else if (java.util.Objects.equals(event, TaskFailed.INSTANCE)) {
                            processSteps.timeTask = failed;
                        } else if (event instanceof DownloadStartedEvent) {
                            // Download start mirrors upload start, with its own timer key; a
                            // non-positive size is stored as null.
                            activeJobBag.markStart("\u4e0b\u8f7d\u6587\u4ef6");
                            long fileSize = ((DownloadStartedEvent) event).fileSize;
                            if (fileSize > 0L) {
                                size = fileSize;
                                result = size;
                            }
                            rateSample.downloadFileSize = size;
                        } else if (!(event instanceof DownloadProgress) && event instanceof DownloadFileFinish) {
                            // Download completion repeats the upload calculation with the
                            // enhance_download_file_speed preference key, the same 0.5 fallback
                            // and the same 0.25/0.75 weighting.
                            long elapsed = activeJobBag.elapsedMillis("\u4e0b\u8f7d\u6587\u4ef6");
                            processSteps.timeDownload = elapsed / 1000.0;
                            Number downloadSize = rateSample.downloadFileSize;
                            if (downloadSize != null) {
                                long bytes = downloadSize.longValue();
                                KeyValueStore store = recorder.source;
                                float speed = bytes / 1024.0F / 1024.0F / (elapsed / 1000.0F);
                                Float validSpeed = speed;
                                if (Float.isInfinite(speed) || Float.isNaN(speed)) {
                                    validSpeed = null;
                                }
                                float currentSpeed = validSpeed != null ? validSpeed.floatValue() : fallbackSpeed;
                                Float historySpeed = store.getFloat("enhance_download_file_speed");
                                float historyValue;
                                if (historySpeed == null || Float.isInfinite(historyValue = historySpeed.floatValue())
                                        || Float.isNaN(historyValue)) {
                                    historySpeed = null;
                                }
                                float averageSpeed;
                                if (historySpeed != null) {
                                    averageSpeed = 0.25F * currentSpeed + historySpeed * 0.75F;
                                } else {
                                    averageSpeed = currentSpeed;
                                }
                                recorder.derived.printLog("\u4e0b\u8f7d\uff1a\u6b64\u6b21\u901f\u5ea6\uff1a" + currentSpeed
                                        + " MB/s, \u5386\u53f2\u901f\u5ea6\uff1a" + historySpeed
                                        + " MB/s, \u5e73\u5747\u901f\u5ea6\uff1a" + averageSpeed + " MB/s", level, tag);
                                store.putFloat("enhance_download_file_speed", averageSpeed);
                                // Cleared so that a repeated finish event without a new start
                                // skips the speed update.
                                rateSample.downloadFileSize = null;
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    ResultKt.throwOnFailure(obj);
                    CloudDownloader downloader = (CloudDownloader) this.receiver;
                    TaskLogger logger = downloader.logger;
                    TransferMode mode = downloader.mode;
                    DownloadRequest request = (DownloadRequest) this.input;
                    String filePath = request.filePath;
                    String cloudId = request.cloudId;
                    // Logs the mode, path and cloud id at Error level, then starts a timer keyed
                    // by the mode text plus "download", so each mode has its own timer.
                    logger.log("download start with mode " + mode + " for file " + filePath + " , cloudId=" + cloudId,
                            LogLevel2.Error, EmptySet.INSTANCE);
                    downloader.timer.markStart(downloader.mode + "download");
                    return Unit.INSTANCE;
                }
                case 3: {
                    ResultKt.throwOnFailure(obj);
                    Solver solver = (Solver) this.receiver;
                    // Cancels any job left from an earlier run before launching a new JobBlock in
                    // the producer scope. The new job is stored back on solver.job, so the next
                    // run of this body can cancel it.
                    kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) solver.job;
                    if (job != null) {
                        job.cancel(null);
                    }
                    solver.job = BuildersKt.launch((ProducerScope) this.input, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new JobBlock(solver, null, 4));
                    return Unit.INSTANCE;
                }
                case 4: {
                    ResultKt.throwOnFailure(obj);
                    CloudUploader uploader = (CloudUploader) this.receiver;
                    TaskLogger logger = uploader.logger;
                    UploadMode mode = uploader.mode;
                    UploadRequest request = (UploadRequest) this.input;
                    String filePath = request.filePath;
                    String cloudId = request.cloudId;
                    // Only logs; unlike the download body, it starts no timer.
                    logger.log("upload start with mode " + mode + " for file " + filePath + " , cloudId=" + cloudId,
                            LogLevel2.Error, EmptySet.INSTANCE);
                    return Unit.INSTANCE;
                }
                case 5: {
                    ResultKt.throwOnFailure(obj);
                    Task task = (Task) this.receiver;
                    // True only when the receiver task is a TaskWithLegacyMarker whose priority is
                    // not greater than the input's. Example: 2 vs 3 gives true and 3 vs 2 gives
                    // false. Any other receiver type gives false, and a marker receiver with a
                    // non-marker input throws ClassCastException.
                    return !(task instanceof TaskWithLegacyMarker)
                            || ((TaskWithLegacyMarker) task).priority > ((TaskWithLegacyMarker) (Task) this.input).priority
                            ? false : flag;
                }
                case 6: {
                    ResultKt.throwOnFailure(obj);
                    CompatDownloader downloader = (CompatDownloader) this.receiver;
                    // Logs the start under two tags. The second reads fileName from the operator,
                    // which must be a CloudFileOperator or the cast fails.
                    Logger2.log(4, "UploadCompatAdapter",
                            "downloadFile: download started for ".concat(downloader.fileName));
                    Logger2.log(4, "GoogleCloudFileOperator",
                            "downloadFile: download started for ".concat(((CloudFileOperator) downloader.operator).fileName));
                    return Unit.INSTANCE;
                }
                case 7: {
                    ResultKt.throwOnFailure(obj);
                    // The alpha check picks the format: bitmaps with alpha are saved as PNG with a
                    // .png name, and others as JPEG with .jpg.
                    BitmapAlphaChecker analyzer = new BitmapAlphaChecker(3);
                    Bitmap bitmap = (Bitmap) this.input;
                    boolean hasAlpha = analyzer.hasAlpha(bitmap);
                    Bitmap.CompressFormat compressFormat = hasAlpha ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
                    // The name source is width_height_currentMillis, for example 1080_1920
                    // followed by the clock value, so two same-size saves in the same millisecond
                    // get the same name.
                    String str = bitmap.getWidth() + "_" + bitmap.getHeight() + "_" + System.currentTimeMillis();
                    Charset charset = kotlin.text.Charsets.UTF_8;
                    MessageDigest digest = MessageDigest.getInstance("MD5");
                    byte[] bytes = str.getBytes(charset);
                    digest.update(bytes);
                    byte[] hash = digest.digest();
                    // BigInteger with signum 1 reads the digest as positive; its hex text omits
                    // leading zeros, so padStart restores a full 32-character name.
                    String hex = new BigInteger(1, hash).toString(16);
                    String fileName = kotlin.text.StringsKt.padStart(hex, 32, '0');
                    String extension = hasAlpha ? ".png" : ".jpg";
                    String path = StringConcat.concat(AppFileUtils.getOutFileDir((Context) this.receiver), File.separator,
                            fileName, extension);
                    // Returns the full path when saveBitmapToDisk reports success, and null
                    // otherwise. Quality 100 is passed for both formats.
                    return ImageUtils.saveBitmapToDisk(bitmap, compressFormat, path, 100) ? path : result;
                }
                case 8:
                    ResultKt.throwOnFailure(obj);
                    ((RepeatableHolder) this.receiver).applyEditState((EditState) this.input);
                    return Unit.INSTANCE;
                case 9:
                    ResultKt.throwOnFailure(obj);
                    ((RepeatableHolder) this.receiver).applyPreviewState((PreviewState) this.input);
                    return Unit.INSTANCE;
                case 10: {
                    ResultKt.throwOnFailure(obj);
                    ContextWrapper context = ((RotateWatermarkManager) this.receiver).context;
                    // Returns whatever FileResolver yields for the span's path, resolved with the
                    // manager's context.
                    return FileResolver.resolve(context, ((TextSpan) this.input).path);
                }
                case 11: {
                    AiTaskProcess process = (AiTaskProcess) this.receiver;
                    ResultKt.throwOnFailure(obj);
                    ((AiTaskClient) this.input).logger.log("onTaskProgress:" + process, LogLevel2.Info, EmptySet.INSTANCE);
                    return Unit.INSTANCE;
                }
                case 12: {
                    ResultKt.throwOnFailure(obj);
                    kotlin.coroutines.CoroutineContext context = ((CoroutineScope) this.receiver).getCoroutineContext();
                    ActionLambda action = (ActionLambda) this.input;
                    try {
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        // ThreadState is registered with the context's Job by invokeOnCancelling,
                        // so that cancelling the Job can reach the thread that runs the blocking
                        // action.
                        ThreadState threadState = new ThreadState();
                        kotlinx.coroutines.Job job = context.get(kotlinx.coroutines.Job.Key);
                        // Without a Job in the context there is nothing to attach cancellation to,
                        // so the body stops with IllegalStateException.
                        if (job == null) {
                            throw new IllegalStateException(("Current context doesn't contain Job in it: " + context)
                                    .toString());
                        }
                        threadState.cancelHandle = JobUtils.invokeOnCancelling(job, true, threadState);
                        AtomicIntegerFieldUpdater stateUpdater = ThreadState.STATE;
                        // State 0 is confirmed with compareAndSet and retried if it changed in the
                        // meantime. States 2 and 3 go straight to the action, and any other value
                        // is passed to invalidState.
                        while (true) {
                            int state = stateUpdater.get(threadState);
                            if (state != 0) {
                                if (state != 2 && state != 3) {
                                    ThreadState.invalidState(state);
                                    throw null;
                                }
                            } else if (!stateUpdater.compareAndSet(threadState, state, 0)) {
                                continue;
                            }
                            try {
                                action.invoke();
                                return Unit.INSTANCE;
                            } finally {
                                // clearInterrupt runs whether the action returns or throws.
                                threadState.clearInterrupt();
                            }
                        }
                    } catch (InterruptedException e) {
                        // An InterruptedException from the blocking action is turned into a
                        // CancellationException with the original as its cause, so the coroutine
                        // treats it as cancellation rather than failure.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                                .initCause(e);
                    }
                }
                case 13: {
                    ResultKt.throwOnFailure(obj);
                    androidx.datastore.preferences.core.MutablePreferences preferences = (androidx.datastore.preferences.core.MutablePreferences) this.receiver;
                    ((Function1) this.input).invoke(preferences);
                    return Unit.INSTANCE;
                }
                case 14: {
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope scope = (CoroutineScope) this.receiver;
                    LifecycleScope lifecycleScope = (LifecycleScope) this.input;
                    Lifecycle lifecycle = lifecycleScope.lifecycle;
                    // At INITIALIZED or later, the scope starts observing the lifecycle.
                    // DESTROYED, the only state ordered before INITIALIZED, instead cancels the
                    // scope's context.
                    if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                        lifecycle.addObserver(lifecycleScope);
                    } else {
                        JobUtils.cancel(scope.getCoroutineContext(), null);
                    }
                    return Unit.INSTANCE;
                }
                case 15: {
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope scope = (CoroutineScope) this.receiver;
                    throw null;
                }
                case 16: {
                    ResultKt.throwOnFailure(obj);
                    Object lock = ((CameraAdMediationManager) this.receiver).lock;
                    List items = (List) this.input;
                    List list;
                    // Sorting and copying happen under the manager's lock, so other code that
                    // holds the same lock never sees the list mid-sort. items is sorted in place,
                    // but the returned value is a separate list made by toList. Lists with zero or
                    // one element skip the sort.
                    synchronized (lock) {
                        if (items.size() > 1) {
                            kotlin.collections.CollectionsKt.sortWith(items, new ComparatorLambda(19));
                        }
                        list = kotlin.collections.CollectionsKt.toList(items);
                    }
                    return list;
                }
                case 17: {
                    ResultKt.throwOnFailure(obj);
                    // Collects the name of every key currently stored in the preferences.
                    Iterable iterable = ((androidx.datastore.preferences.core.Preferences) this.receiver).asMap().keySet();
                    ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (androidx.datastore.preferences.core.Preferences.Key key : (Iterable<androidx.datastore.preferences.core.Preferences.Key>) iterable) {
                        list.add(key.getName());
                    }
                    Set keys = (Set) this.input;
                    // MigrationKeys.ALL gives true. Otherwise the result is true only if some
                    // requested key name is missing from the stored names, and false if all are
                    // present or the set is empty. Example: stored {a, b} with keys {a, c} gives
                    // true; keys {a} gives false.
                    if (keys != MigrationKeys.ALL) {
                        check: {
                            if (keys == null || !keys.isEmpty()) {
                                Iterator iterator = keys.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        break check;
                                    }
                                } while (list.contains((String) iterator.next()));
                                return flag;
                            }
                        }
                        flag = false;
                    }
                    return flag;
                }
                case 18: {
                    ResultKt.throwOnFailure(obj);
                    PortraitMattingHelper depthManager = PortraitMattingHelper.getInstance(((DepthTaskHost) this.receiver).context);
                    Bitmap source = (Bitmap) this.input;
                    // An invalid source only logs and returns null.
                    if (!ImageUtils.isBitmapValid(source)) {
                        Logger2.log("DepthManager", "runPortraitMatting  src = null");
                    } else {
                        // normalize may hand back the source itself, which is why the failure path
                        // below checks identity before recycling.
                        Bitmap bitmap = ImageUtils.normalize(source);
                        System.currentTimeMillis();
                        PortraitMatting matting = new PortraitMatting();
                        PortraitMattingParam param = new PortraitMattingParam();
                        param.segModelPath = depthManager.segModelPath;
                        // Segmentation runs at input size 512 with matting turned off, so only the
                        // segmentation model path matters here.
                        param.segInputSize = 512;
                        param.mattingModelPath = "";
                        param.needMatting = false;
                        param.publicKeyName = "check/openssl_pub.key";
                        param.publicKeyMd5 = "bec17ab3f328e833accd10200cdcfa23";
                        param.cerName = "check/cer.cer";
                        boolean init = matting.init(depthManager.appContext, param);
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        Bitmap.Config config = Bitmap.Config.ALPHA_8;
                        // An ALPHA_8 mask the size of the normalized bitmap receives the
                        // segmentation. The matting object is released straight after run, and the
                        // mask is dropped if init failed or run returned non-zero.
                        Bitmap mask = Bitmap.createBitmap(width, height, config);
                        int run = matting.run(bitmap, mask);
                        matting.release();
                        if (!init || run != 0) {
                            mask = null;
                        }
                        if (mask == null) {
                            Logger2.log("DepthManager", " mattingSkinTextureInfo error");
                        } else {
                            System.currentTimeMillis();
                            boolean logEnabled = Logger2.enabled;
                            // masked is the normalized image with the mask applied; it is the
                            // input to depth estimation.
                            Bitmap masked = PortraitMattingHelper.applyMask(bitmap, mask);
                            System.currentTimeMillis();
                            Bitmap depth = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), config);
                            boolean ready;
                            // The depth estimator is initialized on each call when a model path is
                            // set. An empty path or an exception records initialized as false, but
                            // estimate is still called and its return code decides the outcome.
                            if (!TextUtils.isEmpty(depthManager.modelPath)) {
                                try {
                                    DepthEstimateParam depthParam = new DepthEstimateParam();
                                    depthParam.modelPath = depthManager.modelPath;
                                    depthParam.publicKeyName = "check/openssl_pub.key";
                                    depthParam.publicKeyMd5 = "bec17ab3f328e833accd10200cdcfa23";
                                    depthParam.cerName = "check/cer.cer";
                                    ready = depthManager.depthEstimator.initialize(depthManager.appContext, depthParam);
                                } catch (Exception e) {
                                    ready = false;
                                }
                            } else {
                                ready = false;
                            }
                            depthManager.initialized = ready;
                            System.currentTimeMillis();
                            boolean logEnabled2 = Logger2.enabled;
                            int code = depthManager.depthEstimator.estimate(masked, depth);
                            System.currentTimeMillis();
                            ImageUtils.recycleAll(masked);
                            // On code 0, the depth map is masked with the same segmentation mask
                            // and turned into textures with 4.0 and true. Any other code leaves
                            // result null.
                            if (code == 0) {
                                Bitmap maskedDepth = PortraitMattingHelper.applyMask(depth, mask);
                                System.currentTimeMillis();
                                // Intermediate depth and mask bitmaps are recycled once their
                                // pixels have been copied into maskedDepth.
                                ImageUtils.recycleAll(depth, mask);
                                result = DepthTextures.create(depthManager.appContext, maskedDepth, 4.0F, true);
                                System.currentTimeMillis();
                            } else {
                                ImageUtils.recycleAll(depth, mask);
                                // The normalized copy is recycled only if it is a different object
                                // from the caller's source, which the caller still owns.
                                if (bitmap != source) {
                                    ImageUtils.recycleBitmap(bitmap);
                                }
                            }
                        }
                    }
                    return result;
                }
                case 19: {
                    ResultKt.throwOnFailure(obj);
                    CompatUploader uploader = (CompatUploader) this.receiver;
                    Logger2.log(4, "UploadCompatAdapter", "executeUpload: upload started for " + uploader.fileName);
                    ((UploadStartListener) uploader.callback).onStarted();
                    return Unit.INSTANCE;
                }
                case 20:
                    ResultKt.throwOnFailure(obj);
                    ((UpscalePresenter) this.receiver).viewModel.getMImageEntryLiveData().setValue((UpscaleImageEntry) this.input);
                    return Unit.INSTANCE;
                case 21: {
                    ResultKt.throwOnFailure(obj);
                    RunnableDispatcher renderer = (RunnableDispatcher) this.receiver;
                    String sourcePath;
                    File file = new File(sourcePath = renderer.sourcePath);
                    // The output name is a hash of the file's MD5 plus a fixed suffix. If file
                    // hashing fails (Result.Failure) or the hash is null, the source path plus the
                    // suffix is hashed instead, so a given source maps to a stable name.
                    Serializable hashResult = HashUtils.md5OfFile(new File(sourcePath));
                    String fileHash = (String) (!(hashResult instanceof kotlin.Result.Failure) ? hashResult : result);
                    String outputName;
                    if (fileHash == null || (outputName = Collector.hashString(fileHash.concat("pridavio_watermark"))) == null) {
                        outputName = Collector.hashString(sourcePath + "pridavio_watermark");
                    }
                    // The output is written next to the source and keeps the source's extension.
                    String absolutePath = new File(file.getParentFile(),
                            StringConcat.concat(outputName, ".", kotlin.io.FilesKt.getExtension(file))).getAbsolutePath();
                    ViewSize viewSize = (ViewSize) this.input;
                    WatermarkPosition layout = renderer.watermarkPosition;
                    Paint paint = renderer.paint;
                    Uri uri = MediaMetadataUtils.pathToFileUri(sourcePath);
                    Context context = renderer.context;
                    // If the source cannot be loaded, nothing is written and watermarkResult and
                    // the layout keep their previous values.
                    Bitmap bitmap = ImageUtils.loadBitmap(context, uri, new BitmapFactory.Options());
                    if (ImageUtils.isBitmapValid(bitmap)) {
                        Bitmap watermark = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_watermark);
                        float bottomMargin = DensityUtils.dpToPx(context, 20.0F);
                        float bitmapWidth = bitmap.getWidth() * 1.0F;
                        float bitmapHeight = bitmap.getHeight() * 1.0F;
                        float watermarkHeight = watermark.getHeight() * 1.0F;
                        float watermarkWidth = watermark.getWidth() * 1.0F;
                        // The output canvas has the source's pixel size in ARGB_8888, and the
                        // source is drawn onto it unscaled before the mark.
                        Bitmap output = Bitmap.createBitmap((int) bitmapWidth, (int) bitmapHeight, Bitmap.Config.ARGB_8888);
                        try {
                            Canvas canvas = new Canvas(output);
                            canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
                            float viewWidth;
                            float viewHeight;
                            FitCenterCalculator calculator = new FitCenterCalculator(viewWidth = viewSize.width,
                                    viewHeight = viewSize.height, bitmapWidth, bitmapHeight);
                            // The display rect and its width and height describe where the bitmap
                            // sits inside the view of the given size; the mark is sized and placed
                            // relative to it.
                            RectF displayRect = calculator.displayRect();
                            float width = displayRect.width();
                            float height = displayRect.height();
                            // The mark spans 30% of the displayed width and keeps the icon's
                            // aspect ratio. Example: display width 1000 and a 200x50 icon give
                            // markWidth 300 and markHeight 75.
                            float markWidth = width * 0.3F;
                            float markHeight = markWidth * watermarkHeight / watermarkWidth;
                            // ratioX and ratioY are the divisors that the matrix uses to turn the
                            // mark's view-space size and offset into bitmap pixels.
                            float ratioX = calculator.displaySize().width * viewWidth / bitmapWidth;
                            float ratioY = calculator.displaySize().height * viewHeight / bitmapHeight;
                            // markTop leaves bottomMargin (20dp) below the mark inside the display
                            // rect, and markLeft centres it. Example: width 1000 and markWidth 300
                            // give markLeft 350.
                            float markTop = height - bottomMargin - markHeight;
                            float markLeft = (width - markWidth) * 1.0F / 2.0F;
                            MatrixPool pool = MatrixPool.INSTANCE;
                            // The matrix is borrowed from the shared pool and returned right after
                            // drawing, so it must not be kept past this point.
                            Matrix matrix = pool.obtain();
                            matrix.postScale(markWidth / ratioX / watermarkWidth, markHeight / ratioY / watermarkHeight);
                            matrix.postTranslate(markLeft / ratioX, markTop / ratioY);
                            canvas.drawBitmap(watermark, matrix, paint);
                            pool.recycle(matrix);
                            // Saves only a valid output, choosing the format from its alpha as
                            // body 7 does. The path and layout fields are updated only after a
                            // successful save.
                            if (ImageUtils.isBitmapValid(output)
                                    ? ImageUtils.saveBitmapToDisk(output,
                                    new BitmapAlphaChecker(3).hasAlpha(output) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG,
                                    absolutePath, 100) : false) {
                                renderer.watermarkResult = absolutePath;
                                // The stored rectangle is in view coordinates: the offsets inside
                                // the display rect plus the rect's own left and top.
                                layout.left = markLeft + displayRect.left;
                                layout.top = markTop + displayRect.top;
                                layout.width = markWidth;
                                layout.height = markHeight;
                                layout.previewContainer = new ImageSize((int) viewSize.width, (int) viewSize.height);
                                // button size is capped by the watermark height
                                float buttonSize = DensityUtils.dpToPx(context, 22.0F);
                                float layoutHeight = layout.height;
                                if (buttonSize > layoutHeight) {
                                    buttonSize = layoutHeight;
                                }
                                layout.deleteWidth = buttonSize;
                                layout.deleteHeight = buttonSize;
                                float layoutX = layout.left;
                                float half = buttonSize / 2.0F;
                                // The delete button is centred on the mark's left edge. Its top is
                                // the mark's top plus half the button, capped at 60% of the mark
                                // height minus half. Example: top 100, height 40, button 22 gives
                                // 111 vs 113, so 111.
                                layout.deleteLeft = layoutX - half;
                                float layoutY = layout.top;
                                float top = half + layoutY;
                                float limit = layoutHeight * 0.6F + layoutY - half;
                                layout.deleteTop = top > limit ? limit : top;
                            }
                        } finally {
                            // output is recycled in finally once the save attempt is over, whether
                            // or not it succeeded.
                            ImageUtils.recycleBitmap(output);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 22: {
                    // Google Mobile Ads internals, not reachable from outside it; nothing in the app creates this kind.
                    return null;
                }
                default: {
                    // Google Mobile Ads internals, not reachable from outside it; nothing in the app creates this kind.
                    return null;
                }
            }
        } catch (Throwable throwable) {
            // Checked exceptions such as NoSuchAlgorithmException from body 7 leave unwrapped,
            // since invokeSuspend cannot declare them.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
