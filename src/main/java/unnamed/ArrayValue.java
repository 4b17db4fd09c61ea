/*
 * Wraps a list of constant values as an array constant whose equality, hash and string form come
 * from the list alone. The optional expectedType is set only by the second constructor and plays
 * no part in equals or hashCode.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class ArrayValue extends ConstValue {
    public final ArrayList elements;


    public ArrayValue(ArrayList elements) {
        super(elements);
        this.elements = elements;
    }

    /**
     * Two arrays are equal when their lists hold equal elements in the same order; the same
     * instance is equal at once.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ArrayValue)) {
                return false;
            }

            ArrayValue otherValue = (ArrayValue)other;
            if (!this.elements.equals(otherValue.elements)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.elements.hashCode();
    }

    @Override
    public final String toString() {
        return "ArrayValue(" + this.elements + ")";
    }

    /** The type the array was read against (DispatchHolder's annotation-argument reader), or null. */
    public TypeRef expectedType;

    public ArrayValue(ArrayList elements, TypeRef expectedType) {
        this(elements);
        this.expectedType = expectedType;
    }

    /** The array's type is not known as a KotlinType here: no type. */
    @Override
    public KotlinType getType(ModuleDescriptor moduleDescriptor) {
        return null;
    }
}
