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

    /** Java classes whose Kotlin name differs, by qualified Java name: the Kotlin class id (package, name). */
    static final HashMap<String, ClassIdentifier> javaToKotlin = new HashMap<>();

    static {
        String[][] pairs = {
                {"java.lang.Object", "kotlin", "Any"},
                {"java.lang.String", "kotlin", "String"},
                {"java.lang.CharSequence", "kotlin", "CharSequence"},
                {"java.lang.Throwable", "kotlin", "Throwable"},
                {"java.lang.Cloneable", "kotlin", "Cloneable"},
                {"java.lang.Number", "kotlin", "Number"},
                {"java.lang.Comparable", "kotlin", "Comparable"},
                {"java.lang.Enum", "kotlin", "Enum"},
                {"java.lang.annotation.Annotation", "kotlin", "Annotation"},
                {"java.lang.Iterable", "kotlin.collections", "Iterable"},
                {"java.util.Iterator", "kotlin.collections", "Iterator"},
                {"java.util.Collection", "kotlin.collections", "Collection"},
                {"java.util.List", "kotlin.collections", "List"},
                {"java.util.Set", "kotlin.collections", "Set"},
                {"java.util.ListIterator", "kotlin.collections", "ListIterator"},
                {"java.util.Map", "kotlin.collections", "Map"},
                {"java.util.Map.Entry", "kotlin.collections", "Map.Entry"},
        };
        for (String[] pair : pairs) {
            javaToKotlin.put(pair[0], new ClassIdentifier(pair[1], pair[2]));
        }
    }

    /** The Kotlin class id of a Java class by its qualified name (java.lang.String gives kotlin.String); null when the names agree. */
    public static ClassIdentifier mapJavaToKotlin(SerializerDescriptor javaName) {
        return javaToKotlin.get(javaName.name.value);
    }
}
