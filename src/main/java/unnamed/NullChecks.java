// Stand-in for RxJava internals (the null-element report) that DispatchHolder case 22 names.
package unnamed;

public final class NullChecks {

    private NullChecks() {
    }

    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }

    /** A required value was null: throws NullPointerException with the message. */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
