/*
 * Makes a value from a continuation and a value, or wraps one value.
 */
package unnamed;

public interface ContinuationValueCreator {
   Object create(Continuation2 continuation, Object value);

   Object wrap(Object value);
}
