/*
 * Single-method contract that turns one string into another.
 */
package unnamed;

public interface StringTransformer {
    public String transform(String str);
}
