/*
 * Wraps a single constant value and leaves its per-module type to subclasses through the abstract
 * getType. Equality, hashing and text all come from the wrapped value alone.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public abstract class ConstValue {
    public final Object value;

    public ConstValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return this.value;
    }

    public abstract KotlinType getType(ModuleDescriptor moduleDescriptor);

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any ConstValue subclass passes, so an instance can equal one of another subclass that
        // holds an equal value. Two null values also count as equal.
        Object thisValue = getValue();
        Object otherValueObject = other instanceof ConstValue ? ((ConstValue)other) : null;
        if (otherValueObject == null) {
            return false;
        }
        Object otherValue = ((ConstValue)otherValueObject).getValue();
        return java.util.Objects.equals(thisValue, otherValue);
    }

    @Override
    public int hashCode() {
        Object obj = getValue();
        return obj != null ? obj.hashCode() : 0;
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }

    /** The constant's type in a module as DispatchHolder's deserializer models it: no types are modelled there, so none. */
    public Object getType(ModuleInfo module) {
        return null;
    }
}
