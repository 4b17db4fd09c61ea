package unnamed;

/**
 * The warning log of the layout registries, parsers and loaders: a message, sometimes with the
 * value it is about appended (for example "photo count should be more than 0 and less than 20"),
 * or a caught throwable. Written to Logger2; the callers go on after logging. An instance
 * (new Logger4(kind)) is the error consumer of a background load.
 */
public final class Logger4 implements io.reactivex.functions.Consumer<Throwable> {
    public static final String TAG = "Logger4";

    /** As an Rx error consumer: which load it logs for (the callers' kind number). */
    public final int kind;

    private Logger4() {
        this.kind = 0;
    }

    /** An error consumer of a background load: the failure is logged and the screen goes on. */
    public Logger4(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable throwable) {
        Logger2.warn(throwable, TAG);
    }

    public static void log(String message) {
        Logger2.warn(TAG, message);
    }

    public static void log(int value, String message) {
        Logger2.warn(TAG, message + value);
    }

    public static void log(Throwable throwable) {
        Logger2.warn(throwable, TAG);
    }

    public static void logException(Throwable throwable) {
        Logger2.error(throwable, TAG);
    }

    public static void logCanceled(String message) {
        Logger2.log(TAG, message);
    }
}
