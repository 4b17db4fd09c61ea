/*
 * BinaryVersion subclass whose DEFAULT carries the parts 1, 0, 7; the constructor hands its array
 * to BinaryVersion as given.
 */
package unnamed;

import java.util.Arrays;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion;

public final class VersionVector extends BinaryVersion {
    public static final VersionVector DEFAULT = new VersionVector(Arrays.copyOf(new int[]{1, 0, 7}, 3));

    static {
        new VersionVector(Arrays.copyOf(new int[0], 0));
    }

    public VersionVector(int[] parts) {
        super(parts);
    }
}
