/*
 * Settings value whose equality, hash and text ignore the stored int, so every BlackColor equals
 * every other; its serializer is created lazily on first use and then reused.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@SerializedWith
public final class BlackColor extends BaseSettings {
    public static final BlackColor INSTANCE = new BlackColor(-16777216);
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ConfigInitializer(21));

    public BlackColor(int colorValue) {
        super(colorValue);
    }

    public final Serializer serializer() {
        return (Serializer) serializerLazy.getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        // Any two BlackColor objects compare equal whatever int they were built with, which is why
        // hashCode returns a fixed constant.
        return this == obj || obj instanceof BlackColor;
    }

    @Override
    public final int hashCode() {
        return -1063058919;
    }

    @Override
    public final String toString() {
        return "Black";
    }
}
