// Stand-in for kotlin-reflect (TypeConstructor) internals that StorageConfigManager case visitClass names; nothing in the app creates that case.
package unnamed;

import java.util.Collection;

/** A class's type constructor: its supertypes. */
public interface TypeConstructorNode {
    Collection getSupertypes();
}
