/*
 * Watches one path for files moved into it and passes each event's path to every registered
 * callback. The event code itself is not forwarded, so listeners see only the path.
 */
package unnamed;

import android.os.FileObserver;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

public final class FileEventObserver extends FileObserver {

    public static final LinkedHashMap watchers = new LinkedHashMap<>();
    public static final Object lock = new Object();
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();

    // 128 = FileObserver.MOVED_TO
    public FileEventObserver(String path) {
        super(path, 128);
    }

    @Override
    public final void onEvent(int event, String path) {
        // The list is copy-on-write, so this loop walks a snapshot. Callbacks added or removed
        // during dispatch take effect from the next event.
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((Function1)iterator.next()).invoke(path);
        }
    }
}
