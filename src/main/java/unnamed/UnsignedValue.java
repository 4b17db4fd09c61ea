// Stand-in for kotlin-reflect internals (the annotation-argument deserializer) that DispatchHolder case 3 names; nothing in the app creates that case.
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/** An unsigned constant, held as its signed bits. */
public class UnsignedValue extends ConstValue {

    public UnsignedValue(byte value) {
        super(value);
    }

    public UnsignedValue(short value) {
        super(value);
    }

    public UnsignedValue(int value) {
        super(value);
    }

    public UnsignedValue(long value) {
        super(value);
    }

    /** The unsigned classes are not looked up here: no type. */
    @Override
    public KotlinType getType(ModuleDescriptor moduleDescriptor) {
        return null;
    }
}
