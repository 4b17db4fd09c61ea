// Stand-in for library internals (a descriptor known by its name and builder) that UnitDescriptor extends; only AppHelpers.createUnitDescriptors, which nothing in the app calls, makes one.
package unnamed;

import kotlin.jvm.functions.Function1;

public class KindDescriptor {
    public final String name;
    public final Function1 builder;

    public KindDescriptor(String name, Function1 builder) {
        this.name = name;
        this.builder = builder;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
