package unnamed;

import java.io.File;

/**
 * Makes sure a work directory exists, off the main thread (ImageEditActivity runs it for the hair
 * directory on create and on destroy). Kind 1 is the only kind its callers use.
 */
public final class DirectoryCreatorTask implements Runnable {
    public final String path;
    public final int kind;

    public DirectoryCreatorTask(String path, int kind) {
        this.path = path;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.path != null) {
            File dir = new File(this.path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
    }
}
