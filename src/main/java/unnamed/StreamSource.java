/*
 * Holds a named, labelled payload and opens it as an InputStream. When type is 0, data is read as
 * a byte array; for any other type it is read as a File. The caller owns the returned stream and
 * must close it.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.Serializable;

public final class StreamSource {

    public final Serializable data;
    public final String label;
    public final String name;
    public final int type;

    public StreamSource(String name, String label, Serializable data, int type) {
        this.type = type;
        this.name = name;
        this.label = label;
        this.data = data;
    }

    public final InputStream openStream() {
        InputStream stream = null;
        switch (this.type) {
            case 0:
                byte[] bytes = (byte[]) this.data;
                // A null or zero-length array yields null rather than an empty stream.
                if (bytes != null && bytes.length != 0) {
                    stream = new ByteArrayInputStream(bytes);
                }
                return stream;

            default:
                File file = (File) this.data;
                // A missing path, a directory, or a file that fails to open all yield null. A data
                // value of the wrong class for its type throws ClassCastException.
                if (file.exists() && file.isFile()) {
                    try {
                        stream = new FileInputStream(file);
                        return stream;
                    } catch (FileNotFoundException e) {
                    }
                }
                return stream;
        }
    }
}
