/*
 * Two shared continuation singletons told apart by kind: COMPLETED (kind 0) rejects getContext and
 * resumeWith with IllegalStateException and names that state in toString, while NO_OP (kind 1, and
 * any other kind) returns EmptyContext.INSTANCE, discards whatever resumeWith receives and keeps
 * the default toString.
 */
package unnamed;

public final class CompletedContinuation implements Continuation2 {
    public static final CompletedContinuation COMPLETED = new CompletedContinuation(0);
    public static final CompletedContinuation NO_OP = new CompletedContinuation(1);
    /**
     * Selects the behaviour of every method; only 0 is special-cased.
     */
    public final int kind;

    public CompletedContinuation(int kind) {
        this.kind = kind;
    }

    private void ignore(Object obj) {
    }

    @Override
    public final Callback2 getContext() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return EmptyContext.INSTANCE;
        }
    }

    @Override
    public final void resumeWith(Object obj) {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "This continuation is already complete";
            default:
                return super.toString();
        }
    }
}
