/*
 * Holds two lazily built values, each made on first access by a ConfigInitializer given selector 1
 * or 2.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ConfigLazies {
    public static final Lazy primary = LazyKt.lazy(new ConfigInitializer(1));
    public static final Lazy secondary = LazyKt.lazy(new ConfigInitializer(2));
}
