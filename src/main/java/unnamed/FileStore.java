// Stand-in for ExoPlayer internals that a DispatchRunnable5 case names; nothing in the app creates that case.
package unnamed;

/** A keyed store whose loaded list goes to its receiver (DispatchRunnable5 default kind). */
public final class FileStore {
    public final String key;
    public final Object receiver;

    public FileStore(String key, Object receiver) {
        this.key = key;
        this.receiver = receiver;
    }
}
