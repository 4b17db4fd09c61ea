// Stand-in for ExoPlayer (C.UUID_NIL) internals that MultiTypeHolder2 case getDefaultUuid names; nothing in the app creates that case.
package unnamed;

import com.google.android.exoplayer2.C;

import java.util.UUID;

/** The nil UUID, as ExoPlayer defines it. */
public final class pd0 {
    public static final UUID a = C.UUID_NIL;

    private pd0() {
    }
}
