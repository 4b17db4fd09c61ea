// Stand-in for kotlinx.serialization internals (its JSON string escape tables) that TaskWrapper's JSON writer case names; nothing in the app creates that case.
package unnamed;

/**
 * For each character below 0x80: flags 0 passes it, 1 writes replacements[c] (a \\u escape),
 * any other value is the character written after a backslash.
 */
public final class EscapeTables {
    public static final String[] replacements = new String[128];
    public static final byte[] flags = new byte[128];

    static {
        for (int c = 0; c < 0x20; c++) {
            replacements[c] = String.format("\\u%04x", c);
            flags[c] = 1;
        }
        setEscape('"', '"');
        setEscape('\\', '\\');
        setEscape('\t', 't');
        setEscape('\b', 'b');
        setEscape('\n', 'n');
        setEscape('\r', 'r');
        setEscape('\f', 'f');
    }

    private static void setEscape(char c, char escape) {
        replacements[c] = "\\" + escape;
        flags[c] = (byte) escape;
    }

    private EscapeTables() {
    }
}
