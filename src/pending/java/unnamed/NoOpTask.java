/*
 * A zzdw subclass whose a() override does nothing when called.
 */
package unnamed;

import com.google.android.gms.internal.time.zzdw;

public final class NoOpTask extends zzdw {
    public NoOpTask() {
    }

    @Override
    public final void a() {
    }
}
