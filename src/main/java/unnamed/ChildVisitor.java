// Stand-in for kotlin-reflect internals (an annotation-argument visitor) that MultiRoleHolder case 4 names; nothing in the app creates that case.
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

public interface ChildVisitor {

    default void storeValue(ClassIdValue name, Object value) {
    }

    default void writeThrough(ClassIdValue name, ClassId enumClassId, ClassIdValue enumEntryName) {
    }

    default ChildVisitor findChild(ClassId classId, ClassIdValue name) {
        return null;
    }

    default void forwardAdd(ClassIdValue name, Mapping value) {
    }

    default ChildNode getChild(ClassIdValue name) {
        return null;
    }

    default void registerEntry() {
    }
}
