package unnamed;

import android.util.Log;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializers chosen by kind. Kind 6 is Analytics' debug log method: the static
 * Log.d(String, String), or null where it cannot be found.
 */
public final class LazyValueFactory implements Function0<Object> {
    private final int kind;

    public LazyValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 6) {
            try {
                return Log.class.getMethod("d", String.class, String.class);
            } catch (NoSuchMethodException e) {
                return null;
            }
        }
        throw new IllegalArgumentException("Unknown kind " + kind);
    }
}
