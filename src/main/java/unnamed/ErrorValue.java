// Stand-in for kotlin-reflect internals (a deserialized annotation constant) that DispatchHolder case 3 names; nothing in the app creates that case.
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/** A value that could not be read, with the reason. */
public class ErrorValue extends ConstValue {

    public ErrorValue(String message) {
        super(message);
    }

    /** An error value has no type. */
    @Override
    public KotlinType getType(ModuleDescriptor moduleDescriptor) {
        return null;
    }
}
