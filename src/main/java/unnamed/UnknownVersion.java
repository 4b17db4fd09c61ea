/*
 * Placeholder settings value for an unknown version: a single INSTANCE carrying Integer.MIN_VALUE,
 * with all instances equal to each other, and a serializer created lazily on first use.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@SerializedWith
public final class UnknownVersion extends BaseSettings {
    public static final UnknownVersion INSTANCE;
    public static final Lazy serializerLazy;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof UnknownVersion;
        }
    }

    @Override
    public final int hashCode() {
        return 352124900;
    }

    @Override
    public final String toString() {
        return "Unknown";
    }

    public final Serializer serializer() {
        return (Serializer) serializerLazy.getValue();
    }

    public UnknownVersion(int value) {
        super(value);
    }

    static {
        INSTANCE = new UnknownVersion(Integer.MIN_VALUE);
        ConfigInitializer serializerFactory = new ConfigInitializer(26);
        // PUBLICATION mode lets racing threads each run the factory, but only the first value
        // stored is ever returned.
        serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, serializerFactory);
    }
}
