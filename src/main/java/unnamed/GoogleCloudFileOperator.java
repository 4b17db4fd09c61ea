package unnamed;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.observers.LambdaObserver;

/**
 * The cloud task's file side (CloudAiTaskOperator.taskDisposables): the running upload, task and
 * download subscriptions, the cancel flag the upload callbacks check before they report, and the
 * caches of uploaded files (cache key -> cloud path) and of finished results (task key -> local
 * result path).
 */
public final class GoogleCloudFileOperator extends CloudOperator {
    /** Uploaded files by their cache key (GoogleCloudUploadMapper), kept as long as the cloud urls. */
    public static final ExpiringFileCache uploadCache = new ExpiringFileCache(0, 257472000L, "cloud_upload_path");
    /** Finished results by task key (Md5Calculator); a task the server no longer knows (-40) is removed. */
    public static final ExpiringFileCache expiringCache = new ExpiringFileCache(0, 257472000L, "cloud_ai_result");

    public final CompositeDisposable disposables = new CompositeDisposable();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** No upload-state notices while set. */
    public boolean silent;
    /** Prepares a file's path before it is uploaded (PhotoEditComponent: as is, or resized to 4096). */
    public StringTransformer delegate;
    /** Stores the upload chain's pictures on the cloud storage (GoogleCloudUploadMapper.visit). */
    public final CloudStorageClient client = new CloudStorageClient();
    public ConsumerSingleObserver uploadObserver;
    public LambdaObserver taskObserver;
    public LambdaObserver currentDownload;

    /** The object path without a scope: "<name>/<file>". */
    public static String buildPath(String name, String fileName) {
        return name + "/" + fileName;
    }

    /** The object path under the folder and the upload's directory: "<folder>/<dir>/<object>/<name>/<file>", empty parts left out. */
    public static String buildScopedPath(String folder, String directory, String objectName, String name, String fileName) {
        StringBuilder path = new StringBuilder();
        for (String part : new String[] {folder, directory, objectName, name}) {
            if (part != null && !part.isEmpty()) {
                path.append(part).append('/');
            }
        }
        return path.append(fileName).toString();
    }
}
