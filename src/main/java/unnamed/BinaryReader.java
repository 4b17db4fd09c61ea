/*
 * Reads int and short values, fills a caller's buffer or skips bytes; each call may throw
 * IOException.
 */
package unnamed;

import java.io.IOException;

public interface BinaryReader {
    int read2() throws IOException;
    short readShort() throws IOException;
    int readBytes(int count, byte[] buffer) throws IOException;
    long skip(long bytes) throws IOException;
}
