/*
 * Key wrapper whose equality and hash delegate to its value; obtain reuses an instance from the
 * shared POOL deque when one is queued, else allocates a new one.
 */
package unnamed;

import java.util.ArrayDeque;

public final class PooledKey {

	public static final ArrayDeque<PooledKey> POOL;
	public Object value;

	static {
		POOL = new ArrayDeque<PooledKey>(0);
	}

	public static PooledKey obtain(Object value) {
		PooledKey key;
		synchronized (POOL) {
			key = POOL.poll();
		}
		if (key == null) {
			key = new PooledKey();
		}
		key.value = value;
		return key;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj instanceof PooledKey) {
			if (this.value.equals(((PooledKey)obj).value))
				return true;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// A null value makes equals and hashCode throw NullPointerException.
		return this.value.hashCode();
	}
}
