/*
 * Moves whole files and streams in and out of NIO byte buffers. mapFile maps a file read-only into
 * memory, readToDirectBuffer drains a stream into a direct buffer, and writeToFile stores a buffer
 * in a file and flushes it. All three leave or use buffers at position 0 through rewind, so the
 * full content up to the limit is read or written.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

public abstract class FileBuffers {
    /**
     * Holds at most one spare 16 KiB read array. A caller takes it with getAndSet(null), so two
     * concurrent readers never share the same array.
     */
    public static final AtomicReference bufferCache = new AtomicReference();

    public static MappedByteBuffer mapFile(File file) throws IOException {
        long fileSize = file.length();
        // A single mapping can't exceed Integer.MAX_VALUE bytes, so larger files fail before the
        // file is opened.
        if (fileSize > 2147483647L) {
            throw new IOException("File too large to map into memory");
        }
        if (fileSize == 0L) {
            throw new IOException("File unsuitable for memory mapping");
        }

        FileChannel fileChannel = null;
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "r");
            FileChannel channel = raf.getChannel();
            fileChannel = channel;
            // load() pages the content in now. The mapping stays valid after the channel and file
            // are closed below.
            MappedByteBuffer buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0L, fileSize).load();

            try {
                channel.close();
            } catch (IOException e) {
            }
            try {
                raf.close();
            } catch (IOException e) {
            }

            return buffer;
        } finally {
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException e) {
                }
            }
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public static ByteBuffer readToDirectBuffer(InputStream inputStream) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream(16384);
        AtomicReference cache = bufferCache;
        // If another call holds the shared array, a fresh one is allocated. The array is not put
        // back in the cache if read throws.
        byte[] buffer = (byte[]) cache.getAndSet(null);
        if (buffer == null) {
            buffer = new byte[16384];
        }

        while (true) {
            int bytesRead = inputStream.read(buffer);
            if (bytesRead < 0) {
                break;
            }
            baos.write(buffer, 0, bytesRead);
        }
        cache.set(buffer);

        byte[] outputBytes = baos.toByteArray();
        // After put, the position equals the length, for example 40,000 for a 40,000-byte stream.
        // Rewinding resets it to 0, so all 40,000 bytes are readable.
        ByteBuffer directBuffer = ByteBuffer.allocateDirect(outputBytes.length).put(outputBytes);
        return rewind(directBuffer);
    }

    public static ByteBuffer rewind(ByteBuffer buffer) {
        return (ByteBuffer) ((Buffer) buffer).position(0);
    }

    public static void writeToFile(ByteBuffer buffer, File file) throws IOException {
        rewind(buffer);
        FileChannel fileChannel = null;
        RandomAccessFile raf = null;
        try {
            // Mode "rw" creates a missing file but doesn't truncate an existing one, so bytes
            // beyond the written length keep their old content.
            raf = new RandomAccessFile(file, "rw");
            fileChannel = raf.getChannel();
            fileChannel.write(buffer);
            // force(false) flushes the file content to the device but not necessarily its
            // metadata.
            fileChannel.force(false);
            fileChannel.close();
            raf.close();
        } finally {
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException e) {
                }
            }
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
