/*
 * Cache key combining a source key and a signature; the digest, equality and hash code all use
 * both, source first.
 */
package unnamed;

import java.security.MessageDigest;

public final class DataCacheKey implements DigestUpdatable {
  public final DigestUpdatable sourceKey;
  public final DigestUpdatable signature;

  public DataCacheKey(DigestUpdatable sourceKey, DigestUpdatable signature) {
    this.sourceKey = sourceKey;
    this.signature = signature;
  }

  @Override
  public void b(MessageDigest messageDigest) {
    sourceKey.b(messageDigest);
    // Order matters: the source key is fed before the signature, so swapping them changes the
    // digest.
    signature.b(messageDigest);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof DataCacheKey) {
      final DataCacheKey other = (DataCacheKey) o;
      return sourceKey.equals(other.sourceKey) && signature.equals(other.signature);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = sourceKey.hashCode();
    // Combines both hashes with the usual multiplier of 31.
    result = 31 * result + signature.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "DataCacheKey{" +
            "sourceKey=" + sourceKey +
            ", signature=" + signature +
            '}';
  }
}
