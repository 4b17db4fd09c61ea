/*
 * Wraps another DigestUpdatable with an int salt. The inner key is digested first, then the salt
 * as four big-endian bytes, so salt 1 appends 00 00 00 01. equals and hashCode both use the salt
 * and the inner key.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class VersionedKey implements DigestUpdatable {
    public final int salt;
    public final DigestUpdatable key;

    public VersionedKey(int salt, DigestUpdatable digestUpdatable) {
        this.salt = salt;
        this.key = digestUpdatable;
    }

    @Override
    public final void updateDigest(MessageDigest digest) {
        this.key.updateDigest(digest);
        digest.update(ByteBuffer.allocate(4).putInt(this.salt).array());
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof VersionedKey)) {
            return false;
        }
        VersionedKey other = (VersionedKey) obj;
        return this.salt == other.salt && this.key.equals(other.key);
    }

    public final int hashCode() {
        return java.util.Objects.hash(this.salt, this.key);
    }
}
