package unnamed;

import java.util.Arrays;

public abstract class HexDigitTable {
    // Value of each ASCII digit or letter (0-35, case-insensitive); -1 for every other character.
    public static final byte[] hexValues;
    static {
        byte[] table = new byte[128];
        Arrays.fill(table, (byte) -1);
        for (int digit = 0; digit < 10; digit++) {
            // 48, 65 and 97 are the ASCII codes of '0', 'A' and 'a'. The table holds only 128
            // entries, so callers must range-check characters above 127.
            table[digit + 48] = (byte) digit;
        }
        for (int letter = 0; letter < 26; letter++) {
            byte b = (byte) (letter + 10);
            table[letter + 65] = b;
            table[letter + 97] = b;
        }
        hexValues = table;
    }
}
