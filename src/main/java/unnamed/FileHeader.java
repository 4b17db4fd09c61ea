/*
 * Stores a fixed 24-byte record at the start of a file: two ints (version, flags), then two longs
 * (timestamp, length). They are written and read in that order with Java's big-endian data
 * streams. Equality and hashing cover all four fields, so two headers read from files match only
 * when every field does.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class FileHeader {
    public final int version;
    public final int flags;
    public final long timestamp;
    public final long length;

    public FileHeader(int version, int flags, long timestamp, long length) {
        this.version = version;
        this.flags = flags;
        this.timestamp = timestamp;
        this.length = length;
    }

    /**
     * Reads a header from the given file.
     *
     * @return FileHeader read from the start of the file.
     */
    public static FileHeader read(File file) throws IOException {
        // A file shorter than 24 bytes makes readInt or readLong throw EOFException. Any bytes
        // after the record are not read.
        try (DataInputStream dataInputStream = new DataInputStream(new FileInputStream(file))) {
            return new FileHeader(dataInputStream.readInt(), dataInputStream.readInt(), dataInputStream.readLong(),
                    dataInputStream.readLong());
        }
    }

    /**
     * Replaces the given file with this header.
     */
    public final void write(File file) throws IOException {
        // The file is deleted and recreated, so its whole content becomes these 24 bytes. The
        // field order here must match read().
        file.delete();
        try (DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(file))) {
            dataOutputStream.writeInt(this.version);
            dataOutputStream.writeInt(this.flags);
            dataOutputStream.writeLong(this.timestamp);
            dataOutputStream.writeLong(this.length);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || !(o instanceof FileHeader)) {
            return false;
        }
        FileHeader header = (FileHeader) o;
        return flags == header.flags &&
                timestamp == header.timestamp &&
                version == header.version &&
                length == header.length;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(flags, timestamp, version, length);
    }
}
