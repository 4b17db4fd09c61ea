package unnamed;

import android.content.Context;

import java.io.File;

/** Turns a stored path into a file: absolute paths as they are, relative ones under the app's files dir. */
public final class FileResolver {
    private FileResolver() {
    }

    public static File resolve(Context context, String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        File file = new File(path);
        return file.isAbsolute() ? file : new File(context.getFilesDir(), path);
    }
}
