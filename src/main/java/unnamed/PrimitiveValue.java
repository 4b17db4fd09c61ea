// Stand-in for kotlin-reflect internals (the annotation-argument deserializer) that DispatchHolder case 3 names; nothing in the app creates that case.
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/** A float, double or boolean constant. */
public class PrimitiveValue extends ConstValue {

    public PrimitiveValue(float value) {
        super(value);
    }

    public PrimitiveValue(double value) {
        super(value);
    }

    public PrimitiveValue(Boolean value) {
        super(value);
    }

    @Override
    public KotlinType getType(ModuleDescriptor moduleDescriptor) {
        Object v = getValue();
        if (v instanceof Float) {
            return moduleDescriptor.getBuiltIns().getFloatType();
        }
        if (v instanceof Double) {
            return moduleDescriptor.getBuiltIns().getDoubleType();
        }
        return moduleDescriptor.getBuiltIns().getBooleanType();
    }
}
