/*
 * Exposes version, priority and flag integers from an implementing source.
 */
package unnamed;

public interface VersionedSource {
  int getVersion();

  int getPriority();

  int getFlags();
}
