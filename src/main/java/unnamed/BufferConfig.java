// Stand-in for kotlinx.serialization (the byte-array pool's limit) internals that CallbackAdapter case 6 names; nothing in the app creates that case.
package unnamed;

/** The most bytes the shared buffer pool keeps. */
public final class BufferConfig {
    public static final int MAX_POOL_SIZE = 1048576;

    private BufferConfig() {
    }
}
