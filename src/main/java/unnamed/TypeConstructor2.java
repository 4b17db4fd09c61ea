// Stand-in for kotlin-reflect (TypeConstructor) internals that MultiRoleAdapter case enhanceSimple names; nothing in the app creates that case.
package unnamed;

import java.util.List;

/** A type constructor: its type parameters. */
public interface TypeConstructor2 {
    List getParameters();
}
