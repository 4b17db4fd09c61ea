package unnamed;

import java.io.File;

/**
 * Run on the IO scheduler when an ExpiringFileCache entry expires or is removed (kind 0): the file
 * the value names is deleted, when the value is a path to one.
 */
public final class ExpiredValueTask implements Runnable {
    public final String value;
    public final int kind;

    public ExpiredValueTask(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (value == null || value.isEmpty()) {
            return;
        }
        File file = new File(value);
        if (file.isFile()) {
            file.delete();
        }
    }
}
