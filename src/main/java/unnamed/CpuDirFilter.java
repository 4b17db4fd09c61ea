package unnamed;

import java.io.File;
import java.io.FileFilter;

/**
 * File filter of the font folder browser (ImportFontPresenter.loadFontFiles, kind 1): keeps the
 * sub-directories of the listed folder.
 */
public final class CpuDirFilter implements FileFilter {
    public final int kind;

    public CpuDirFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        return file.isDirectory();
    }
}
