// Stand-in for kotlin-reflect internals (a deserialized annotation constant) that DispatchHolder case 3 names; nothing in the app creates that case.
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/** A char constant. */
public class CharValue extends ConstValue {

    public CharValue(Character value) {
        super(value);
    }

    @Override
    public KotlinType getType(ModuleDescriptor moduleDescriptor) {
        return moduleDescriptor.getBuiltIns().getCharType();
    }
}
