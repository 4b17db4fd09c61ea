package unnamed;

/**
 * A cloud task's result started downloading: the file's id and its size in bytes (0 when unknown),
 * as CoroutineStateMachine2.reportDownloadSize reports it. The timing step starts the download
 * timer and keeps a positive size for the speed.
 */
public final class DownloadStartedEvent implements ItemState {
    public final String resId;
    public final long fileSize;

    public DownloadStartedEvent(String resId, long fileSize) {
        this.resId = resId;
        this.fileSize = fileSize;
    }
}
