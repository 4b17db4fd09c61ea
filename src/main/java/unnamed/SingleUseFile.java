package unnamed;

import java.io.File;

public final class SingleUseFile extends FileSource {
    public boolean consumed;
    public SingleUseFile(File target) { super(target); }

    // Hands out the file only on the first call
    @Override
    public final File takeFile() {
        // Later calls return null, so only the first caller gets the file.
        if (consumed) {
            return null;
        }
        consumed = true;
        return this.file;
    }
}
