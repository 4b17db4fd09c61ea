/*
 * Holds AutoCloseable resources in a shared CloseableHolder, some under string keys and some in a
 * plain list, and releases them when clear is called. Every access to the keyed map goes through
 * the holder's lock.
 */
package unnamed;

import java.util.Iterator;

public abstract class CloseableStore {
	public final CloseableHolder store = new CloseableHolder();

	/**
	 * Storing under an existing key releases the object it replaces. After clear, a new object is
	 * released at once instead of being stored.
	 */
	public final void setCloseableTag(String key, AutoCloseable closeable) {
		CloseableHolder store = this.store;
		if (store != null) {
			if (store.isCleared) {
				CloseableHolder.release(closeable);
				return;
			}
			AutoCloseable previous;
			synchronized (store.lock) {
				previous = (AutoCloseable) store.keyedCloseables.put(key, closeable);
			}
			CloseableHolder.release(previous);
		}
	}

	/**
	 * The isCleared flag makes the release run once, covering keyed and unkeyed resources.
	 * onCleared still runs on every call, including repeated ones.
	 */
	public final void clear() {
		CloseableHolder store = this.store;
		if (store != null && !store.isCleared) {
			store.isCleared = true;
			synchronized (store.lock) {
				Iterator<AutoCloseable> it = store.keyedCloseables.values().iterator();
				while (it.hasNext()) {
					CloseableHolder.release(it.next());
				}
				Iterator<AutoCloseable> it2 = store.closeables.iterator();
				while (it2.hasNext()) {
					CloseableHolder.release(it2.next());
				}
				store.closeables.clear();
			}
		}
		this.onCleared();
	}

	/**
	 * Возвращает объект, сохранённый по ключу {@code key}, или {@code null}.
	 */
	public final AutoCloseable getCloseableTag(String key) {
		CloseableHolder store = this.store;
		if (store != null) {
			AutoCloseable closeable;
			synchronized (store.lock) {
				closeable = (AutoCloseable) store.keyedCloseables.get(key);
			}
			return closeable;
		}
		return null;
	}

	/**
	 * Hook for subclasses, called at the end of every clear.
	 */
	public void onCleared() {}
}
