// Stand-in for kotlin-reflect internals (a class-literal argument value) that MultiRoleHolder case 4 names; nothing in the app creates that case.
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

public class Mapping {
    public final ClassId classId;
    public final int arrayDimensions;

    public Mapping(ClassId classId, int arrayDimensions) {
        this.classId = classId;
        this.arrayDimensions = arrayDimensions;
    }
}
