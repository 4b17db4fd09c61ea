/*
 * Two constants choosing whether an error is discarded or recovered from.
 */
package unnamed;

public enum OnErrorStrategy {
   OnErrorDiscard,
   OnErrorRecover;
}
