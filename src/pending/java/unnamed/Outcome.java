package unnamed;

/**
 * Under the unsafe flag both shared instances stay null, so callers must construct their own.
 */
public final class Outcome {
    public static Outcome DISABLED, ENABLED;

    // The shared instances are only created when the flag is off.
    static {
        if (AtomicReferenceHelper.useUnsafe) {
            DISABLED = null;
            ENABLED = null;
        } else {
            DISABLED = new Outcome(null, false);
            ENABLED = new Outcome(null, true);
        }
    }

    public final Throwable error;
    public final boolean done;

    public Outcome(Throwable error, boolean done) {
        super();
        this.done = done;
        this.error = error;
    }

}
