/*
 * Creates a logger per name, all sharing one HttpClientHolder built on first use under a lock on
 * the class; the volatile field lets other threads see the built holder.
 */
package unnamed;

public class LazyLoggerFactory implements LoggerFactory {
    public volatile HttpClientHolder sharedFactory;

    @Override // unnamed.LoggerFactory
    public final Logger createLogger(String name) {
        if (this.sharedFactory == null) {
            synchronized (LazyLoggerFactory.class) {
                if (this.sharedFactory == null) {
                    this.sharedFactory = new HttpClientHolder();
                }
            }
        }
        return new CacheIndexStore(this.sharedFactory, name);
    }
}
