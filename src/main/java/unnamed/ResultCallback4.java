/*
 * Single-method callback that receives one untyped output value.
 */
package unnamed;

public interface ResultCallback4 {
    void invoke(Object output);
}
