// Stand-in for Crashlytics internals (quiet closing) that DispatchHolder.then names; nothing in the app creates that case.
package unnamed;

import java.io.Closeable;

public final class IoUtil {

    private IoUtil() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
