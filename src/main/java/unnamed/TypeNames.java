// Stand-in for kotlin-reflect internals (the map between Java and Kotlin collection classes, JavaToKotlinClassMap) that ChipSelectionSubscriber's signature-enhancement case names; nothing in the app creates that case.
package unnamed;

import java.util.HashMap;

/**
 * The read-only and mutable Kotlin collection classes, by name, each mapped to the other kind.
 */
public final class TypeNames {
    public static final String prefix = "kotlin.jvm.functions.Function";
    public static final HashMap readOnlyToMutable = new HashMap();
    public static final HashMap mutableToReadOnly = new HashMap();

    private TypeNames() {
    }
}
