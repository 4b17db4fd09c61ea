/*
 * Turns a ProbeRequest into a ProbeResult, possibly throwing IOException.
 */
package unnamed;

import java.io.IOException;

public interface Loader {
  ProbeResult load(ProbeRequest request) throws IOException;
}
