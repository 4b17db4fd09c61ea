/*
 * Four enum constants, each carrying a fixed number from 0 to 3 that getNumber returns as its
 * protobuf enum value.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.Internal;

public enum InOutMode implements Internal.EnumLite {
    IN(0),
    OUT(1),
    INV(2),
    STAR(3);

    public final int value;

    private InOutMode(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
