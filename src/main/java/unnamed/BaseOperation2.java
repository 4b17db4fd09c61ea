/*
 * Abstract subclass of OutputBuffer whose constructor always passes 0 upward.
 */
package unnamed;

public abstract class BaseOperation2 extends OutputBuffer {
    protected BaseOperation2() {
        super(0);
    }
}
