package unnamed;

/** Holds the crash reports' user metadata. */
public class CrashController {
    public final UserMetadataStore metadata;
    /** The workers a crash is written on (handleUncaughtException). */
    public CrashWorkers backgroundWorker;

    public CrashController(UserMetadataStore metadata) {
        this.metadata = metadata;
    }
}
