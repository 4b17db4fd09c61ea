package unnamed;

/** A download through the compat adapter: the file's name and the cloud operator (a CloudFileOperator) doing it. */
public final class CompatDownloader {
    public final String fileName;
    public final Object operator;

    public CompatDownloader(String fileName, Object operator) {
        this.fileName = fileName;
        this.operator = operator;
    }
}
