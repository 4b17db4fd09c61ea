package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.EnumSerializer;

/**
 * The blend mode of a tattoo over the picture, as the blend page offers it; value is the mode
 * the tattoo shader takes (blendModeLocation). MULTIPLY is the default.
 */
public enum SerializerRegistry {
    NORMAL(0),
    MULTIPLY(1),
    OVERLAY(2),
    HARDLIGHT(3);

    public static final SerializerHolder5 Companion = new SerializerHolder5();
    /** The enum's serializer, built on first use. */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> new EnumSerializer("com.bramerel.process.photographics.data.property.tattoo.BlendMode", values()));

    public final int value;

    SerializerRegistry(int value) {
        this.value = value;
    }

    /** The mode of a shader value; an unknown value gives MULTIPLY. */
    public static SerializerRegistry ofValue(int value) {
        for (SerializerRegistry mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        return MULTIPLY;
    }
}
