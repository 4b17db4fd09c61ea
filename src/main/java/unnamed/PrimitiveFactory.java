/*
 * Returns an object for a string argument and may throw GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {
    Object getPrimitive(String str) throws GeneralSecurityException;
}
