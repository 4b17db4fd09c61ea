package unnamed;

import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * User id and custom keys attached to crash reports; a mark set on a reference means it changed
 * and is waiting to be written by the worker.
 */
public class UserMetadataStore {
    public final AtomicMarkableReference<String> userIdRef = new AtomicMarkableReference<>(null, false);
    public final KeysStore customKeys = new KeysStore();
    public final WorkerHolder workerHolder;
    public String writtenUserId;

    public UserMetadataStore(WorkerHolder workerHolder) {
        this.workerHolder = workerHolder;
        this.customKeys.workerHolder = workerHolder;
    }

    /** Takes the marked user id for writing; returns null when nothing changed. */
    public String takeChangedUserId() {
        synchronized (userIdRef) {
            if (!userIdRef.isMarked()) {
                return null;
            }
            String id = userIdRef.getReference();
            userIdRef.set(id, false);
            return id;
        }
    }
}
