/*
 * Runs cloud AI image tasks for an Android lifecycle owner. uploadFile hashes a local image and
 * either finishes at once from a cached result or builds task parameters and hands the file to
 * uploadFiles. startTask picks a request pipeline per function, builds it on the io scheduler and
 * observes results on the main thread. retryAfterDelay finishes a task after a short random wait,
 * or reports success straight away. Progress and the integer taskState reach statusListener;
 * running work sits in taskDisposables and pendingTask, which cancelTasks and completeTask
 * dispose. A connectivity receiver is registered in the constructor and removed at ON_DESTROY.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bravonex.pridavio.net.service.cloud.CloudAiTaskOperator$RecordFailException;
import com.bravonex.pridavio.net.service.data.CloudAITaskParams;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONArray;
import org.json.JSONObject;
import androidx.core.util.Pair;

/**
 * As a LifecycleObserver it receives the ON_DESTROY call to doDestroy once the constructor adds
 * it; failUpload serves CloudUploadOwner.
 */
public final class CloudAiTaskOperator implements LifecycleObserver, CloudUploadOwner {
    /**
     * Receives start, stage, success and failure callbacks; every call site here null-checks it,
     * so it may stay unset.
     */
    public StoreListener statusListener;
    public final Application application;

    /**
     * Stamped in startTask right after startTime.
     */
    public long configTime;

    /**
     * Null until startTask or retryAfterDelay creates it. Each of those two methods replaces it
     * with a fresh group instead of reusing one that cancelTasks has disposed, since a disposed
     * CompositeDisposable disposes anything added to it.
     */
    public CompositeDisposable pendingTask = null;

    public final String uuid;
    /**
     * Time of the last accepted uploadFiles call; calls less than 100 ms later are dropped.
     */
    public long lastUploadTime = 0L;
    /**
     * Built once in the static block; stays null if OkHttp rejects the media type string.
     */
    public static final MediaType jsonMediaType;
    /**
     * Same values as the -24 to -20 range that reportFailure labels TokenError.
     */
    public static final List<Integer> tokenErrorCodes = Arrays.asList(-20, -21, -22, -23, -24);
    public static final List<Integer> serverErrorCodes = Arrays.asList(-25, -26, -27, -28, -29);
    public static final List<Integer> uploadErrorCodes = Arrays.asList(-10001, -10002, -10003);
    /**
     * Stage code. isTaskRunning is false for 0, 11 and 13, and completeTask only sends a cancel in
     * state 7. This class sets 1 in uploadFiles, 3 in failUpload, 4 in startTask, 2 and 8 in
     * retryAfterDelay, 13 in completeTask, and 0 after failures and instant success.
     */
    public int taskState = 0;
    /**
     * Absolute path of the file last accepted by uploadFile.
     */
    public String filePath;
    /**
     * Taken from the task parameters in startTask; completeTask sends it in the cancel request.
     */
    public String resMd5;
    public NetworkReceiver networkReceiver;
    /**
     * Pairs registration with unregistration so doDestroy unregisters the receiver at most once.
     */
    public boolean receiverRegistered;
    public int retryCount;
    /**
     * Holds the upload and task observers and a cancelled flag. uploadFiles resets the flag to
     * false; cancelTasks sets it and disposes what the holder keeps.
     */
    public final GoogleCloudFileOperator taskDisposables;
    public long startTime = 0L;
    /**
     * Stored by uploadFile; the style branch of startTask reads its face detections and face
     * index.
     */
    public FaceDetectionResult lastRequest;
    public int uploadRetries = 0;
    /**
     * Raw map from function name to service tag, read by resolveTag for names no rule there
     * routes; several names share one tag.
     */
    public final HashMap modelTagMap;

    static {
        MediaType.Companion companion = MediaType.Companion;
        MediaType mediaType = null;
        // MediaType.get throws IllegalArgumentException on a malformed type, which leaves the
        // field null.
        try {
            mediaType = MediaType.get("application/json");
        } catch (IllegalArgumentException e) {
        }
        jsonMediaType = mediaType;
    }

    /**
     * Takes a lifecycle because the operator observes it. The receiver is registered on the
     * application, so only doDestroy removes it.
     */
    public CloudAiTaskOperator(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        Application app = AppUtils6.getCurrentApplication();
        this.application = app;
        AppUtils5.loadAuthLibrary(app);
        taskDisposables = new GoogleCloudFileOperator();
        // An empty uuid is kept when none is stored; it feeds the hash keys and request fields
        // below.
        this.uuid = Preferences.getString("uuid", "");

        HashMap tagMap = new HashMap();
        tagMap.put("solov2", "Eliminate_Solov2");
        tagMap.put("inpaint", "Eliminate_Inpaint");
        tagMap.put("gfpgan", "Enhance_Gfpgan");
        tagMap.put("speech", "Enhance_Gfpgan");
        tagMap.put("gfpgan-test", "Enhance_Gfpgan_Test");
        tagMap.put("enhance_portrait", "Enhance_Gfpgan");
        tagMap.put("enhance_ultra_hd", "Enhance_Gfpgan");
        tagMap.put("enhance_colorize", "Enhance_Gfpgan");
        tagMap.put("enhance_restore", "Enhance_Gfpgan");
        // The upscale submits as the enhance family does (its upload goes to the same folder).
        tagMap.put("upscale_enhance", "Enhance_Gfpgan");
        tagMap.put("ai_remove", "hair");
        tagMap.put("matting", "matting");
        tagMap.put("matting-test", "matting-test");
        tagMap.put("hair", "hair");
        tagMap.put("hair_color", "hair");
        this.modelTagMap = tagMap;
        // receiverRegistered is false on a new instance, so the constructor always registers here;
        // the flag is what doDestroy checks.
        if (!this.receiverRegistered) {
            NetworkReceiver networReceiver = new NetworkReceiver(0);
            this.networkReceiver = networReceiver;
            this.application.registerReceiver(networReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
            this.receiverRegistered = true;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void doDestroy() {
        if (this.receiverRegistered) {
            this.application.unregisterReceiver(this.networkReceiver);
            this.receiverRegistered = false;
        }
    }

    /**
     * Runs the callable on the io scheduler and flatMaps its result through DelegatingCallback
     * kind 15, which wraps the given mapper. startTask uses it to build a request off the main
     * thread before the mapper's stage.
     */
    public static Observable runAsync(Callable callable, Function mapper) {
        Observable initialObservable = Observable.fromCallable(callable).subscribeOn(Schedulers.io());
        DelegatingCallback cqControlException = new DelegatingCallback(15, mapper);
        return initialObservable.flatMap(cqControlException);
    }

    /**
     * Maps a stage or server code to an analytics label under the event ProcessFailed_<action>.
     * Example: 3 and -10004 give UploadError, 5 gives TimeoutError, and a code such as 6 falls to
     * UnknownError.
     */
    public static void reportFailureType(Context context, int taskState, String action) {
        String errorType;

        if (taskState == 3 || taskState == -10004) {
            errorType = "UploadError";
        } else if (taskState == 1 || taskState == -10003) {
            errorType = "InternetError";
        } else if (taskState == 5) {
            errorType = "TimeoutError";
        } else if (taskState == -10007) {
            errorType = "JsonError";
        } else if (taskState == 4 || taskState == 2 || taskState == -100 || taskState == -10005 || taskState == -10006 || taskState == -1 || taskState == -15 || taskState == 0) {
            errorType = "ServerError";
        } else {
            errorType = "UnknownError";
        }
        Analytics.logEvent(context, "ProcessFailed_".concat(action), errorType);
    }

    // The error name is only checked here; nothing is recorded.
    public static void logErrorType(int errorCode, String action) {
        if (errorCode == 1) {
            ArrayList events = Analytics.resumedPages;
            TextUtils.isEmpty("Network");
        } else if (errorCode == 3) {
            ArrayList events = Analytics.resumedPages;
            TextUtils.isEmpty("UPLOAD");
        } else if (errorCode == 4) {
            ArrayList events = Analytics.resumedPages;
            TextUtils.isEmpty("CreateTask");
        } else if (errorCode == 5) {
            ArrayList events = Analytics.resumedPages;
            TextUtils.isEmpty("Timeout");
        } else if (errorCode == 2) {
            ArrayList events = Analytics.resumedPages;
            TextUtils.isEmpty("Download");
        } else if (errorCode == 0) {
            ArrayList events = Analytics.resumedPages;
            TextUtils.isEmpty("Local");
        } else {
            String code = "" + errorCode;
            ArrayList events = Analytics.resumedPages;
            TextUtils.isEmpty(code);
        }
    }

    /**
     * A second mapping with different rules: 2 is DownloadError here, 1 and 5 count as
     * ServerError, and any code from -24 to -20 is TokenError. Example: -22 gives TokenError, -25
     * gives UnknownError.
     */
    public static void reportFailure(ContextWrapper context, String action, int taskState) {
        String errorType;

        if (taskState == 3) {
            errorType = "UploadError";
        } else if (taskState == 2) {
            errorType = "DownloadError";
        } else if (taskState == 4 || taskState == 5 || taskState == 1 || taskState == -11) {
            errorType = "ServerError";
        } else if (taskState >= -24 && taskState <= -20) {
            errorType = "TokenError";
        } else if (taskState == 0) {
            errorType = "ServerError";
        } else {
            errorType = "UnknownError";
        }
        Analytics.logEvent(context, "ProcessFailed_".concat(action), errorType);
    }

    /**
     * Stops local work. The holder is marked cancelled before its disposables are cleared, so
     * holder-checked paths such as the empty-list branch of uploadFiles stay silent. Then the
     * upload and task observers and the pendingTask group are disposed; each disposal is guarded,
     * so a second call does nothing more.
     */
    public final void cancelTasks() {
        GoogleCloudFileOperator holder = this.taskDisposables;
        if (holder != null) {
            holder.cancelled = true;
            holder.disposables.clear();
            if (holder.uploadObserver != null) {
                if (!holder.uploadObserver.isDisposed()) {
                    ConsumerSingleObserver uploadObserver = holder.uploadObserver;
                    DisposableHelper.dispose(uploadObserver);
                }
            }

            if (holder.taskObserver != null) {
                if (!holder.taskObserver.isDisposed()) {
                    LambdaObserver taskObserver = holder.taskObserver;
                    DisposableHelper.dispose(taskObserver);
                }
            }
        }

        if (this.pendingTask != null) {
            CompositeDisposable group = this.pendingTask;
            if (!group.isDisposed()) {
                this.pendingTask.dispose();
            }
        }
    }

    /**
     * Sends a server cancel only when taskState is 7 and the network is up, passing a retry count
     * of 3. In every case it then sets state 13 and disposes local work, so isTaskRunning turns
     * false.
     */
    public final void completeTask(String tag) {
        if (this.taskState == 7) {
            String resMd5 = this.resMd5;
            if (StringUtils.isNetworkAvailable(this.application)) {
                CloudAITaskParams sent = new CloudAITaskParams();
                sent.setResMd5(resMd5);
                sent.setUuid(this.uuid);

                sent.toString();
                String tagWord = this.resolveTag(tag);
                // A null tag from resolveTag also counts as empty, so an unmapped function only
                // logs.
                if (!TextUtils.isEmpty(tagWord) && !ImageServerRouter.isUnsupportedTag(tagWord)) {
                    MediaType.Companion companion = MediaType.Companion;
                    MediaType mediaType;
                    try {
                        mediaType = MediaType.get("application/json");
                    } catch (IllegalArgumentException e) {
                        mediaType = null;
                    }

                    RequestBody body = RequestBody.create(mediaType, sent.getSortJson(this.application, false));
                    this.uploadWithRetry(resMd5, tag, 3, body, ImageServerRouter.getRetrofitService(this.application, tagWord));
                } else {
                    Logger2.log("CloudAiTaskOperator", "function:" + tag + "; tag is Empty");
                }
            }
        }

        // Set after the request is queued, so the state is 13 whether or not a cancel was sent.
        this.taskState = 13;
        this.cancelTasks();
    }

    // Sends the cancel request for a task.
    public final void uploadWithRetry(String resMd5, final String tag, final int retryCount, RequestBody body, CloudAiService apiFunction) {
        // Gives up with only a log when offline or once retryCount is negative. Otherwise it posts
        // to the cancelTask endpoint on io and delivers on the main thread to CloudAiTaskCallback
        // kinds 0 and 1, which get every argument including retryCount.
        if (!StringUtils.isNetworkAvailable(this.application)) {
            Logger2.log("CloudAiTaskOperator", "cancelTask: netWork is error");
        } else if (retryCount < 0) {
            Logger2.log("CloudAiTaskOperator", "cancelTask: retryCount <0");
        } else {
            Observable request = apiFunction.cancelTask(tag, body);
            request = request.subscribeOn(Schedulers.io());
            request = request.observeOn(AndroidSchedulers.mainThread());

            CloudAiTaskCallback onSuccess = new CloudAiTaskCallback(this, resMd5, tag, retryCount, body, apiFunction, 0);
            CloudAiTaskCallback onError = new CloudAiTaskCallback(this, resMd5, tag, retryCount, body, apiFunction, 1);
            // The observer is not added to pendingTask, so the cancelTasks call that follows in
            // completeTask does not stop this request.
            request.subscribe(new LambdaObserver(onSuccess, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        }
    }

    /**
     * Builds task params for an in-memory bitmap, sized in bytes: the allocation size where
     * available, else width × height × 4. Example: a 1000×800 bitmap without allocation size gives
     * 3,200,000 bytes, which buildTaskParams reports as "3200".
     */
    public final CloudAITaskParams buildParamsFromBitmap(Bitmap bitmap, String bucket, String fileMd5) {
        String resMd5 = Collector.hashBitmap(bitmap);

        long imageSize;
        if (bitmap == null) {
            imageSize = 0L;
        } else if (ImageUtils.hasAllocationSize(bitmap)) {
            imageSize = bitmap.getAllocationByteCount();
        } else {
            imageSize = (long) bitmap.getWidth() * bitmap.getHeight() * 4L;
        }

        String bucketKey = StorageConfigManager.getInstance().getBucketName();
        // The key is a hash of the bitmap hash, the caller's bucket, the configured bucket name
        // and the uuid, joined in that order. The same image under another uuid or bucket
        // therefore gets another key.
        String combinedKey = TextUtils.concat(resMd5, bucket, bucketKey, this.uuid).toString();
        String bucketKeyResult = Collector.hashString(combinedKey);

        int width = bitmap == null ? 0 : bitmap.getWidth();
        int height = bitmap == null ? 0 : bitmap.getHeight();
        // A null bitmap gives "0*0", which uploadFiles would reject as an invalid resolution.
        String resolution = width + "*" + height;

        FaceDetectionResult paramData = new FaceDetectionResult(fileMd5);
        return this.buildTaskParams(paramData, imageSize, bucketKeyResult, resolution);
    }

    /**
     * Fills the request fields from the function name and expand mode of taskData, plus the size,
     * key and resolution passed in.
     */
    public final CloudAITaskParams buildTaskParams(FaceDetectionResult taskData, long fileSize, String actualMd5, String resolution) {
        String modelKey = taskData.function;
        int featureFlag = taskData.expandMode;

        CloudAITaskParams param = new CloudAITaskParams();
        // A test preference swaps in a fixed hash for the computed one.
        if (!Preferences.getBoolean("TEST_FIXED_RES_MD5")) {
            param.setResMd5(actualMd5);
        } else {
            String testHash = Preferences.getString("TEST_FIXED_RES_MD5_VALUE", "");
            param.setResMd5(testHash);
        }
        // Size in thousands of bytes, truncated: 1999 bytes gives "1", and anything under 1000
        // gives "0".
        param.setResSize(String.valueOf(fileSize / 1000L));

        // Style functions use the second bucket, the same choice uploadFile makes for its key.
        String bucketKey = ImageServerRouter.isStyleFunction(modelKey) ? StorageConfigManager.getInstance().getBucketName2() : StorageConfigManager.getInstance().getBucketName();
        param.setBucket(bucketKey);
        String modelType;
        switch (modelKey) {
            case "inpaint":
                modelType = "inpaint";
                break;
            case "speech":
                modelType = "small.en";
                break;
            case "solov2":
                modelType = "solov2";
                break;
            case "gfpgan-test":
            case "gfpgan":
            case "enhance_colorize":
            case "enhance_restore":
            case "enhance_portrait":
                modelType = "0";
                break;
            case "enhance_ultra_hd":
                modelType = "1";
                break;
            default:
                // Any other name loses every "-test": "matting-test" becomes "matting".
                modelType = modelKey.replaceAll("-test", "");
                break;
        }
        param.setModelType(modelType);
        param.setResolution(resolution);
        param.setUuid(this.uuid);
        ContextServiceProvider contextRef = com.bravonex.pridavio.AppApplication.defaultSettings;
        int vipStatus;
        // vipType is 1 only for a pro user who is neither a test account nor expired; otherwise 0.
        if (BillingHelper.getInstance(contextRef.context).isPro()) {
            BillingHelper.getInstance(contextRef.context);
            if (!BillingHelper.isTestAccount() && !BillingHelper.getInstance(contextRef.context).isExpired()) {
                vipStatus = 1;
            } else {
                vipStatus = 0;
            }
        } else {
            vipStatus = 0;
        }

        param.setVipType(vipStatus);
        param.setAccessFlag(AbstractValueDecoder.getAccessFlag(modelKey));
        param.setPaymentPlatform(0);

        // A test preference forces an empty purchase token.
        String token = Preferences.getBoolean("TEST_EMPTY_PURCHASE_Token")
                ? ""
                : BillingHelper.getInstance(contextRef.context).getPurchaseToken();
        param.setPurchaseToken(token);

        // Expand data is added only for modes other than 0 and 1. It reuses any existing expand
        // object; mode 2 sets fixedsize true, 3 sets it false, and any other value throws a
        // NullPointerException from throw null.
        if (featureFlag != 0 && featureFlag != 1) {
            CloudAITaskParams.ExpandData sz = param.getExpand();
            if (sz == null) {
                sz = new CloudAITaskParams.ExpandData();
                param.setExpand(sz);
            }

            boolean fixedSize;

            switch (featureFlag) {
                case 1:
                    fixedSize = false;
                    break;
                case 2:
                    fixedSize = true;
                    break;
                case 3:
                    fixedSize = false;
                    break;
                default:
                    throw null;
            }

            sz.setFixedsize(fixedSize);
        }
        return param;
    }

    /**
     * Submits the task for taskModel. It stamps the start times, opens a new pendingTask group and
     * fails with code 0 when no service tag resolves. Otherwise the state becomes 4, resMd5 is
     * kept for completeTask, and one of six pipelines is built, checked in order: MAI, hair color,
     * style, expand, other non-hair functions, then hair or ai_remove.
     */
    public final void startTask(String taskModel, CloudAITaskParams taskParam) {
        this.startTime = System.currentTimeMillis();
        this.pendingTask = new CompositeDisposable();
        String modelTag = this.resolveTag(taskModel);
        if (modelTag == null) {
            modelTag = "";
        }

        this.configTime = System.currentTimeMillis();
        if (modelTag.length() == 0) {
            this.failTask(0, taskModel, "check cloud ai service config");
        } else {
            CloudAiService service = ImageServerRouter.getRetrofitService(this.application, modelTag);
            int rangeEndInclusive = 4;
            this.taskState = rangeEndInclusive;
            this.resMd5 = taskParam.getResMd5();
            Observable result;
            if (ImageServerRouter.isMaiFunction(taskModel)) {
                Callable response = new CloudAiRequestTask(this, taskParam, taskModel, 0);
                result = runAsync(response, new ItemMapper(service, 0));
            } else if (ImageServerRouter.isHairColor(taskModel)) {
                Callable hairColorTask = new CloudAiRequestTask(this, taskParam, taskModel, 1);
                result = runAsync(hairColorTask, new IndexedFunction(7, this, service));
            } else if (ImageServerRouter.isStyleFunction(taskModel)) {
                // Style requests carry the face detections of the last uploadFile and the chosen
                // face index when present. Otherwise they carry a default first-request body with
                // a fixed strength and the purchase token if there is one.
                FaceDetectionResult faceResult = this.lastRequest;
                Pair styleRequest;
                if (faceResult != null && faceResult.faceDetections != null) {
                    JSONObject json = new JSONObject();

                    try {
                        json.put("image_name", taskParam.getResUrl());
                        json.put("style_id", ImageServerRouter.getStyleId(taskModel));
                        JSONArray detections = faceResult.faceDetections;
                        JSONArray faceDetections = detections == null ? new JSONArray() : detections;
                        int faceIndex = faceResult.faceIndex;
                        json.put("face_detections", faceDetections.toString());
                        json.put("choose_face_index", faceIndex);
                        json.put("nb", StorageConfigManager.getInstance().getBucketName2().replace("gs://", ""));
                    } catch (Exception e) {
                    }

                    // decryptOrWrap turns the JSON text into the Pair passed to ResourceLoaderTask
                    // kind 6.
                    styleRequest = ImageServerRouter.decryptOrWrap(json.toString());
                } else {
                    JSONObject json = new JSONObject();

                    try {
                        json.put("image_name", taskParam.getResUrl());
                        json.put("nb", StorageConfigManager.getInstance().getBucketName2().replace("gs://", ""));
                        json.put("style_id", ImageServerRouter.getStyleId(taskModel));
                        json.put("strength", "50f");
                        json.put("bs", "");
                        json.put("ratio", "");
                        json.put("is_first", "1");
                        String purchaseToken = taskParam.getPurchaseToken();
                        if (!TextUtils.isEmpty(purchaseToken)) {
                            json.put("pro_t", purchaseToken);
                        }
                    } catch (Exception e) {
                    }

                    styleRequest = ImageServerRouter.decryptOrWrap(json.toString());
                }

                result = runAsync(new ResourceLoaderTask(6, styleRequest), new ItemMapper(service, 1));
            } else if (!ImageServerRouter.isHairFunction(taskModel) && !"ai_remove".equals(taskModel)) {
                if ("expand".equals(taskModel)) {
                    Callable expandTask = new TaskCreator(this, taskParam, 1);
                    result = runAsync(expandTask, new ItemMapper(service, 2));
                } else {
                    Callable createTask = new TaskCreator(this, taskParam, 0);
                    // The plain create pipeline is built directly rather than through runAsync. It
                    // skips the DelegatingCallback step and flatMaps straight into
                    // EnhanceRequestMapper kind 0.
                    result = Observable.fromCallable(createTask).subscribeOn(Schedulers.io())
                            .flatMap(new EnhanceRequestMapper(service, taskModel, 0));
                }
            } else {
                Callable removeTask = new CloudAiRequestTask(this, taskParam, taskModel, 2);
                result = runAsync(removeTask, new EnhanceRequestMapper(service, taskModel, 1));
            }
            // Every pipeline delivers on the main thread to CloudAiTaskCallback2 on success and to
            // CreateOrQueryErrorConsumer kind 0 on error.
            result = result.observeOn(AndroidSchedulers.mainThread());

            CloudAiTaskCallback2 taskCallback = new CloudAiTaskCallback2(this, taskModel, this.resMd5, taskParam, this.taskDisposables);

            CreateOrQueryErrorConsumer errorConsumer = new CreateOrQueryErrorConsumer(this, taskModel, 0);

            LambdaObserver observer = new LambdaObserver(taskCallback, errorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());

            result.subscribe(observer);
            // Adding the observer to pendingTask is what lets cancelTasks stop the request.
            if (this.pendingTask != null) {
                this.pendingTask.add(observer);
            }
        }
    }

    /**
     * Maps a function name to its service tag. Hair color is checked first; then hair functions,
     * ai_remove and expand give "hair"; style and MAI functions give "mai-tag"; aigc- names give
     * "aigc-tag"; the rest go through modelTagMap. A "-test" suffix, matched case-insensitively,
     * picks the test tag: "AIGC-Foo-Test" gives "aigc-tag-test". Unmapped names return null.
     */
    public final String resolveTag(String cmd) {
        if (ImageServerRouter.isHairColor(cmd)) {
            return "hair_color";
        } else if (!ImageServerRouter.isHairFunction(cmd) && !"ai_remove".equals(cmd) && !"expand".equals(cmd)) {
            if (!ImageServerRouter.isStyleFunction(cmd) && !ImageServerRouter.isMaiFunction(cmd)) {
                if (cmd.toLowerCase().startsWith("aigc-".toLowerCase())) {
                    return cmd.toLowerCase().endsWith("-test".toLowerCase()) ? "aigc-tag-test" : "aigc-tag";
                } else {
                    return (String) this.modelTagMap.get(cmd);
                }
            } else {
                return cmd.toLowerCase().endsWith("-test".toLowerCase()) ? "mai-tag-test" : "mai-tag";
            }
        } else {
            return "hair";
        }
    }

    /**
     * A resultHash above 0.5 means a delayed finish. At or below 0.5 it reports success at once
     * with state 8, then returns the state to 0.
     */
    public final void retryAfterDelay(float resultHash, String fileName, String filePath) {
        if (resultHash > 0.5) {
            if (!StringUtils.isNetworkAvailable(this.application)) {
                this.failTask(1, fileName, "network_not_available");
            } else {
                this.taskState = 2;
                StoreListener listener = this.statusListener;
                if (listener != null) {
                    listener.onTaskStageTime(1, -1L, fileName);
                }

                Random random = new Random();
                // The Boolean passed along is not read by the success callback.
                Single delayedSupplier = Single.just(Boolean.TRUE);
                // DelayedRetryFunction gets the same hash and Random that size the delay below.
                DelayedRetryFunction retryFunction = new DelayedRetryFunction(this, resultHash, random, fileName);
                Single retryCondition = delayedSupplier.flatMap(retryFunction);
                // The delay is resultHash × 0.33 ms plus 0–500 ms, truncated. Example: uploadFile
                // passes 3, giving 0.99 + r, so 0 to 500 ms; a value of 1000 would add a fixed 330
                // ms.
                long delayMillis = (long) (resultHash * 0.33F + random.nextInt(501));
                Scheduler scheduler = Schedulers.computation();
                ObjectHelper.requireNonNull(TimeUnit.MILLISECONDS, "unit is null");
                ObjectHelper.requireNonNull(scheduler, "scheduler is null");
                Single delayed = retryCondition.delay(delayMillis, TimeUnit.MILLISECONDS, scheduler).observeOn(AndroidSchedulers.mainThread());
                TaggedCallback onSuccess = new TaggedCallback(7, this, fileName, filePath);
                MultiFunctionAdapter onError = new MultiFunctionAdapter(26);
                ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, onError);
                delayed.subscribe(observer);
                (this.pendingTask = new CompositeDisposable()).add(observer);
            }
        } else {
            this.taskState = 8;
            StoreListener listener = this.statusListener;
            if (listener != null) {
                listener.onTaskSuccess(8, fileName, filePath, "");
            }
            this.taskState = 0;
        }
    }

    public final boolean isTaskRunning() {
        int state = this.taskState;
        // True for any state other than 0, 11 and 13.
        return state != 0 && state != 13 && state != 11;
    }

    /**
     * Records the failure, then reports it with the state it happened in before resetting to 0. A
     * caller that wants the listener to see a given stage sets taskState first, as failUpload
     * does.
     */
    public final void failTask(int errorState, String taskName, String errorMessage) {
        Analytics.recordException(new CloudAiTaskOperator$RecordFailException("msg:" + errorMessage + ",code:" + errorState), null, "");
        StoreListener listener = this.statusListener;
        if (listener != null) {
            listener.onTaskFailed(this.taskState, errorState, taskName, errorMessage);
        }
        this.taskState = 0;
    }

    /**
     * Starts a task from a file on disk. A cached result for the same file content, uuid and
     * function short-cuts to retryAfterDelay with 3. Otherwise the file must be non-empty and the
     * network up before params are built and one upload item is handed to uploadFiles.
     */
    public final void uploadFile(FaceDetectionResult taskData, String filePath) {
        String featureKey = taskData.function;
        File inputFile = new File(filePath);
        if (!TextUtils.isEmpty(filePath) && inputFile.exists()) {
            String fileUuid = Preferences.getString("uuid", "");
            // Cache key: hash(hash(file md5 + uuid) + function), so a different function or uuid
            // misses the cache.
            String hashInput = TextUtils.concat(Collector.computeFileMd5(inputFile), fileUuid).toString();
            String computedMd5 = Collector.hashString(hashInput);
            computedMd5 = Collector.hashString(TextUtils.concat(computedMd5, featureKey).toString());
            String existingHash = Md5Calculator.instance.calculate(computedMd5);

            // A hit counts only if the stored value is a valid file path; that path is passed on
            // as the result.
            if (!TextUtils.isEmpty(existingHash) && CommonUtilsKt.isValidFilePath(existingHash)) {
                this.retryAfterDelay(3F, featureKey, existingHash);
                return;
            }

            this.lastRequest = taskData;
            // Reset before onTaskStart, so any failure below reports state 0 to the listener.
            this.taskState = 0;
            this.uploadRetries = 0;
            if (this.statusListener != null) {
                this.statusListener.onTaskStart(featureKey);
            }

            Application context = this.application;
            if (!StringUtils.isNetworkAvailable(context)) {
                this.failTask(1, featureKey, "network_not_available");
                return;
            }

            // An empty file fails here with code 0 instead of being uploaded.
            if (!inputFile.exists() || inputFile.length() == 0) {
                this.failTask(0, featureKey, "file is invalid");
                return;
            }

            this.filePath = inputFile.getAbsolutePath();
            String bucketKey = ImageServerRouter.isStyleFunction(featureKey)
                    ? StorageConfigManager.getInstance().getBucketName2()
                    : StorageConfigManager.getInstance().getBucketName();

            // The resMd5 for an upload is hash(file md5 + bucket + uuid), unlike the cache key
            // above, which uses the function name.
            String folderHash = TextUtils.concat(Collector.computeFileMd5(inputFile), bucketKey, this.uuid, "").toString();
            folderHash = Collector.hashString(folderHash);
            ImageSize size = ImageUtils.getImageSize(context, inputFile.getAbsolutePath());
            // If the image size can't be read, the resolution stays empty, which uploadFiles
            // rejects.
            String resolution = "";
            if (size != null) {
                resolution = size.width + "*" + size.height;
            }

            CloudAITaskParams params = this.buildTaskParams(taskData, inputFile.length(), folderHash, resolution);

            String uniquePath = FileUtils.buildUploadName(inputFile.getAbsolutePath(), ".jpg");

            ArrayList<UploadItem> uploadList = new ArrayList<>();
            UploadItem uploadItem = new UploadItem();
            // One item of type 2 in mode normal; its folder comes from the function and replaces
            // the empty value set first.
            uploadItem.mode = "normal";
            uploadItem.folder = "";
            uploadItem.type = 2;
            uploadItem.file = inputFile;
            uploadItem.folder = AbstractValueDecoder.getUploadFolder(featureKey);
            uploadList.add(uploadItem);

            this.uploadFiles(params, featureKey, uniquePath, uploadList);

        } else {
            this.failTask(0, taskData.function, "file is not exist");
        }
    }

    /**
     * Validates the resolution and throttles calls. It then maps each item through
     * GoogleCloudUploadMapper and hands the collected list to UploadTaskHandler with the item
     * count, or an error to IndexedFunction kind 19.
     */
    public final void uploadFiles(CloudAITaskParams taskParm, String functionKey, String uploadName, ArrayList fileList) {
        try {
            String resolution = taskParm.getResolution();
            // The resolution must be two positive integers split on '*'. "1920*1080" passes, "0*0"
            // and "" fail, and "a*1" throws NumberFormatException, which is recorded and reported
            // with its message appended.
            String[] parts = resolution.split("\\*");

            if (parts.length != 2 ||
                    Integer.parseInt(parts[0]) <= 0 ||
                    Integer.parseInt(parts[parts.length - 1]) <= 0) {
                this.failTask(0, functionKey, "resolution is invalid");
                return;
            }
        } catch (Exception e) {
            Analytics.recordException(new IllegalStateException("resolution is invalid", e), null, "");
            this.failTask(0, functionKey, "resolution is invalid" + e.getMessage());
            return;
        }

        // Rate-limit uploads
        long now = System.currentTimeMillis();
        // A call within 100 ms of the last accepted one returns with no state change or callback,
        // so its caller hears no failure either.
        if (now - this.lastUploadTime < 100L) {
            return;
        }
        this.lastUploadTime = now;

        this.taskState = 1;
        int regionIndex = ImageServerRouter.getUploadRegion(functionKey);

        GoogleCloudFileOperator holder = this.taskDisposables;
        String userUuid = this.uuid;

        CacheIndexStore callback = new CacheIndexStore(this, fileList, taskParm, functionKey, 10);

        // Reset before subscribing, so a cancel left over from an earlier task does not silence
        // this one's callbacks.
        holder.cancelled = false;

        if (!fileList.isEmpty()) {
            int totalChunks = fileList.size();

            Observable flatMap = Observable.fromIterable(fileList)
                    .flatMap(new GoogleCloudUploadMapper(holder, regionIndex, functionKey, uploadName, userUuid, callback));
            Single merge = flatMap.toList(); // collect the upload results into one list
            Single subOn = merge.subscribeOn(Schedulers.io());
            Single obsOn = subOn.observeOn(AndroidSchedulers.mainThread());

            UploadTaskHandler progressHandler = new UploadTaskHandler(holder, totalChunks, callback);
            IndexedFunction completionHandler = new IndexedFunction(19, holder, callback);

            ConsumerSingleObserver observer = new ConsumerSingleObserver(progressHandler, completionHandler);

            obsOn.subscribe(observer);
            // Kept in the holder so cancelTasks can dispose the upload.
            holder.uploadObserver = observer;
        } else {
            Logger2.log("GoogleCloudFileOperator", "uploadFile uploadDataList is empty");

            // An empty list is reported to the callback as an upload failure unless the holder is
            // cancelled.
            if (!holder.cancelled) {
                callback.onUploadFailed("uploadDataList is empty");
            }
        }
    }

    /** ImageCutoutPresenter's name for cancelTasks. */
    public final void cancelAll() {
        this.cancelTasks();
    }

    /** Cancels the server task of the function (completeTask). */
    public final void cancelTask(String function) {
        this.completeTask(function);
    }

    /**
     * A result already at hand (a cached file) finishes the task as a downloaded one would:
     * retryAfterDelay with the given hash (0 reports success at once).
     */
    public final void onTaskSuccess(float resultHash, String function, String filePath) {
        this.retryAfterDelay(resultHash, function, filePath);
    }

    /** An upload of the function's files failed (CacheIndexStore kind 10): state 3, failure code 3. */
    @Override
    public final void failUpload(String function, String message) {
        // Set before failTask so the listener receives 3 as the current stage.
        this.taskState = 3;
        this.failTask(3, function, message);
    }

    /** What the remove presenter reads before building an operator: it only loads this class. */
    public static Object sDefault;
}
