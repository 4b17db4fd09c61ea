/*
 * Supplies a GenericDeclaration on request; implementations may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.GenericDeclaration;

public interface JavaDeclarationProvider {
    GenericDeclaration findJavaDeclaration() throws IOException;
}
