/*
 * Uncaught-exception handler that reports the throwable to an ads reporter and then passes it on
 * to the previous handler, if there is one. Both kind branches run the same steps.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.internal.ads.zzcaq;

public final class ExceptionReportingHandler implements Thread.UncaughtExceptionHandler {
    public final int kind;
    public final java.lang.Thread.UncaughtExceptionHandler delegate;
    public final zzcaq reporter;

    public ExceptionReportingHandler(zzcaq reporter, Thread.UncaughtExceptionHandler delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
        this.reporter = reporter;
    }

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        int kind = this.kind;
        zzcaq reporter = this.reporter;
        Thread.UncaughtExceptionHandler delegate = this.delegate;
        switch (kind) {
            case 0:
                try {
                    // A failure while reporting is swallowed after a log message is attempted, so
                    // it never replaces the original exception.
                    reporter.g(e);
                } catch (Throwable th) {
                    try {
                        // If logging also throws, the delegate still receives the original
                        // exception, and then the logging failure propagates.
                        zzo.b("AdMob exception reporter failed reporting the exception.");
                    } catch (Throwable th2) {
                        if (delegate != null) {
                            delegate.uncaughtException(t, e);
                        }
                        throw th2;
                    }
                }
                // On every path without a throw, the delegate runs after reporting, so the chained
                // handler still sees the exception.
                if (delegate != null) {
                    delegate.uncaughtException(t, e);
                    return;
                }
                return;
            default:
                try {
                    reporter.g(e);
                } catch (Throwable th) {
                    try {
                        zzo.b("AdMob exception reporter failed reporting the exception.");
                    } catch (Throwable th2) {
                        if (delegate != null) {
                            delegate.uncaughtException(t, e);
                        }
                        throw th2;
                    }
                }
                if (delegate != null) {
                    delegate.uncaughtException(t, e);
                    return;
                }
                return;
        }
    }
}
