/*
 * Enumerates three variance kinds: invariant, in and out.
 */
package unnamed;

public enum Variance {
    INVARIANT,
    IN,
    OUT;

    private Variance() {
    }

}
