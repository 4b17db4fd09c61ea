/*
 * Three constants with no fields or behaviour of their own.
 */
package unnamed;

public enum DefaultReturnMode {
    RETURNS_CONSTANT,
    CALLS,
    RETURNS_NOT_NULL
}
