/*
 * Suspend lambda taking a collector, a cause and a continuation, acting as an error handler whose
 * action is chosen by mode. Each invoke builds a fresh instance with the same first and second
 * objects, stores the cause in L$0 and runs invokeSuspend at once. Mode 0 clears cached cloud file
 * ids on one AI failure code and rethrows. Mode 1 logs and counts a download when no cause was
 * given. Modes 2 and 3 log the failure, drop a job entry from a shared map and fail the matching
 * future or result with the cause.
 */
package unnamed;

import com.ixdaza.ai_task.entity.AiFailureException;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ErrorHandlingContinuation extends SuspendLambda2 implements TriFunction {
    /**
     * Holds the cause handed to invoke; invokeSuspend reads it in every mode.
     */
    public Throwable L$0;
    public final int mode;
    public final Object second;
    public final Object first;

    /**
     * first and second are untyped; the types they must have depend on mode, as the casts in
     * invoke and invokeSuspend show.
     */
    public ErrorHandlingContinuation(Object first, Object second, Continuation2 completion, int mode) {
        super(3, completion);
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object collector, Object cause, Object continuation) {
        int mode = this.mode;
        Object unit = UnitObject.instance;
        Object second = this.second;
        Object first = this.first;
        Emitter emitter = (Emitter) collector;
        switch (mode) {
            case 0:
                // A new instance per call keeps each cause in its own L$0, so separate invocations
                // do not overwrite each other's cause.
                ErrorHandlingContinuation cacheHandler = new ErrorHandlingContinuation((Set) first, (CloudFileCache) second, (Continuation2) continuation, 0);
                cacheHandler.L$0 = (Throwable) cause;
                cacheHandler.invokeSuspend(unit);
                // Mode 0 returns null, where the other modes return the unit instance.
                return null;
            case 1:
                DownloadApi downloadApi = (DownloadApi) first;
                Throwable th = (Throwable) cause;
                Continuation2 completion = (Continuation2) continuation;
                ErrorHandlingContinuation downloadHandler = new ErrorHandlingContinuation(downloadApi, (DownloadInfo) second, completion, 1);
                downloadHandler.L$0 = th;
                downloadHandler.invokeSuspend(unit);
                return unit;
            case 2:
                MultiRoleHolder multiRoleHolder = (MultiRoleHolder) first;
                Throwable downloadError = (Throwable) cause;
                Continuation2 downloadCompletion = (Continuation2) continuation;
                ErrorHandlingContinuation fileHandler = new ErrorHandlingContinuation(multiRoleHolder, (DownloadTarget) second, downloadCompletion, 2);
                fileHandler.L$0 = downloadError;
                fileHandler.invokeSuspend(unit);
                return unit;
            default:
                ProPurchaseManager purchaseManager = (ProPurchaseManager) first;
                Throwable uploadError = (Throwable) cause;
                Continuation2 uploadCompletion = (Continuation2) continuation;
                ErrorHandlingContinuation uploadHandler = new ErrorHandlingContinuation(purchaseManager, (UploadTarget) second, uploadCompletion, 3);
                uploadHandler.L$0 = uploadError;
                uploadHandler.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (mode) {
                case 0:
                    AppUtils3.unwrapAndThrow(result);
                    Throwable failure = L$0;
                    LogTag tag = LogTag.INSTANCE;

                    if (failure instanceof AiFailureException) {
                        // Only code -40 clears the cache; every other failure, AI or not, goes
                        // straight to the rethrow.
                        if (((AiFailureException) failure).result.getCode() == -40) {
                            Set set = (Set) first;
                            CloudFileCache cloudFileCache = (CloudFileCache) second;
                            for (String fileId : (Iterable<String>) set) {
                                fileId.getClass();
                                // Entries are keyed by the "AiTaskCloudFileCache-" prefix plus the
                                // file id, so each id in the set removes its own entry.
                                cloudFileCache.store.remove("AiTaskCloudFileCache-".concat(fileId));
                                cloudFileCache.logger.printLog("remove ".concat(fileId), LogLevel.Debug, tag);
                            }
                        }
                    }
                    // Mode 0 always rethrows the cause after any cache cleanup, so the failure
                    // keeps propagating out of invoke.
                    throw failure;
                case 1:
                    DownloadApi downloadApi = (DownloadApi) first;
                    AppUtils3.unwrapAndThrow(result);
                    Throwable error = L$0;
                    LogTag logTag = LogTag.INSTANCE;

                    // Logging and the analytics event happen only when no cause was passed; with a
                    // cause, mode 1 just returns unit.
                    if (error == null) {
                        downloadApi.logger.printLog("download complete with mode " + downloadApi.mode + " for file " + ((DownloadInfo) second).fileName + " , cloudId=" + ((DownloadInfo) second).cloudId, LogLevel.Error, logTag);
                        Analytics analytics = downloadApi.analytics;
                        // The event name is the mode value followed by "download".
                        analytics.logEvent(downloadApi.mode + "download");
                    }
                    return UnitObject.instance;
                case 2:
                    AppUtils3.unwrapAndThrow(result);
                    Throwable downloadError = L$0;
                    MultiRoleHolder multiRoleHolder = (MultiRoleHolder) first;
                    Logger2.error("UploadCompatAdapter", "downloadFile: download failed for ".concat((String) multiRoleHolder.first), downloadError);
                    // The entry under the key in multiRoleHolder.second is removed from the shared
                    // download job map, so the map no longer holds this failed download.
                    ConcurrentHashMap concurrentMap = (ConcurrentHashMap) ((AdSearchParams) multiRoleHolder.secondary).downloadJobs;
                    Object urlKey = multiRoleHolder.second;
                    concurrentMap.remove((String) urlKey);
                    SettableResult callback = (SettableResult) ((FutureHolder) multiRoleHolder.third).future;
                    // Only a future that is not yet done receives the exception; one already
                    // completed keeps its result.
                    if (!callback.isDone()) {
                        callback.setException(downloadError);
                    }
                    return UnitObject.instance;
                default:
                    AppUtils3.unwrapAndThrow(result);
                    Throwable uploadError = L$0;
                    ProPurchaseManager purchaseManager = (ProPurchaseManager) first;
                    Logger2.error("UploadCompatAdapter", "executeUpload: upload failed for " + ((String) purchaseManager.primary), uploadError);
                    ConcurrentHashMap concurrentMap2 = (ConcurrentHashMap) ((AdSearchParams) purchaseManager.quaternary).uploadJobs;
                    Object waiterKey = purchaseManager.tertiary;
                    // Mode 3 mirrors mode 2 for uploads: the job entry keyed by tertiary is
                    // removed before the result is completed with the cause.
                    concurrentMap2.remove((String) waiterKey);
                    ((CompletableResult) purchaseManager.secondary).completeExceptionally(uploadError);
                    return UnitObject.instance;
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns normally, so this throw only satisfies the compiler;
            // the original throwable propagates unwrapped, whether checked or not.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * The cast to T is erased at run time, which lets a checked throwable be thrown from a method
     * that does not declare it.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable targetException) throws T {
        throw (T) targetException;
    }
}
