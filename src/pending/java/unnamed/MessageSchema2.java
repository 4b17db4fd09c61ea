/*
 * Holds a message's schema info and objects, plus flags decoded from the leading chars of the info
 * string; getSyntax reads flag bits.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzigw;

public final class MessageSchema2 {
    public final zzigw messageInfo;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public MessageSchema2(zzigw messageInfo, String info, Object[] objects) {
        this.messageInfo = messageInfo;
        this.info = info;
        this.objects = objects;

        // the flags are packed into the leading chars, 13 bits per char at or above 0xD800
        char c = info.charAt(0);
        if (c < '\ud800') {
            this.flags = c;
        } else {
            // Example: 0xE001 followed by 0x0005 gives 1 | (5 << 13) = 40961.
            int result = c & '\u1fff';
            int i = 13;
            int j = 1;
            while (true) {
                int i2 = j + 1;
                char charAt = info.charAt(j);
                if (charAt < '\ud800') {
                    this.flags = result | (charAt << i);
                    return;
                }
                result |= (charAt & '\u1fff') << i;
                i += 13;
                j = i2;
            }
        }
    }

    /**
     * If bit 1 is set it returns 1; otherwise bit 4 picks 3, else 2. So 40961 returns 1.
     */
    public final int getSyntax() {
        int j = flags;
        if ((j & 1) != 0) {
            return 1;
        }
        return (j & 4) == 4 ? 3 : 2;
    }
}
