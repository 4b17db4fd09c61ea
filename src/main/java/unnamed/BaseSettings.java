/*
 * Base for settings objects that carry an int size limit, fixed at construction, and share one
 * lazily built default from ConfigInitializer(25).
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@SerializedWith
public abstract class BaseSettings {
    public static final ConfigCompanion Companion = new ConfigCompanion();
    public static final Lazy defaultValue;
    public final int sizeLimit;

    static {
        ConfigInitializer configInitializer = new ConfigInitializer(25);
        // PUBLICATION mode lets racing threads each run the initializer, but only the first value
        // stored is ever returned.
        defaultValue = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, configInitializer);
    }

    public BaseSettings(int i) {
        this.sizeLimit = i;
    }
}
