// Stand-in for Glide internals that MultiTypeHandler's stream-encoder case names (Glide's Encoder under another name); nothing in the app creates that case.
package unnamed;

import java.io.File;

/** Writes data to a file (Glide's Encoder.encode); false when it failed. */
public interface FileEncoder {
    boolean encode(Object data, File file, EncodeOptions options);
}
