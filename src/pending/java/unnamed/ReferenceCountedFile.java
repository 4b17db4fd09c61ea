/*
 * Shares one RandomAccessFile among FileHandle objects. openHandle counts each handle under the
 * ReentrantLock and creates it with the given long. close marks the file closed and closes it at
 * once only when the count is zero. The ReentrantLock guards refCount and closed, while the
 * object's monitor serializes the file calls themselves.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class ReferenceCountedFile implements Closeable
{
    public final RandomAccessFile file;
    public final ReentrantLock lock;
    /**
     * Read and written only while holding lock, together with closed.
     */
    public int refCount;
    public boolean closed;
    
    public ReferenceCountedFile(final RandomAccessFile file) {
        this.lock = new ReentrantLock();
        this.file = file;
    }
    
    public final FileHandle openHandle(final long n) {
        this.lock.lock();
        try {
            // Once the file is closed, no new handles are given out, even while counted handles
            // keep it open.
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            ++this.refCount;
        }
        finally {
            this.lock.unlock();
        }
        return new FileHandle(this, n);
    }
    
    @Override
    public final void close() {
        this.lock.lock();
        try {
            // A second close returns at once.
            if (this.closed) {
                return;
            }
            this.closed = true;
            // Open handles keep the file alive; the last one closes it.
            if (this.refCount != 0) {
                return;
            }
        }
        finally {
            this.lock.unlock();
        }
        try {
            synchronized (this) {
                this.file.close();
            }
        }
        catch (final IOException e) {
            // close() here declares no checked exception, so rethrow passes the IOException on
            // unwrapped.
            throw rethrow(e);
        }
    }
    
    public final long size() throws IOException {
        this.lock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        }
        finally {
            this.lock.unlock();
        }
        final long length;
        synchronized (this) {
            length = this.file.length();
        }
        return length;
    }
    
    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
