// Stand-in for Glide internals (hex digits and the shared SHA-256 hex buffer) that DispatchHolder case 27 names; nothing in the app creates that case.
package unnamed;

public final class HexUtil {
    public static final char[] hexDigits = "0123456789abcdef".toCharArray();
    public static final char[] hexBuffer = new char[64];

    private HexUtil() {
    }
}
