/*
 * A function that maps one long value to another long value.
 */
package unnamed;

public interface LongConverter {
    long convert(long value);
}
