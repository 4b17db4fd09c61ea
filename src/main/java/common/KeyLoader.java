package common;

import java.io.Closeable;

/**
 * I/O helpers of the pallet library: closing streams and descriptors without throwing.
 */
public final class KeyLoader {
    private KeyLoader() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                // nothing to do
            }
        }
    }
}
