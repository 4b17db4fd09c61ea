/*
 * Streams the bytes of one stored element of a ring-style file, starting 4 bytes past the
 * element's position. Both read methods share head and remaining, so calls can be mixed freely.
 * Each read advances head through the file's wrapPosition and lowers remaining, and -1 is returned
 * once remaining hits zero.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public final class QueueInputStream extends InputStream {
    public final RingFile queue;
    public int head;
    public int remaining;

    public QueueInputStream(RingFile file, ResourceHelper element) {
        this.queue = file;
        // Every later advance of head also goes through wrapPosition.
        this.head = file.wrapPosition(element.position + 4);
        this.remaining = element.length;
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        if (bArr == null) {
            Preconditions3.throwNullParameter("buffer");
            return 0;
        } else if ((i | i2) < 0 || i2 > bArr.length - i) {
            throw new ArrayIndexOutOfBoundsException();
        } else {
            int i3 = this.remaining;
            if (i3 > 0) {
                // Caps the request at what is left: asking for 100 bytes with 30 remaining reads
                // 30.
                if (i2 > i3) {
                    i2 = i3;
                }
                this.queue.readAt(this.head, i, i2, bArr);
                this.head = this.queue.wrapPosition(this.head + i2);
                this.remaining -= i2;
                return i2;
            }
            return -1;
        }
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        RingFile file = this.queue;
        RandomAccessFile randomaccessfile = file.raf;
        // Checked before seeking, so an exhausted stream never touches the file.
        if (this.remaining == 0) {
            return -1;
        }
        randomaccessfile.seek(this.head);
        int read = randomaccessfile.read();
        this.head = file.wrapPosition(this.head + 1);
        this.remaining--;
        return read;
    }
}
