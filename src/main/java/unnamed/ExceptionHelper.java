package unnamed;

/** Throws the standard exceptions with a message. */
public final class ExceptionHelper {
    private ExceptionHelper() {
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
