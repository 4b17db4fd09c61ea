/*
 * Lists three outcome kinds: failure, cancellation and parse error.
 */
package unnamed;

public enum OutcomeType {
    Failure,
    Cancel,
    ParseError
}
