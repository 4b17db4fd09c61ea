package unnamed;

/**
 * One downloaded file of a cloud task result, as CloudDownloadCallback lists it: its local path
 * and its kind ("normal" for the plain result).
 */
public final class FileParam {
    public final String path;
    public final String type;

    public FileParam(String path, String type) {
        this.path = path;
        this.type = type;
    }
}
