package unnamed;

/** End of a data class's toString text: the last int field and the closing text. */
public final class TextConcat {
    private TextConcat() {
    }

    public static String appendInt(StringBuilder sb, int value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
