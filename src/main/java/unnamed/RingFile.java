// Stand-in for Firebase Crashlytics internals (its queue file: records kept in a file used as a ring) that TaskWrapper's queue case names; nothing in the app creates that case.
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A file whose records wrap around past its end, back to just after its 16-byte header.
 */
public class RingFile {
    static final int HEADER_LENGTH = 16;

    public RandomAccessFile raf;
    public int fileLength;

    public RingFile(RandomAccessFile raf, int fileLength) {
        this.raf = raf;
        this.fileLength = fileLength;
    }

    /** A position past the end continues after the header. */
    public int wrapPosition(int position) {
        return position < fileLength ? position : HEADER_LENGTH + position - fileLength;
    }

    /** Reads count bytes from position into buffer at offset, wrapping at the end of the file. */
    public void readAt(int position, int offset, int count, byte[] buffer) throws IOException {
        position = wrapPosition(position);
        if (position + count <= fileLength) {
            raf.seek(position);
            raf.readFully(buffer, offset, count);
        } else {
            int beforeEof = fileLength - position;
            raf.seek(position);
            raf.readFully(buffer, offset, beforeEof);
            raf.seek(HEADER_LENGTH);
            raf.readFully(buffer, offset + beforeEof, count - beforeEof);
        }
    }
}
