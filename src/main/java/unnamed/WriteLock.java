// Stand-in for Glide internals (DiskCacheWriteLocker.WriteLock) that ResourceManager's lock role names; nothing in the app creates that role.
package unnamed;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The lock of one cache key, with the count of threads that hold or wait for it.
 */
public final class WriteLock {
    public final Lock lock = new ReentrantLock();
    public int interestedThreads;
}
