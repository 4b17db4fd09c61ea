// Stand-in for kotlin-reflect internals (a callable member's descriptor, CallableMemberDescriptor) that SegmentSource and the reflection copies name; nothing in the app creates one.
package unnamed;

import java.util.Collection;

/**
 * A callable member of a class: kindCode() tells declaration (0), fake override (1), delegation (2)
 * or synthesized (3); related() holds the members it overrides.
 */
public interface TextEffect {
    int kindCode();

    Collection related();

    /** The member's visibility (IntegerComparisons' values); null when it names none. */
    default Object getVisibility() {
        return null;
    }

    /** The member's kind as ReflectKClass.filterMembers reads it (kindCode unless a member says otherwise). */
    default int getModality() {
        return kindCode();
    }
}
