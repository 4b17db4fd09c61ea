package unnamed;

/**
 * The owner of a cloud upload (CloudAiTaskOperator): told when the upload of a function's files
 * failed, through the upload callback (CacheIndexStore kind 10).
 */
public interface CloudUploadOwner {
    void failUpload(String function, String message);
}
