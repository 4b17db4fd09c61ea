// Stand-in for kotlin-reflect internals (the overriding checks' type-parameter helpers) that ItemComparator case 0 names; nothing in the app creates that case.
package unnamed;

import java.util.List;

import unnamed.ItemComparator.TypeSubstitutor;

public final class TypeParameterUtils {
    private TypeParameterUtils() {
    }

    /**
     * A substitutor from the first member's type parameters to the second's: none (null) when
     * their counts differ; the copied parameters carry no types to map, so it substitutes nothing.
     */
    public static TypeSubstitutor createSubstitutor(List first, List second) {
        if (first.size() != second.size()) {
            return null;
        }
        return TypeSubstitutor.EMPTY;
    }

    /** A member whose return type could not be substituted. */
    public static void reportNullReturnType(Object name) {
        throw new IllegalStateException("Return type of " + name + " is null after substitution");
    }
}
