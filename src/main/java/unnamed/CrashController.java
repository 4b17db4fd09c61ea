package unnamed;

/** Holds the crash reports' user metadata. */
public class CrashController {
    public final UserMetadataStore metadata;

    public CrashController(UserMetadataStore metadata) {
        this.metadata = metadata;
    }
}
