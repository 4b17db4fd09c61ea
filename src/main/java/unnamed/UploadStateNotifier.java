package unnamed;

/**
 * Tells a cloud upload's callback (CacheIndexStore kind 10) the state of one file's upload, on the
 * main thread (GoogleCloudUploadMapper, EmitterUploadCallback): 0 the upload kind is wrong,
 * 1 uploaded, 2 found in the upload cache.
 */
public final class UploadStateNotifier implements Runnable {
    public final CacheIndexStore callback;
    public final int state;

    public UploadStateNotifier(CacheIndexStore callback, int state) {
        this.callback = callback;
        this.state = state;
    }

    @Override
    public void run() {
        callback.onUploadState(state);
    }
}
