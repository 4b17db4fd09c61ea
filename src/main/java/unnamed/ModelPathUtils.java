package unnamed;

/**
 * The string joins the code shares: paths, keys and messages built from parts.
 */
public abstract class ModelPathUtils {

    /**
     * The parts joined in order, e.g. concat(key, "-expireDuration").
     */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /**
     * first followed by the parts, e.g. joinPath(modelDir, File.separator, name).
     */
    public static String joinPath(CharSequence first, Object... parts) {
        StringBuilder sb = new StringBuilder(first);
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /**
     * A builder capacity: length plus the length of text as String.valueOf writes it.
     */
    public static int addLength(int length, String text) {
        return length + String.valueOf(text).length();
    }

    /**
     * Appends the last value and the closing text to a toString builder and returns its text.
     */
    public static String appendAndClose(StringBuilder sb, Object value, Object close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }
}
