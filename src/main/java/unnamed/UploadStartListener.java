package unnamed;

/** Told when an upload has started (SuspendTaskRunner case 19). */
public interface UploadStartListener {
    void onStarted();
}
