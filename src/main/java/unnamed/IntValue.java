/*
 * Constant value that wraps an int. getValue boxes it, equality and hash depend only on the int,
 * and its type resolves to the module's built-in Int type.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class IntValue extends ConstValue {
    public final int value;

    public IntValue(int value) {
        super(value);
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so a constant of another kind never equals an IntValue
        // even when it holds the same number.
        if (!(other instanceof IntValue)) {
            return false;
        }

        IntValue otherInt = (IntValue) other;
        return this.value == otherInt.value;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so IntValue(7) hashes to 7.
        return Integer.hashCode(this.value);
    }

    @Override
    public KotlinType getType(ModuleDescriptor moduleDescriptor) {
        return moduleDescriptor.getBuiltIns().getIntType();
    }
}
