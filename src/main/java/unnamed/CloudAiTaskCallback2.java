/*
 * Serves four unrelated callback roles from one class, each reading the same five constructor
 * fields under different casts, so callers must pass the objects the triggered method expects. The
 * accept path drives cloud AI task polling: a query response starts the result download, fails the
 * operator, or schedules another timed query whose observer is a fresh instance holding the same
 * five values, so polling repeats until success, failure or timeout. drawEditedLayer positions a
 * sticker on a canvas, handleSelection records and reports notch rectangles, and then turns
 * installation ID and token tasks into a Remote Config fetch task.
 */
package unnamed;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import android.app.Activity;
import android.app.Application;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.TextUtils;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.net.service.data.BaseResponse;
import com.bravonex.pridavio.net.service.data.CloudAITaskParams;
import com.bravonex.pridavio.net.service.data.CloudAiTaskData;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleKt;
import io.reactivex.Observable;

public final class CloudAiTaskCallback2 implements Consumer, Continuation, Track {
    /**
     * The field names fit only the accept path; the other methods cast these slots to unrelated
     * types, so a wrong combination fails with ClassCastException when the method runs.
     */
    public final Object owner;
    public final Object taskType;
    public final Object userId;
    public final Object taskParams;
    public final Object cache;

    public CloudAiTaskCallback2(Object owner, Object taskType, Object userId, Object taskParams, Object cache) {
        this.owner = owner;
        this.taskType = taskType;
        this.userId = userId;
        this.taskParams = taskParams;
        this.cache = cache;
    }

    /**
     * Reads owner as EditorHolder, taskType as SwapTextureInfo, userId as StickerItem, taskParams
     * as ContainerItem and cache as the RectF bounds.
     */
    @Override
    public void drawEditedLayer(Canvas canvas) {
        EditorHolder holder = (EditorHolder) this.owner;
        SwapTextureInfo textureInfo = (SwapTextureInfo) this.taskType;
        StickerItem item = (StickerItem) this.userId;
        ContainerItem container = (ContainerItem) this.taskParams;
        RectF bounds = (RectF) this.cache;
        // The matrix belongs to the holder and is rebuilt on every draw; without the reset each
        // frame would stack onto the previous transform.
        holder.matrix.reset();
        // The 1.0F factor forces float division, so a texture width of 2000 over a port width of
        // 1000 gives 2.0.
        float scale = textureInfo.width * 1.0F / item.mSrcPortWidth;
        // Pre-concatenation makes points transform in reverse order: rotation by the negated
        // angle, then the item scale, both about pivot mSrcPosition[6], mSrcPosition[7], then the
        // port scale, then this translation. Translation values are canvas fractions, so 0.5 on an
        // 800-pixel canvas moves 400 pixels.
        holder.matrix.preTranslate(item.mTranslateX * canvas.getWidth(), item.mTranslateY * canvas.getHeight());
        holder.matrix.preScale(scale, scale);
        holder.matrix.preScale(item.mScale, item.mScale, item.mSrcPosition[6], item.mSrcPosition[7]);
        holder.matrix.preRotate(-item.mRotateAngle, item.mSrcPosition[6], item.mSrcPosition[7]);
        canvas.setMatrix(holder.matrix);
        // The drawer is shared, so its flags are set right before drawing; bitmapMode follows the
        // runtime type of the item.
        holder.drawer.bitmapMode = item instanceof BitmapHolder;
        holder.drawer.visible = container.mVisible;
        holder.drawer.drawWithMatrix(canvas, bounds, item.mScale, container.mScale, true);
    }

    /**
     * Code 0 with data branches on task status: SUCCESS downloads the result, FAILURE fails with
     * code 4, anything else polls again unless timed out. Code -40 with a non-empty operator file
     * path evicts the cached entry for userId before failing; every other response sets state 9
     * and fails with its code.
     */
    @Override
    public void accept(Object value) {
        CloudAiTaskOperator operator = (CloudAiTaskOperator) this.owner;
        String taskType = (String) this.taskType;
        String userId = (String) this.userId;
        CloudAITaskParams taskParams = (CloudAITaskParams) this.taskParams;
        GoogleCloudFileOperator fileOperator = (GoogleCloudFileOperator) this.cache;
        BaseResponse response = (BaseResponse) value;
        MultiDispatcher completeAction = ImageLoadUtils.sLibraryLoader;
        response.toString();
        CloudAiTaskData data = (CloudAiTaskData) response.getData();
        if (response.getCode() == 0 && data != null) {
            boolean succeeded = TextUtils.equals(data.getTaskStatus(), "SUCCESS");
            int timeoutGroup = -1;
            if (succeeded) {
                // States used here: 7 while polling, 8 after success, 9 after a reported failure.
                operator.taskState = 8;
                response.toString();
                String resultUrl = data.getResultUrl();
                if (operator.statusListener != null) {
                    operator.statusListener.onTaskStageTime(2, System.currentTimeMillis() - operator.startTime, taskType);
                }

                Application application = operator.application;
                String storeDir;
                // Headshot and hair functions are checked first; Mai functions and types starting
                // with "aigc-" in any letter case go to /aigc/; the rest match by name, and
                // unmatched names use the bare store directory without recreateDirectory.
                if (ImageServerRouter.isHeadshotFunction(taskType)) {
                    storeDir = AppFileUtils.getStoreDir(application).concat("/headshot/");
                    CommonUtilsKt.recreateDirectory(storeDir);
                } else if (ImageServerRouter.isHairFunction(taskType)) {
                    storeDir = AppFileUtils.getStoreDir(application).concat("/hair");
                    CommonUtilsKt.recreateDirectory(storeDir);
                } else if (!ImageServerRouter.isMaiFunction(taskType) && !taskType.toLowerCase().startsWith("aigc-".toLowerCase())) {
                    switch (taskType) {
                        case "matting-test":
                        case "matting":
                            storeDir = AppFileUtils.getStoreDir(application).concat("/precisecutout/");
                            CommonUtilsKt.recreateDirectory(storeDir);
                            break;
                        case "enhance_ultra_hd":
                        case "gfpgan-test":
                        case "gfpgan":
                        case "enhance_colorize":
                        case "enhance_restore":
                        case "enhance_portrait":
                            storeDir = AppFileUtils.getStoreDir(application).concat("/enhance/");
                            CommonUtilsKt.recreateDirectory(storeDir);
                            break;
                        case "expand":
                            storeDir = AppFileUtils.getStoreDir(application).concat("/expand/");
                            CommonUtilsKt.recreateDirectory(storeDir);
                            break;
                        case "solov2":
                        case "ai_remove":
                        case "inpaint":
                            storeDir = AppFileUtils.getStoreDir(application).concat("/eliminate/");
                            CommonUtilsKt.recreateDirectory(storeDir);
                            break;
                        case "upscale":
                        case "upscale_enhance":
                            storeDir = AppFileUtils.getStoreDir(application).concat("/upscale/");
                            CommonUtilsKt.recreateDirectory(storeDir);
                            break;
                        default:
                            storeDir = AppFileUtils.getStoreDir(application);
                            break;
                    }
                } else {
                    storeDir = AppFileUtils.getStoreDir(application).concat("/aigc/");
                    CommonUtilsKt.recreateDirectory(storeDir);
                }

                // Keeps the leading slash, so a URL ending in "/out/a1.png" yields "/a1.png",
                // which File resolves as a child of outDir.
                String fileName = resultUrl.substring(resultUrl.lastIndexOf("/"));
                // The folder under userId is "headshot" or "hair" for those groups, otherwise the
                // task type, so an "upscale" result lands in the /upscale/ store directory under a
                // path built from userId and "upscale".
                String hairName = ImageServerRouter.isHairFunction(taskType) ? "hair" : taskType;
                String folderName = ImageServerRouter.isHeadshotFunction(taskType) ? "headshot" : hairName;
                File outDir = new File(storeDir, ModelPathUtils.concat(userId, "/", folderName));
                if (!outDir.exists()) {
                    outDir.mkdirs();
                }

                File outFile = new File(outDir.getAbsolutePath(), fileName);
                // solov2 results keep their name but with a .zip extension, so "a1.png" becomes
                // "a1.zip" in the same directory.
                if (TextUtils.equals(taskType, "solov2")) {
                    String name = outFile.getName();
                    String zipName = name.substring(0, name.lastIndexOf(".")).concat(".zip");
                    outFile = new File(outFile.getParentFile().getAbsolutePath(), zipName);
                }

                String absolutePath = outFile.getAbsolutePath();
                outFile.getAbsolutePath();
                GoogleCloudFileOperator downloader = operator.taskDisposables;
                int functionType = ImageServerRouter.getFunctionType(taskType);
                AdSearchParams downloadParams = new AdSearchParams();
                downloadParams.task = operator;
                downloadParams.cloudPath = resultUrl;
                downloadParams.taskId = taskType;
                downloadParams.localPath = absolutePath;
                downloadParams.targetFile = outFile;
                downloadParams.prefix = userId;
                LogHelper.log(4, "GoogleCloudFileOperator",
                        "downloadFile: " + resultUrl + "\noutFile: " + outFile.getAbsolutePath());
                // The callable runs on the IO scheduler and reports on the main thread;
                // CloudDownloadCallback kind 0 takes success and kind 1 the error, both sharing
                // downloadParams.
                Observable download = Observable.fromCallable(new FileDownloadSource(downloader, resultUrl, downloadParams, functionType, outFile))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                CloudDownloadCallback onDownloaded = new CloudDownloadCallback(downloader, downloadParams, 0);
                CloudDownloadCallback onDownloadFailed = new CloudDownloadCallback(downloader, downloadParams, 1);
                LambdaObserver downloadObserver = new LambdaObserver(onDownloaded, onDownloadFailed, completeAction, Functions.emptyConsumer());
                download.subscribe(downloadObserver);
                downloader.currentDownload = downloadObserver;
                return;
            }

            // Only exactly "FAILURE" ends the task here; any other non-SUCCESS status, including
            // null, falls through to polling.
            if (TextUtils.equals(data.getTaskStatus(), "FAILURE")) {
                operator.taskState = 9;
                response.toString();
                operator.failTask(4, taskType, "createTask failed");
                return;
            }

            operator.taskState = 7;
            response.toString();
            // Eight listed types get a 60-second limit and every other type keeps group -1 and 120
            // seconds, so "gfpgan" maps to 60000 ms and "matting" to 120000 ms.
            switch (taskType) {
                case "enhance_ultra_hd":
                    timeoutGroup = 0;
                    break;
                case "gfpgan-test":
                    timeoutGroup = 1;
                    break;
                case "gfpgan":
                    timeoutGroup = 2;
                    break;
                case "solov2":
                    timeoutGroup = 3;
                    break;
                case "enhance_colorize":
                    timeoutGroup = 4;
                    break;
                case "enhance_restore":
                    timeoutGroup = 5;
                    break;
                case "enhance_portrait":
                    timeoutGroup = 6;
                    break;
                case "inpaint":
                    timeoutGroup = 7;
                    break;
                default:
                    break;
            }

            long timeout;
            switch (timeoutGroup) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    timeout = 60000L;
                    break;
                default:
                    timeout = 120000L;
                    break;
            }

            // Elapsed time counts from operator.configTime, and the check precedes scheduling, so
            // an overdue task fails with code 5 instead of querying again.
            if (System.currentTimeMillis() - operator.configTime > timeout) {
                operator.failTask(5, taskType, "timeout");
                return;
            }

            int retryCount = operator.retryCount;
            long delay;
            // Non-matting types wait 1000 ms; matting types read the count before its increment,
            // so the first three retries wait 500 ms and later ones 200 ms.
            if (!taskType.equals("matting-test") && !taskType.equals("matting")) {
                delay = 1000L;
            } else if (retryCount < 3) {
                delay = 500L;
            } else {
                delay = 200L;
            }

            retryCount++;
            operator.retryCount = retryCount;
            taskParams.toString();
            operator.taskState = 7;
            boolean maiFunction = ImageServerRouter.isMaiFunction(taskType);
            TimeUnit unit = TimeUnit.MILLISECONDS;
            LambdaObserver observer;
            // Standard tasks re-query with new params copying MD5, size and VIP type plus the
            // operator uuid; Mai, hair, enhance, headshot, ai_remove and expand tasks poll through
            // TaskAdapter with resultUrl prefixed by the active download CDN.
            if (!maiFunction && !ImageServerRouter.isHairFunction(taskType) && !ImageServerRouter.isEnhanceFunction(taskType) && !"ai_remove".equals(taskType) && !ImageServerRouter.isHeadshotFunction(taskType) && !"expand".equals(taskType)) {
                CloudAITaskParams params = new CloudAITaskParams();
                params.setResMd5(taskParams.getResMd5());
                params.setResSize(taskParams.getResSize());
                params.setUuid(operator.uuid);
                params.setVipType(taskParams.getVipType());
                Observable source = Observable.timer(delay, unit).flatMap(new TaskCompletionHelper(6, operator, params, taskType)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                // Subscribing a new instance with the same five values is what continues the loop;
                // errors go to CreateOrQueryErrorConsumer kind 0.
                CloudAiTaskCallback2 callback = new CloudAiTaskCallback2(operator, taskType, userId, taskParams, fileOperator);
                CreateOrQueryErrorConsumer errorConsumer = new CreateOrQueryErrorConsumer(operator, taskType, 0);
                observer = new LambdaObserver(callback, errorConsumer, completeAction, Functions.emptyConsumer());
                source.subscribe(observer);
            } else {
                String resultUrl = ((CloudAiTaskData) response.getData()).getResultUrl();
                String fullUrl = ModelPathUtils.joinPath(new StringBuilder(), StorageConfigManager.getInstance().getActiveConfig().downloadCdn, resultUrl);
                Observable source = Observable.timer(delay, unit).flatMap(new TaskAdapter(operator, taskType, fullUrl, response)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                CloudAiTaskCallback2 callback = new CloudAiTaskCallback2(operator, taskType, userId, taskParams, fileOperator);
                CreateOrQueryErrorConsumer errorConsumer = new CreateOrQueryErrorConsumer(operator, taskType, 0);
                observer = new LambdaObserver(callback, errorConsumer, completeAction, Functions.emptyConsumer());
                source.subscribe(observer);
            }

            // The polling observer is recorded on the operator only when pendingTask exists.
            if (operator.pendingTask != null) {
                operator.pendingTask.add(observer);
            }
            return;
        }

        // Unlike the final branch, this path leaves taskState unchanged; eviction happens only
        // when userId has a stored value.
        if (response.getCode() == -40 && !TextUtils.isEmpty(operator.filePath)) {
            ExpiringFileCache expiringCache = GoogleCloudFileOperator.expiringCache;
            String cachedValue = expiringCache.valueStore.getString(userId, null);
            if (cachedValue != null) {
                expiringCache.remove(userId, cachedValue);
            }

            operator.failTask(response.getCode(), taskType, "createTask failed");
            return;
        }

        // Also reached for code 0 with null data.
        operator.taskState = 9;
        taskParams.toString();
        operator.failTask(response.getCode(), taskType, "createTask failed");
    }

    /**
     * Reads owner as LifecycleState2, taskType as NotchInfo, userId as an optional LifecycleOwner,
     * taskParams as ResultListener2 and cache as Activity. A null or empty list leaves notchInfo
     * as supplied.
     */
    public void handleSelection(List rects) {
        LifecycleState2 state = (LifecycleState2) this.owner;
        NotchInfo notchInfo = (NotchInfo) this.taskType;
        androidx.lifecycle.LifecycleOwner lifecycleHost = (androidx.lifecycle.LifecycleOwner) this.userId;
        ResultListener2 listener = (ResultListener2) this.taskParams;
        Activity activity = (Activity) this.cache;
        if (rects != null && !rects.isEmpty()) {
            notchInfo.hasNotch = true;
            notchInfo.notchRects = rects;
        }

        state.notchInfo = notchInfo;
        // With a lifecycle host the listener is called from a coroutine in that lifecycle's scope;
        // without one it is called directly.
        if (lifecycleHost != null) {
            BuildersKt.launch(LifecycleKt.getCoroutineScope(lifecycleHost.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectorStep(new DispatchRunnable5(6, listener, notchInfo), null, 5));
        } else {
            listener.onResult(notchInfo);
        }

        RxUtils.applyNotch(activity, notchInfo);
    }

    /**
     * Reads owner as ConfigFetcher, taskType and userId as the installation ID and auth token
     * tasks, taskParams as the fetch date and cache as the header map.
     */
    @Override
    public Object then(Task task) {
        ConfigFetcher fetcher = (ConfigFetcher) this.owner;
        Task idTask = (Task) this.taskType;
        Task tokenTask = (Task) this.userId;
        Date date = (Date) this.taskParams;
        HashMap headers = (HashMap) this.cache;
        // The ID task is checked first, so when both fail only the ID failure is reported, wrapped
        // with its cause.
        if (!idTask.isSuccessful()) {
            return Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.", idTask.getException()));
        } else if (!tokenTask.isSuccessful()) {
            return Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.", tokenTask.getException()));
        } else {
            String installationId = (String) idTask.getResult();
            String token = ((InstallationToken) tokenTask.getResult()).token;

            try {
                FetchResult result = fetcher.fetch(installationId, token, date, headers);
                // A nonzero status returns as is; status 0 runs the snapshot through
                // MultiTaskCallable then ApplyConfigCallback on the holder's executor, and
                // DelegatingCallback on the callback executor gives the final result, each step
                // only after the previous succeeds.
                if (result.status != 0) {
                    return Tasks.forResult(result);
                } else {
                    ExecutorHolder executorHolder = (ExecutorHolder) fetcher.executorHolder;
                    ConfigSnapshot snapshot = result.snapshot;
                    Executor executor = executorHolder.executor;
                    return Tasks.call(executor, new MultiTaskCallable(1, executorHolder, snapshot)).onSuccessTask(executor, new ApplyConfigCallback(9, executorHolder, snapshot)).onSuccessTask((Executor) fetcher.callbackExecutor, new DelegatingCallback(18, result));
                }
            } catch (FirebaseRemoteConfigException e) {
                return Tasks.forException(e);
            }
        }
    }
}
