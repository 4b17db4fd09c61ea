/*
 * Carries a non-null throwable as a status result with code Integer.MAX_VALUE; getClass() throws
 * on null.
 */
package unnamed;

public final class ThrowableWrapper extends StatusResult
{
    public final Throwable cause;

    public ThrowableWrapper(final Throwable t) {
        super(Integer.MAX_VALUE);
        t.getClass();
        this.cause = t;
    }
}
