package unnamed;

/** The cloud side of a compat download: the name of the file it fetches (SuspendTaskRunner case 6 logs it). */
public final class CloudFileOperator {
    public final String fileName;

    public CloudFileOperator(String fileName) {
        this.fileName = fileName;
    }
}
