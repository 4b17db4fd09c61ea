/*
 * Punycode helpers: the ACE prefix "xn--" as a ByteString2, the digit-to-character map, and the
 * bias adaptation step.
 */
package unnamed;

public abstract class Punycode {
    public static final ByteString2 acePrefix;

    static {
        ByteString2 empty = ByteString2.EMPTY;
        acePrefix = ByteString2.encodeUtf8("xn--");
    }

    /**
     * Values 0–25 become 'a'–'z' (97 is 'a') and 26–35 become '0'–'9' (26 + 22 = 48 is '0'); any
     * other value goes to throwIllegalStateAt.
     */
    public static int encodeDigit(int digit) {
        if (digit < 26) {
            return digit + 97;
        }
        if (digit < 36) {
            return digit + 22;
        }
        MultiTaskHelper.throwIllegalStateAt(digit, "unexpected digit: ");
        return 0;
    }

    public static int adaptBias(int delta, int numPoints, boolean firstTime) {
        int scaled;
        int bias = 0;
        if (firstTime) {
            scaled = delta / 700;
        } else {
            scaled = delta / 2;
        }
        int increment = scaled / numPoints;
        int adjusted = scaled + increment;
        // Each pass divides by 35 and raises the bias by 36; e.g. firstTime, delta 1000, one
        // point: scaled 1, adjusted 2, result 72 / 40 = 1.
        while (adjusted > 455) {
            adjusted /= 35;
            bias += 36;
        }
        return bias + ((adjusted * 36) / (adjusted + 38));
    }
}
