package unnamed;

/** An upload through the compat adapter: the file's name and who hears that it started (an UploadStartListener). */
public final class CompatUploader {
    public final String fileName;
    public final Object callback;

    public CompatUploader(String fileName, Object callback) {
        this.fileName = fileName;
        this.callback = callback;
    }
}
