package unnamed;

/**
 * String and hash steps that the shrinker moved out of their callers (messages, toString
 * pieces, data-class hash steps, linear slider mappings). Each member does what its callers
 * inline; e.g. {@code concat(7, "0")} gives "07".
 */
public final class HashUtils2 {
    private HashUtils2() {
    }

    // ---- hash steps: (h + v) * m ----

    public static int combine(int v, int h, int m) {
        return (h + v) * m;
    }

    // ---- linear mapping of a 0..range slider value onto base..max ----

    /** (max - base) * value / range + base; e.g. mapRange(330, 50, 100, 20) gives 175. */
    public static int mapRange(int max, int value, int range, int base) {
        return (max - base) * value / range + base;
    }

    // ---- messages: prefix + value ----

    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    public static String concat(long value, String prefix) {
        return prefix + value;
    }

    public static String concat(int radix, Object value, String prefix) {
        return prefix + value;
    }

    public static String concat(String a, Object b, String c) {
        return a + b + c;
    }

    public static String concat(StringBuilder sb, Object a, String b, Object c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static String withSuffix(Object value, String suffix) {
        return value + suffix;
    }

    public static String messageFor(Class<?> cls, String prefix) {
        return prefix + cls;
    }

    /** The message names what was looked for after the builder's prefix. */
    public static String buildMessage(Object subject, Class<?> cls, StringBuilder sb) {
        sb.append(subject);
        return sb.toString();
    }

    public static String appendAndToString(StringBuilder sb, String a, Object b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    /** A builder with text then suffix, for more text to follow. */
    public static StringBuilder builderOf(Object text, String suffix) {
        StringBuilder sb = new StringBuilder();
        sb.append(text);
        sb.append(suffix);
        return sb;
    }
}
