package unnamed;

/** Start of a data class's toString text: prefix, first field, its separator, an int field, the next field's name. */
public final class FieldText {
    private FieldText() {
    }

    public static StringBuilder prefix(int value, String start, String first, String separator, String next) {
        StringBuilder sb = new StringBuilder(start);
        sb.append(first);
        sb.append(separator);
        sb.append(value);
        sb.append(next);
        return sb;
    }
}
