/*
 * Provides one shared instance built in the static initializer. toString returns a fixed label,
 * and nothing else is overridden.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaat;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A no-op implementation of {@link zzaat}.
 */
public final class NoOpProvider extends zzaat {
    public static final NoOpProvider instance;

    static {
        NoOpProvider noopProvider = new NoOpProvider();
        new AtomicBoolean();
        instance = noopProvider;
    }

    @Override
    public final String toString() {
        return "No-op Provider";
    }
}
