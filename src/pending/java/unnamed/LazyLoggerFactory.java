package unnamed;
import okhttp3.OkHttpClient;

/**
 * Every logger shares one lazily created holder.
 */
public class LazyLoggerFactory implements LoggerFactory {
    public volatile OkHttpClient sharedFactory;

    @Override // unnamed.LoggerFactory
    public final Logger createLogger(String name) {
        // Double-checked locking. volatile makes sure other threads see the holder fully built.
        if (this.sharedFactory == null) {
            synchronized (LazyLoggerFactory.class) {
                if (this.sharedFactory == null) {
                    this.sharedFactory = .build();
                }
            }
        }
        return new CacheIndexStore(this.sharedFactory, name);
    }
}
