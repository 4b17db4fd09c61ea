// Stand-in for kotlin-reflect internals (the annotation-argument deserializer) that DispatchHolder case 3 names; nothing in the app creates that case.
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/** An enum entry constant: the enum class and the entry's name. */
public class EnumEntryValue extends ConstValue {
    public final Object enumClassId;
    public final SimpleName entryName;

    public EnumEntryValue(Object enumClassId, SimpleName entryName) {
        super(entryName);
        this.enumClassId = enumClassId;
        this.entryName = entryName;
    }

    /** The enum class is not looked up here: no type. */
    @Override
    public KotlinType getType(ModuleDescriptor moduleDescriptor) {
        return null;
    }
}
