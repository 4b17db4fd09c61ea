package unnamed;

/** Sends files to the cloud in one mode; SuspendTaskRunner case 4 logs each start. */
public final class CloudUploader {
    public final TaskLogger logger;
    public final UploadMode mode;

    public CloudUploader(TaskLogger logger, UploadMode mode) {
        this.logger = logger;
        this.mode = mode;
    }
}
