/*
 * Callback that visits a ResultEmitter and may throw CloneNotSupportedException.
 */
package unnamed;

public interface StateVisitor {
  void visit(ResultEmitter value) throws CloneNotSupportedException;
}
