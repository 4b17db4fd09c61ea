/*
 * Builds the standard Base64 alphabet as UTF-8 bytes once, in a static initializer, and also
 * encodes the URL-safe alphabet.
 */
package unnamed;

public abstract class Base64Tables {
    public static final byte[] standardAlphabet;

    static {
        ByteStringData instance = ByteStringData.INSTANCE;
        standardAlphabet = ByteStringUtils.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        ByteStringUtils.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
