/*
 * Holds one string value; SEPARATOR is set once to Integer.toString(0, 36), which is "0".
 */
package unnamed;

public final class TokenKey {
    public static final String SEPARATOR;
    public final String value;

    public TokenKey(String str) {
        this.value = str;
    }

    static {
        String str = ConstantsHelper.DEBUGGABLE;
        SEPARATOR = Integer.toString(0, 36);
    }
}
