package unnamed;

/**
 * The camera record path's name helper: prefix + a timestamp + suffix, as CommonUtilsKt.buildUniquePath
 * builds it (a number is added when a file already holds the name).
 */
public final class FileNameUtils {
    private FileNameUtils() {
    }

    public static String appendTimestamp(String prefix, String suffix) {
        return CommonUtilsKt.buildUniquePath(prefix, suffix);
    }
}
