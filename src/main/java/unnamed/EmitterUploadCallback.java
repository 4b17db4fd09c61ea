package unnamed;

/**
 * The callback GoogleCloudUploadMapper.visit hands the cloud storage client for one file: a
 * finished upload tells the upload callback (state 1), keeps the url in the upload cache under the
 * file's cache key and emits it as the file's UploadResult (key = the item's tag); a failure is
 * passed to the emitter. A disposed emitter (the upload was cancelled) gets nothing. The same
 * steps as UploadFileCallback's upload role.
 */
public final class EmitterUploadCallback implements UploadCallback {
    public GoogleCloudFileOperator operator;
    public ResultEmitter emitter;
    public CacheIndexStore cacheCallback;
    public long startTime;
    public String cacheKey;
    public UploadItem args;

    @Override
    public void onStart() {
        Logger2.log(4, "GoogleCloudFileOperator", "uploadBitmapWithAdapter: upload started for " + cacheKey);
    }

    @Override
    public void onProgress(double progress) {
    }

    @Override
    public void onFailure(Throwable throwable) {
        Logger2.error("GoogleCloudFileOperator", "uploadBitmapWithAdapter: upload failed for " + cacheKey, throwable);
        if (emitter.isDisposed()) {
            return;
        }
        emitter.onError(throwable);
    }

    @Override
    public void onSuccess(String url) {
        Logger2.log(4, "GoogleCloudFileOperator", "uploadBitmapWithAdapter: upload success - " + url
                + " in " + (System.currentTimeMillis() - startTime) + " ms");
        if (emitter.isDisposed()) {
            return;
        }
        operator.mainHandler.post(new UploadStateNotifier(cacheCallback, 1));
        GoogleCloudFileOperator.uploadCache.put(cacheKey, url);
        emitter.onSuccess(new UploadResult(url, args.tag));
    }
}
