package unnamed;

/**
 * Fetches files from the cloud in one mode. SuspendTaskRunner case 2 logs each start and starts the
 * timer "<mode>download" on timer.
 */
public final class CloudDownloader {
    public final TaskLogger logger;
    public final TransferMode mode;
    public final SessionOwner timer = new SessionOwner();

    public CloudDownloader(TaskLogger logger, TransferMode mode) {
        this.logger = logger;
        this.mode = mode;
    }
}
