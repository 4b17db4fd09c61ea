package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.security.MessageDigest;

import kotlin.ResultKt;

/**
 * Small string, hash and ratio steps that the shrinker moved out of their callers (string
 * building of toString/messages, data-class hash steps, centre offsets). Each member does what its
 * callers inline: e.g. {@code combine(h, 31, v)} is one data-class hash step {@code (h + hash(v)) * 31}.
 */
public final class HashUtils {
    private HashUtils() {
    }

    // ---- ratio steps: (a - b) / c / d ----

    public static float normalizedDelta(float a, float b, float c, float d) {
        return (a - b) / c / d;
    }

    /** Linear step from start towards end: (end - start) * fraction + base. */
    public static float blend(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }

    // ---- data-class hash steps: (h + hash(v)) * m ----

    public static int combine(int h, int m, Object v) {
        return (h + (v == null ? 0 : v.hashCode())) * m;
    }

    public static int combine(int h, int m, boolean v) {
        return (h + Boolean.hashCode(v)) * m;
    }

    public static int combine(int h, int m, long v) {
        return (h + Long.hashCode(v)) * m;
    }

    public static int combine(int h, int m, int v) {
        return (h + v) * m;
    }

    // ---- string building ----

    public static String concat(String a, Object b) {
        return a + b;
    }

    public static String concat(StringBuilder sb, Object a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /** Appends prefix and value to sb and gives the text. */
    public static String buildString(StringBuilder sb, String prefix, Object value) {
        sb.append(prefix);
        sb.append(value);
        return sb.toString();
    }

    public static String finishToString(StringBuilder sb, Object value) {
        return concat(sb, value, ")");
    }

    /** Ends a toString with two more values: value1, separator, value2, suffix. */
    public static String finishToString(StringBuilder sb, Object value1, String separator, Object value2, String suffix) {
        sb.append(value1);
        sb.append(separator);
        return concat(sb, value2, suffix);
    }

    /** The message names what is missing after the prefix. */
    public static String appendMessage(StringBuilder missing, String prefix) {
        return prefix + ((Object) missing);
    }

    /** prefix1 + v1 + prefix2 + v2 + suffix. */
    public static String format(Object v1, String prefix1, Object v2, String prefix2, String suffix) {
        return prefix1 + v1 + prefix2 + v2 + suffix;
    }

    /** A builder holding prefix1 + v1 + prefix2 + v2 + suffix, for more text to follow. */
    public static StringBuilder newBuilder(Object v1, String prefix1, Object v2, String prefix2, String suffix) {
        StringBuilder sb = new StringBuilder(prefix1);
        sb.append(v1);
        sb.append(prefix2);
        sb.append(v2);
        sb.append(suffix);
        return sb;
    }

    /**
     * The MD5 of the file's bytes as lower-case hex, or a failed result (kotlin.Result) when the
     * file can't be read.
     */
    public static Serializable md5OfFile(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return (Serializable) ResultKt.createFailure(e);
        }
    }
}
