package unnamed;

/** Failed state checks: throws IllegalStateException. */
public final class StateChecks {
    private StateChecks() {
    }

    public static void fail() {
        throw new IllegalStateException();
    }
}
