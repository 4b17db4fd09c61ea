// Stand-in for kotlin-reflect internals (MemberScope) that ReflectKClass, RawTypeSubstitution and NewCapturedType name; nothing in the app creates one.
package unnamed;

import java.util.Collection;
import java.util.Collections;

/** The members of a type or class by name; empty unless an implementation lists some. */
public interface ItemMarker {
    default Collection getContributedFunctions(ClassIdValue name, LookupSource location) {
        return Collections.emptyList();
    }

    default Collection getContributedVariables(ClassIdValue name, LookupSource location) {
        return Collections.emptyList();
    }

    /** Every declaration of the scope (ReflectKClass.filterMembers); empty unless an implementation lists some. */
    default Collection getContributedDescriptors() {
        return Collections.emptyList();
    }
}
