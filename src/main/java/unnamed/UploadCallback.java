package unnamed;

/**
 * What an upload reports back (CloudStorageClient, UploadCompatAdapter's tasks, UploadFileCallback):
 * that it started, how far it got (0..1), that it failed, and the cloud url of the stored file.
 */
public interface UploadCallback {
    void onStart();

    void onProgress(double progress);

    void onFailure(Throwable throwable);

    void onSuccess(String url);
}
