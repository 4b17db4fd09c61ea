package unnamed;

/**
 * The cloud results already downloaded: the key of a request (its image hash, user and model, or
 * its prefix and task id) to the local file of the result. CloudDownloadCallback puts each
 * finished download; the cutout page looks a request up before uploading it again. The entries are
 * kept in the settings store, so they outlive the process; a path whose file is gone is checked by
 * the caller.
 */
public final class FileCache {
    public static final FileCache instance = new FileCache();

    private static final String PREFIX = "cloud_result_";

    public final void put(String key, String path) {
        Preferences.putString(PREFIX + key, path);
    }

    public final String getPath(String key) {
        return Preferences.getString(PREFIX + key, "");
    }
}
