package unnamed;

/**
 * One finished upload of a cloud task's file: the URL the server (or the upload cache) gives
 * back, and the key of the file it belongs to (UploadFileCallback, GoogleCloudUploadMapper).
 * UploadTaskHandler maps the URL to the local file with the same key, and a "mask" key sets the
 * task's mask URL.
 */
public final class UploadResult {
    public final String url;
    public final String key;

    public UploadResult(String url, String key) {
        this.url = url;
        this.key = key;
    }
}
