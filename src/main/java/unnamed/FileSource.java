package unnamed;

import java.io.File;

/**
 * The file an AI task starts from (PhotoParams.originSource): each takeFile hands it out;
 * SingleUseFile hands it out once.
 */
public class FileSource {
    public final File file;

    public FileSource(File file) {
        this.file = file;
    }

    public File takeFile() {
        return this.file;
    }

    public String getPath() {
        return this.file.getAbsolutePath();
    }
}
