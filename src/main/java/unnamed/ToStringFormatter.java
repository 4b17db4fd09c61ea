/*
 * Declares a single-method contract that renders any object as a String.
 */
package unnamed;

public interface ToStringFormatter {
    String format(Object obj);
}
