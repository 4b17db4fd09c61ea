/*
 * Declares one callback that is given bytes, an object and a MessageDigest to update.
 */
package unnamed;

import java.security.MessageDigest;

public interface DigestUpdater {
    void updateDigest(byte[] bytes, Object obj, MessageDigest messageDigest);

}
