/*
 * Protobuf-style enum of four callable member kinds, each carrying a fixed wire number from 0 to 3
 * that getNumber returns.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.Internal.EnumLite;

public enum CallableMemberKind implements EnumLite {
    DECLARATION(0),
    FAKE_OVERRIDE(1),
    DELEGATION(2),
    SYNTHESIZED(3);

    public final int value;

    private CallableMemberKind(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
