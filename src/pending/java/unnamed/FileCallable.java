/*
 * Callable that loads its file when called: kind 0 uses Collector.load and every other kind uses
 * the session package's b.a, and the result is returned as is.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.Callable;

public final class FileCallable implements Callable {
    public final int kind;
    public final File file;

    public FileCallable(int kind, File file) {
        this.kind = kind;
        this.file = file;
    }

    @Override
    public final Object call() {
        File targetFile = this.file;
        switch (this.kind) {
            case 0:
                return Collector.load(targetFile);
            default:
                return com.vungle.ads.internal.session.b.a(targetFile);
        }
    }
}
