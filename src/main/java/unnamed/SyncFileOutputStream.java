/*
 * OutputStream over a file that passes every write straight to a FileOutputStream. On close it
 * flushes, forces the data to the storage device with FileDescriptor.sync, and then closes the
 * stream.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class SyncFileOutputStream extends OutputStream {
    public final FileOutputStream out;
    public boolean closed = false;


    public SyncFileOutputStream(File file) throws FileNotFoundException {
        this.out = new FileOutputStream(file);
    }

    @Override
    public final void close() throws IOException {
        FileOutputStream log = this.out;
        // The closed flag turns repeated close calls into no-ops, so sync and close run at most
        // once.
        if (this.closed) {
            return;
        }
        this.closed = true;
        this.flush();
        try {
            log.getFD().sync();
        } catch (IOException e) {
            // A failed sync is only logged; the underlying stream is still closed so its
            // descriptor is released.
            DebugLog.logInfoWithThrowable("Failed to sync file descriptor:", e);
        }
        log.close();
    }

    @Override
    public final void flush() throws IOException {
        this.out.flush();
    }

    @Override
    public final void write(int i) throws IOException {
        this.out.write(i);
    }

    @Override
    public final void write(byte[] b) throws IOException {
        this.out.write(b);
    }

    @Override
    public final void write(byte[] b, int i, int j) throws IOException {
        this.out.write(b, i, j);
    }
}
