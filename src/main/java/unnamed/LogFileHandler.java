/*
 * Appends each message's string to numbered files in a directory, running on the handler's looper
 * thread. The directory is created when needed, and the files are scanned from logs_0.txt upward
 * to the first missing name. Writing continues in the last existing file while it is under the
 * size limit. Otherwise a new file starts. For example, with logs_0 and a small logs_1, text goes
 * to logs_1. If logs_1 has reached the limit, logs_2 is created. Write errors are dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public final class LogFileHandler extends Handler {
    public final String logDirectory;
    public final int maxFileSize;

    public LogFileHandler(Looper looper, String logDirectory) {
        super(looper);
        this.logDirectory = logDirectory;
        // The limit in bytes, checked against the file's length before each append.
        this.maxFileSize = 102400000;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        // message.obj must be a String, otherwise a ClassCastException is thrown.
        String text = (String) message.obj;
        File dir = new File(this.logDirectory);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        int index = 0;
        File target = new File(dir, "logs_0.txt");
        File previous = null;
        // Find the first unused log file name, remembering the last existing one
        while (target.exists()) {
            int nextIndex = index + 1;
            File next = new File(dir, HashUtils2.concat("logs_", nextIndex, ".txt"));
            index = nextIndex;
            previous = target;
            target = next;
        }
        // With no existing files, previous stays null and logs_0.txt is created.
        if (previous != null && previous.length() < this.maxFileSize) {
            target = previous;
        }
        try {
            FileWriter writer = new FileWriter(target, true);
            try {
                writer.append((CharSequence) text);
                writer.flush();
                writer.close();
            } catch (IOException e) {
                try {
                    writer.flush();
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        } catch (IOException ignored) {
        }
    }
}
