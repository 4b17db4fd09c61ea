package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * One picture of a multi-picture save (SaveImageFragment.saveImages): the source file is copied to
 * its output file and the output path is emitted; a failed copy is emitted as an error (the caller
 * turns it into an empty path, which SaveImageResultMapper drops).
 */
public final class SaveFileTask implements SingleOnSubscribe<String> {
    public final SaveImageFragment presenter;
    public final int index;
    public final List paths;
    public final File outFile;
    public final File source;

    public SaveFileTask(SaveImageFragment presenter, int index, List paths, File outFile, File source) {
        this.presenter = presenter;
        this.index = index;
        this.paths = paths;
        this.outFile = outFile;
        this.source = source;
    }

    @Override
    public void subscribe(SingleEmitter<String> emitter) throws Exception {
        File parent = outFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(outFile)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            outFile.delete();
            emitter.onError(e);
            return;
        }
        emitter.onSuccess(outFile.getAbsolutePath());
    }
}
