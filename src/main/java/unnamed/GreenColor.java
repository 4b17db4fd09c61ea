/*
 * Holds one shared colour setting with a fixed text form. Equality and hashing depend only on the
 * type, so any two instances match whatever colour they were built with. The serializer is built
 * lazily once and then reused.
 */
package unnamed;

import android.graphics.Color;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@SerializedWith
public final class GreenColor extends BaseSettings {
    /**
     * The hex string is parsed once, when the class loads; Color.parseColor throws
     * IllegalArgumentException on a malformed string.
     */
    public static final GreenColor INSTANCE = new GreenColor(Color.parseColor("#2F6D81"));

    public GreenColor(int color) {
        super(color);
    }

    @Override
    public String toString() {
        return "Green";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GreenColor)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1058258659;
    }

    public final Serializer serializer() {
        return (Serializer) GreenColor.serializerLazy.getValue();
    }

    /**
     * PUBLICATION mode lets several threads run the initializer at the same time, but every caller
     * gets the first value stored.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ConfigInitializer(23));
}
