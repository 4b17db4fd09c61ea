/*
 * Contract for values that write their content into a MessageDigest and redefine equality; UTF-8
 * is the shared charset.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface DigestUpdatable {
    Charset CHARSET = Charset.forName("UTF-8");

    @Override
    int hashCode();

    void updateDigest(MessageDigest digest);

    @Override
    boolean equals(Object obj);
}
