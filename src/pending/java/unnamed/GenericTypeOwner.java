/*
 * A declaration that exposes its type parameters as an ArrayList.
 */
package unnamed;

import java.util.ArrayList;

public interface GenericTypeOwner extends Declaration {
    ArrayList getTypeParameters();
}
