/*
 * A BaseDispatcher that is also Closeable, so subclasses fit try-with-resources.
 */
package unnamed;

import java.io.Closeable;

public abstract class AbstractClosableResource extends BaseDispatcher implements Closeable, AutoCloseable {
}
