// Stand-in for ExoPlayer C internals (the DRM scheme UUIDs) that MultiTypeHandler2's error-session case names; nothing in the app creates that case.
package unnamed;

import java.util.UUID;

public final class DrmUuids {
    /** No particular scheme (ExoPlayer's C.UUID_NIL). */
    public static final UUID DEFAULT_UUID = new UUID(0L, 0L);

    private DrmUuids() {
    }
}
