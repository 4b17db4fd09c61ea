package unnamed;

/**
 * File names of the cloud upload (CloudAiTaskOperator.uploadFile).
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** A name for one upload of the file: the md5 of its path and the time, with the suffix. */
    public static String buildUploadName(String path, String suffix) {
        return Collector.hashString(path + System.currentTimeMillis()) + suffix;
    }
}
