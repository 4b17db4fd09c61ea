/*
 * Turns a RequestSpec into a Serializable value.
 */
package unnamed;

import java.io.Serializable;

public interface SerializableConverter {

  Serializable convert(RequestSpec requestSpec);
}
