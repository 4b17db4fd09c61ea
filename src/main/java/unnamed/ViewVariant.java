/*
 * Enum with exactly two constants, V1 and V2, and no fields or behaviour.
 */
package unnamed;

public enum ViewVariant {
    V1,
    V2;

}
