/*
 * Serializes a set of enum values by storing only the enum's class. On deserialization,
 * readResolve swaps this object for a list of entries rebuilt from that class's constants.
 */
package unnamed;

import java.io.Serializable;
import kotlin.enums.EnumEntriesKt;

public final class SerializedEnumValues implements Serializable {


    private static final long serialVersionUID = 0L;

    public final Class enumClass;

    public SerializedEnumValues(Enum[] values) {
        values.getClass();
        // For an array such as Color[], the component type is Color.class; the array's elements
        // themselves are not kept.
        Class<?> componentType = values.getClass().getComponentType();
        componentType.getClass();
        this.enumClass = componentType;
    }

    // Rebuilds the values from the enum class's constants on deserialization.
    private final Object readResolve() {
        Enum[] enumArr = (Enum[]) this.enumClass.getEnumConstants();
        enumArr.getClass();
        return EnumEntriesKt.enumEntries(enumArr);
    }
}
