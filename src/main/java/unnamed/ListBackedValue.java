// Stand-in for kotlin-reflect internals (the annotation-argument deserializer) that DispatchHolder case 3 names; nothing in the app creates that case.
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import java.util.List;

/** An array constant: its elements in a list. */
public class ListBackedValue extends ConstValue {

    public ListBackedValue(List elements) {
        super(elements);
    }

    /** The array's element type is not known here: no type. */
    @Override
    public KotlinType getType(ModuleDescriptor moduleDescriptor) {
        return null;
    }
}
