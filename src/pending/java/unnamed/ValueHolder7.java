/*
 * Mutable holder for a single Value reference, which starts as null.
 */
package unnamed;

public final class ValueHolder7 {

  public Value value;
}
