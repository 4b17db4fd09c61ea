// Stand-in for library internals (the reflective constructor's error report) that MultiTypeHandler2's constructor case names; nothing in the app creates that case.
package unnamed;

public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void reportError(String message, Throwable error) {
        Logger2.error("ErrorLogger", message, error);
    }
}
