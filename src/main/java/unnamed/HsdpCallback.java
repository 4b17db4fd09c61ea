// Stand-in for Google Mobile Ads internals that MultiTypeHandler kind 27 names (the deep-link service's callback); nothing in the app creates that case.
package unnamed;

import android.os.Bundle;

/** Forwards the deep-link service's result, status and saved state to its remote callback. */
public interface HsdpCallback {
    void forwardResult(Bundle bundle);

    void forwardStatus(Bundle bundle);

    void restoreState(Bundle bundle);
}
