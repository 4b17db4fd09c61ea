// Stand-in for kotlin-reflect internals that AppHelpers.isMainMethod names; nothing in the app calls it.
package unnamed;

import java.util.List;

public interface MemberDescriptor {
    List getValueParameters();

    String getName();

    ComparatorHolder getContainingDeclaration();
}
