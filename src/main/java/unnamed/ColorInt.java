/*
 * Wraps one BaseSettings value as a serializable ColorValue, and equals, hashCode and toString all
 * depend on that single field. The deserializing constructor checks a bit mask of seen fields
 * before storing the value. The public constructor rejects null and passes zeros to the
 * superclass.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@SerializedWith
public final class ColorInt extends ColorValue {
    public static final ColorIntCompanion Companion = new ColorIntCompanion();
    /**
     * Slot 0 stays null. Slot 1 is built lazily in PUBLICATION mode, so racing first reads may
     * each run the initializer, but only one result is kept.
     */
    public static final Lazy[] childSerializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ConfigInitializer(20))};
    public final BaseSettings type;

    public ColorInt(int seen, int framesId, BaseSettings stickerSetInfo) {
        super(framesId);
        // Both serialized fields are required
        if (3 != (seen & 3)) {
            // Example: seen = 1 gives 1 & 3 = 1, which differs from 3, so the missing fields are
            // reported against the serializer's descriptor.
            ModelUtils.throwMissingFields(seen, 3, ColorIntSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.type = stickerSetInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorInt)) {
            return false;
        }
        return java.util.Objects.equals(this.type, ((ColorInt) obj).type);
    }

    public ColorInt(BaseSettings stickerSetInfo) {
        super(0, 0);
        stickerSetInfo.getClass();
        this.type = stickerSetInfo;
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        return "ColorInt(mType=" + this.type + ")";
    }
}
