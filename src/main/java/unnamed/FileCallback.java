// Stand-in for library internals that DispatchingFunction case 17 names; nothing in the app creates that case.
package unnamed;

import java.io.File;

/** Holds the configuration and file it was made with. */
public class FileCallback {
    public final Object config;
    public final File file;

    public FileCallback(Object config, File file) {
        this.config = config;
        this.file = file;
    }
}
