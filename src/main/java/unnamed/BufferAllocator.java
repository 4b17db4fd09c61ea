// Stand-in for Android datatransport internals that TaggedCallback cases 11, 20, 21 and 22 name; nothing in the app creates those cases.
package unnamed;

import com.google.android.datatransport.Priority;

/**
 * Where events go: the backend's name, its extras and the priority to send them with.
 */
public final class BufferAllocator {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public BufferAllocator(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public BufferAllocator withPriority(Priority priority) {
        return new BufferAllocator(backendName, extras, priority);
    }
}
