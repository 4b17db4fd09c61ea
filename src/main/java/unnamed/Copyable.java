/*
 * Declares one operation, copy, which returns a copy of the implementer as a plain Object.
 */
package unnamed;

public interface Copyable {
   Object copy();
}
