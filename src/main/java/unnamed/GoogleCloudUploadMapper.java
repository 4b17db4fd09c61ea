/*
 * Turns an UploadItem into an Observable that uploads it to cloud storage, and also serves as the
 * upload task such an Observable runs. An instance from the constructor taking folder and
 * file-name strings acts as the Function: apply branches on the item's type, and for type 3 it
 * hashes the source, checks the shared upload cache and on a miss builds a second instance. That
 * instance, from the UploadItem constructor, keeps the cache key in folder, the item in localPath
 * and the remote path in fileName, and visit starts the client upload with a callback that reports
 * to the emitter.
 */
package unnamed;

import android.text.TextUtils;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

public final class GoogleCloudUploadMapper implements Function, StateVisitor {
    public final GoogleCloudFileOperator uploader;
    public final int maxRetries;
    public final String folder;
    public final String fileName;
    public final Object localPath;
    public final CacheIndexStore callback;

    public GoogleCloudUploadMapper(GoogleCloudFileOperator uploader,
                                   int maxRetries,
                                   String folder,
                                   String fileName,
                                   String localPath,
                                   CacheIndexStore callback) {
        this.uploader = uploader;
        this.maxRetries = maxRetries;
        this.folder = folder;
        this.fileName = fileName;
        this.localPath = localPath;
        this.callback = callback;
    }

    @Override
    public Object apply(Object o) {
        GoogleCloudFileOperator uploader = this.uploader;
        int maxRetries = this.maxRetries;
        String folder = this.folder;
        String fileName = this.fileName;
        // visit casts this same field to UploadItem, so each instance supports only the method
        // that matches the constructor that built it.
        String localPath = (String) this.localPath;
        CacheIndexStore callback = this.callback;
        UploadItem o1 = (UploadItem) o;
        int uploadType = o1.type;
        Logger2.log(4, "GoogleCloudFileOperator", "uploadFile: uploadType = " + uploadType);
        if (uploadType == 1) {
            Observable.just(null);
            throw null;
        }
        
        if (uploadType == 2) {
            return Observable.just(o1.file).flatMap(new UploadFlatMapper(uploader, maxRetries, folder, fileName, localPath, o1, callback));
        }
        // Any type other than 1, 2 or 3 is an error. State 0 is posted to the callback unless the
        // operator is silent, and the returned Observable is built around the failure.
        if (uploadType != 3) {
            Logger2.error("GoogleCloudFileOperator", "uploadFile uploadType is error");
            if (!uploader.silent) {
                uploader.mainHandler.post(new UploadStateNotifier(callback, 0));
            }
            Exception error = new Exception("uploadType is error");
            ErrorCallable failure = new ErrorCallable(1, error);

            return new DeferredObservable(2, failure);
        }

        // The key mixes the bitmap's hash with folder and localPath, so the same bitmap sent to
        // another folder or from another local path misses the cache.
        String path = Collector.hashString(TextUtils.concat(Collector.hashBitmap(o1.source), folder, localPath).toString());
        String cacheKey = ModelPathUtils.concat(path, folder);
        String cached = GoogleCloudFileOperator.uploadCache.get(cacheKey);
        Object revised;
        // A hit skips the upload, posts state 2 and emits the cached value with the item's tag.
        if (!TextUtils.isEmpty(cached)) {
            Logger2.log(4, "GoogleCloudFileOperator", "uploadBitmapWithAdapter: cache hit - " + cached);
            uploader.mainHandler.post(new UploadStateNotifier(callback, 2));
            revised = new UploadResult(cached, o1.tag);
            return Observable.just(revised);
        }

        String dirPart = o1.tag;
        String namePart = o1.folder;
        // maxRetries also picks the path form: -1 gives an unscoped path from the hash and file
        // name, and any other value gives a path scoped by folder, tag and the item's folder.
        String uploadPath = maxRetries == -1
                ? GoogleCloudFileOperator.buildPath(path, fileName)
                : GoogleCloudFileOperator.buildScopedPath(folder, dirPart, namePart, path, fileName);

        // This argument order stores cacheKey in folder, the item in localPath and uploadPath in
        // fileName, which is how visit reads them.
        GoogleCloudUploadMapper mapper = new GoogleCloudUploadMapper(uploader, callback, cacheKey, o1, maxRetries, uploadPath);
        return new DeferredObservable(1, mapper);

    }

    @Override
    public void visit(ResultEmitter visitor) {
        UploadItem data = (UploadItem) this.localPath;
        GoogleCloudFileOperator uploader = this.uploader;
        CloudStorageClient writer = uploader.client;
        long currentTimeMillis = System.currentTimeMillis();
        EmitterUploadCallback info = new EmitterUploadCallback();
        info.operator = uploader;
        info.emitter = visitor;
        info.cacheCallback = this.callback;
        info.startTime = currentTimeMillis;
        info.cacheKey = folder;
        info.args = data;
        int retries = this.maxRetries;
        String fileName = this.fileName;

        // Example: maxRetries of -1 or 3 uses upload, while 0, or any negative value other than
        // -1, uses simpleUpload.
        if (retries == -1 || retries > 0) {
            writer.upload(data.source, fileName, info);
        } else {
            writer.simpleUpload(data.source, fileName, info);
        }
    }

    public GoogleCloudUploadMapper(GoogleCloudFileOperator uploader, CacheIndexStore callback, String folder, UploadItem localPath, int maxRetries, String fileName) {
        this.uploader = uploader;
        this.callback = callback;
        this.folder = folder;
        this.localPath = localPath;
        this.maxRetries = maxRetries;
        this.fileName = fileName;
    }


}
