/*
 * Holds one process-wide SecureRandom instance shared by all callers.
 */
package unnamed;

import java.security.SecureRandom;

public abstract class RandomHolder {

  public static final SecureRandom random = new SecureRandom();
}
