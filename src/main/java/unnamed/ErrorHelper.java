package unnamed;

/**
 * Failure helpers of the copied library code (ActivityResultRegistry's launcher, kotlin-reflect's
 * classifier type): fail always throws an IllegalStateException whose message is the parts joined.
 */
public final class ErrorHelper {
    private ErrorHelper() {
    }

    public static void fail(Object... parts) {
        StringBuilder message = new StringBuilder();
        for (Object part : parts) {
            message.append(part);
        }
        throw new IllegalStateException(message.toString());
    }
}
