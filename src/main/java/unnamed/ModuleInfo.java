// Stand-in for kotlin-reflect internals (the annotation-argument deserializer) that DispatchHolder case 3 names; nothing in the app creates that case.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The module the classes are looked up in; it is its own set of built-in types. */
public class ModuleInfo {
    /** The module's classes by class id. */
    public final Map<Object, ClassDescriptorRef> classes = new HashMap<>();
    public SimpleTypeRef anyType;

    public ModuleInfo getBuiltIns() {
        return this;
    }

    public SimpleTypeRef getAnyType() {
        return anyType;
    }

    /** No array types are known here. */
    public TypeRef getArrayElementType(TypeRef arrayType) {
        return null;
    }
}
