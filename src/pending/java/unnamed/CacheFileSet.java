/*
 * Plain holder for five File references and a CacheSource, with no behavior.
 */
package unnamed;

import java.io.File;

public final class CacheFileSet {
    public File mainFile;
    public File backupFile;
    public File cacheFile;
    public File previewFile;
    public File tempFile;
    public CacheSource source;
}
