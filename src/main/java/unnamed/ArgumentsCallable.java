/*
 * Callable base that carries a public array of arguments for its subclasses.
 */
package unnamed;

import java.util.concurrent.Callable;

public abstract class ArgumentsCallable implements Callable {
    public Object[] arguments;
}
