/*
 * Pairs a key string with an integer version so the two act together as one value: keys are equal
 * only when both the version and the string match, and the hash mixes both.
 */
package unnamed;

public final class CacheKey {

	public String key;

	public int version;

	public CacheKey() {
	}

	/** A key of the given version (its key string set later). */
	public CacheKey(int version) {
		this.version = version;
	}

	@Override
	public final boolean equals(Object o) {

		if (this == o) {
			return true;
		}
		if (!(o instanceof CacheKey)) {
			return false;
		}
		CacheKey other = (CacheKey) o;
		if (this.version != other.version) {
			return false;
		}
		return (this.key.equals(other.key));
	}

	@Override
	public final int hashCode() {
		// key must be set before hashing or comparing. For example, version 2 with a key whose
		// hash is 10 gives 2 + 10 * 31 = 312.
		int keyHash = key.hashCode();
		return Integer.hashCode(version) + keyHash * 31;
	}
}
