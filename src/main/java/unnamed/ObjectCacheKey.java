/*
 * Cache key wrapping any non-null object. equals and hashCode delegate to that object, while the
 * digest is fed the CHARSET bytes of its toString. Objects that are equal but print differently
 * therefore produce different digests.
 */
package unnamed;

import java.security.MessageDigest;

public final class ObjectCacheKey implements DigestUpdatable {

    public final Object object;

    public ObjectCacheKey(Object object) {
        // A null object is rejected here, so equals, hashCode and updateDigest can dereference
        // object without checks.
        AppFileUtils.checkNotNullWithMessage(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public final void updateDigest(MessageDigest digest) {
        digest.update(this.object.toString().getBytes(DigestUpdatable.CHARSET));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ObjectCacheKey) {
            ObjectCacheKey other = (ObjectCacheKey)obj;
            return this.object.equals(other.object);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + this.object + "}";
    }
}
