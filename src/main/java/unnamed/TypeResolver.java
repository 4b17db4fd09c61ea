// Stand-in for kotlin-reflect internals (the signature enhancement of Java types) that JavaTypeParameterImpl's bounds name; nothing in the app creates one.
package unnamed;

import java.util.List;

/** Enhances a type by the nullability qualifiers of its annotations. */
public class TypeResolver {

    /** Null: nothing to enhance, the caller keeps the type as it is. */
    public <T> T resolveType(Object signatureParts, T type, List qualifiers, Object typeContainer, boolean skipRaw) {
        return null;
    }
}
