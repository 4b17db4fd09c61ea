package unnamed;

/** Small joins of message parts. */
public final class FloatMath {
    private FloatMath() {
    }

    /** The prefix followed by the value, e.g. a message and the offending name. */
    public static String join(String prefix, Object value) {
        return prefix + value;
    }
}
