// Stand-in for kotlin-reflect internals (a deserialized annotation constant) that DispatchHolder case 3 names; nothing in the app creates that case.
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/** A class literal constant: the class and its array dimensions. */
public class ClassLiteralValue extends ConstValue {
    public final Object classId;
    public final int arrayDimensions;

    public ClassLiteralValue(Object classId, int arrayDimensions) {
        super(classId);
        this.classId = classId;
        this.arrayDimensions = arrayDimensions;
    }

    /** The class is not looked up here: no type. */
    @Override
    public KotlinType getType(ModuleDescriptor moduleDescriptor) {
        return null;
    }
}
