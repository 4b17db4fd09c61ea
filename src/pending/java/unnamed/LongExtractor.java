/*
 * Contract that derives a long value from a ValueHolder source.
 */
package unnamed;

public interface LongExtractor {
   long extractLong(ValueHolder source);
}
