package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Picks the app's log files (xlog writes them as .xlog under the resource dir's .log folder) for
 * the feedback mail.
 */
public final class LogFileFilter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        return name.endsWith(".xlog");
    }
}
