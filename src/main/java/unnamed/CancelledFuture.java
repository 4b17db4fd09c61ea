// Stand-in for Guava internals (an already cancelled future) that DispatchHolder case 15 names.
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

public class CancelledFuture extends AbstractFuture {
    public static final CancelledFuture INSTANCE = new CancelledFuture();

    public CancelledFuture() {
        cancel(false);
    }
}
