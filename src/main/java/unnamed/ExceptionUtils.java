// Stand-in for a library's sneaky throw internals that StorageConfigManager case 19 names; nothing in the app creates that case.
package unnamed;

/** Throws a checked exception without declaring it. */
public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    /** Hands an uncaught coroutine failure to the context's handler (kotlinx.coroutines). */
    public static void handleException(kotlin.coroutines.CoroutineContext context, Throwable throwable) {
        kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(context, throwable);
    }

    public static void throwUnchecked(Throwable throwable) {
        ExceptionUtils.<RuntimeException>sneakyThrow(throwable);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
