package unnamed;

import java.util.concurrent.atomic.AtomicMarkableReference;

/** The custom keys; the mark tells that they changed since the last write. */
public class KeysStore {
    public final AtomicMarkableReference<KeyValueMap> keysRef = new AtomicMarkableReference<>(new KeyValueMap(), false);
    public WorkerHolder workerHolder;
    public KeyValueMap written;

    /** Copies the changed keys on the worker thread. */
    public void scheduleWrite() {
        Runnable write = new Runnable() {
            @Override
            public void run() {
                synchronized (KeysStore.this) {
                    if (keysRef.isMarked()) {
                        KeyValueMap copy = new KeyValueMap();
                        copy.putAll(keysRef.getReference());
                        keysRef.set(keysRef.getReference(), false);
                        written = copy;
                    }
                }
            }
        };
        if (workerHolder != null) {
            workerHolder.worker.submit(write);
        } else {
            write.run();
        }
    }
}
