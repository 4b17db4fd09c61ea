/*
 * Wraps a Throwable as a serializable value that equals another holder whose throwable is the same
 * object or equals it.
 */
package unnamed;

import java.io.Serializable;

public final class ErrorHolder implements Serializable {
    private static final long serialVersionUID = -8759979445933046293L;

    public final Throwable throwable;

    public ErrorHolder(Throwable e) {
        this.throwable = e;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ErrorHolder) {
            Throwable other = ((ErrorHolder) obj).throwable;
            Throwable e = this.throwable;
            // Two holders whose throwables are both null are equal, because the identity test
            // covers that case.
            return e == other || e != null && e.equals(other);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.throwable.hashCode();
    }

    @Override
    public final String toString() {
        return "NotificationLite.Error[" + this.throwable + "]";
    }
}
