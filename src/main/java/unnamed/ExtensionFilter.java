package unnamed;

import java.io.File;
import java.io.FileFilter;

/**
 * File filter of the font folder browser (kind 0): keeps the files whose extension is one of the
 * given ones, compared as written ("ttf" and "TTF" are listed separately).
 */
public final class ExtensionFilter implements FileFilter {
    public final int kind;
    public final String[] extensions;

    public ExtensionFilter(int kind, String[] extensions) {
        this.kind = kind;
        this.extensions = extensions;
    }

    @Override
    public boolean accept(File file) {
        if (!file.isFile()) {
            return false;
        }
        String name = file.getName();
        for (String extension : extensions) {
            if (name.endsWith("." + extension)) {
                return true;
            }
        }
        return false;
    }
}
