// Stand-in for a library's hasher internals that MultiRoleAdapter case getValue names; nothing in the app creates that case.
package unnamed;

import java.security.MessageDigest;

/** Hashes bytes with a message digest. */
public final class MessageDigestHasher {
    public final MessageDigest digest;

    public MessageDigestHasher(MessageDigest digest) {
        this.digest = digest;
    }

    public byte[] hash(byte[] data) {
        digest.reset();
        return digest.digest(data);
    }
}
